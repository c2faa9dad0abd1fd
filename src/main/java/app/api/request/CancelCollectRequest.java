package app.api.request;

import com.solranor.aichat.viewmodel.CharacterDetailViewModel;
import library.version.ProxyHolder;
import network.ApiClient;

import java.util.HashMap;

public final class CancelCollectRequest extends q6.i implements w6.p_2 {
   public final CharacterDetailViewModel $characterViewModel;
   public final int $role_id;


   public CancelCollectRequest(int roleId, CharacterDetailViewModel characterViewModel, o6.e_2 completion) {
      super(2, completion);
      this.$role_id = roleId;
      this.$characterViewModel = characterViewModel;
   }

   @Override
   public final Object g(Object scope, Object completion) {
      return ((CancelCollectRequest)this.h((G6.v_2)scope, (o6.e_2)completion)).k(k6.k_2.a);
   }

   @Override
   public final o6.e_2 h(Object value, o6.e_2 completion) {
      return new CancelCollectRequest(this.$role_id, this.$characterViewModel, completion);
   }

   @Override
   public final Object k(Object result) {
      HashMap params = v0.a_2.r(result);
      params.put("role_id", new Integer(this.$role_id));
      // cancel=1 is what sets this body apart from CollectRoleRequest's. Without it, the same
      // endpoint receives an identical collect body. The reply goes to ProxyHolder, not
      // MessageListCallback.
      params.put("cancel", new Integer(1));
      k6.h_2 client = ApiClient.client;
      ApiClient.post("https://backend.example/v1/collect", params, new ProxyHolder(this.$characterViewModel, 9));
      return k6.k_2.a;
   }
}
