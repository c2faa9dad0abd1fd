package app.api.request;

import com.solranor.aichat.viewmodel.CharacterDetailViewModel;
import message.MessageListCallback;
import network.ApiClient;

import java.util.HashMap;

/**
 * Posts role_id to the collect endpoint. CancelCollectRequest posts to the same endpoint and
 * differs in its body only by cancel=1.
 */
public final class CollectRoleRequest extends q6.i implements w6.p_2 {
   public final CharacterDetailViewModel $characterViewModel;
   public final int $role_id;


   public CollectRoleRequest(int roleId, CharacterDetailViewModel characterViewModel, o6.e_2 completion) {
      super(2, completion);
      this.$role_id = roleId;
      this.$characterViewModel = characterViewModel;
   }

   @Override
   public final Object g(Object scope, Object completion) {
      return ((CollectRoleRequest)this.h((G6.v_2)scope, (o6.e_2)completion)).k(k6.k_2.a);
   }

   @Override
   public final o6.e_2 h(Object value, o6.e_2 completion) {
      return new CollectRoleRequest(this.$role_id, this.$characterViewModel, completion);
   }

   @Override
   public final Object k(Object result) {
      HashMap params = v0.a_2.r(result);
      params.put("role_id", new Integer(this.$role_id));
      k6.h_2 client = ApiClient.client;
      ApiClient.post("https://backend.example/v1/collect", params, new MessageListCallback(this.$characterViewModel, 10));
      return k6.k_2.a;
   }
}
