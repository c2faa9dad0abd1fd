package app.api.request;

import com.solranor.aichat.utils.DimensionUtils;
import com.solranor.aichat.viewmodel.CharacterDetailViewModel;
import app.callbacks.CallbackAdapter;
import network.ApiClient;

import java.util.HashMap;

public final class RoleDetailRequest extends q6.i implements w6.p_2 {
   public final CharacterDetailViewModel $characterViewModel;
   public final int $role_id;


   public RoleDetailRequest(int roleId, CharacterDetailViewModel characterViewModel, o6.e_2 completion) {
      super(2, completion);
      this.$role_id = roleId;
      this.$characterViewModel = characterViewModel;
   }

   @Override
   public final Object g(Object scope, Object completion) {
      return ((RoleDetailRequest)this.h((G6.v_2)scope, (o6.e_2)completion)).k(k6.k_2.a);
   }

   @Override
   public final o6.e_2 h(Object value, o6.e_2 completion) {
      return new RoleDetailRequest(this.$role_id, this.$characterViewModel, completion);
   }

   @Override
   public final Object k(Object result) {
      HashMap params = v0.a_2.r(result);
      params.put("role_id", new Integer(this.$role_id));
      String utilsValue = DimensionUtils.value;
      k6.h_2 client = ApiClient.client;
      // role_id goes in the body and is also given to CallbackAdapter, so the handler has the
      // requested id alongside the reply.
      ApiClient.post("https://backend.example/v2/role_detail", params, new CallbackAdapter(this.$characterViewModel, this.$role_id));
      return k6.k_2.a;
   }
}
