package app.api.request;

import com.solranor.aichat.viewmodel.ChatSettingViewModel;
import network.ApiClient;

import java.util.HashMap;

public final class BindAccountRequest extends q6.i implements w6.p_2 {
   public final ChatSettingViewModel $chatSettingViewModel;
   public final String $email;
   public final String $password;


   public BindAccountRequest(String email, String password, ChatSettingViewModel chatSettingViewModel, o6.e_2 completion) {
      super(2, completion);
      this.$email = email;
      this.$password = password;
      this.$chatSettingViewModel = chatSettingViewModel;
   }

   @Override
   public final Object g(Object scope, Object completion) {
      return ((BindAccountRequest)this.h((G6.v_2)scope, (o6.e_2)completion)).k(k6.k_2.a);
   }

   @Override
   public final o6.e_2 h(Object value, o6.e_2 completion) {
      return new BindAccountRequest(this.$email, this.$password, this.$chatSettingViewModel, completion);
   }

   @Override
   public final Object k(Object result) {
      HashMap params = v0.a_2.r(result);
      // Email and password are sent exactly as passed. Nothing here checks for null, empty or
      // malformed values.
      params.put("email", this.$email);
      params.put("password", this.$password);
      k6.h_2 client = ApiClient.client;
      ApiClient.submit("https://backend.example/user/bind", params, new q7.i(this.$chatSettingViewModel, 12));
      return k6.k_2.a;
   }
}
