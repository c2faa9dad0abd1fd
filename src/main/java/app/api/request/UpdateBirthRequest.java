package app.api.request;

import com.solranor.aichat.viewmodel.MyProfileViewModel;
import library.version.ProxyHolder;
import network.ApiClient;

import java.util.HashMap;

public final class UpdateBirthRequest extends q6.i implements w6.p_2 {
   public final String $birth;
   public final MyProfileViewModel $myProfileViewModel;


   public UpdateBirthRequest(MyProfileViewModel myProfileViewModel, String birth, o6.e_2 completion) {
      super(2, completion);
      this.$birth = birth;
      this.$myProfileViewModel = myProfileViewModel;
   }

   @Override
   public final Object g(Object scope, Object completion) {
      return ((UpdateBirthRequest)this.h((G6.v_2)scope, (o6.e_2)completion)).k(k6.k_2.a);
   }

   @Override
   public final o6.e_2 h(Object value, o6.e_2 completion) {
      return new UpdateBirthRequest(this.$myProfileViewModel, this.$birth, completion);
   }

   @Override
   public final Object k(Object result) {
      HashMap params = v0.a_2.r(result);
      // birth is the only field in this update_info body, and its format is not checked here.
      params.put("birth", this.$birth);
      k6.h_2 client = ApiClient.client;
      ApiClient.submit("https://backend.example/user/update_info", params, new ProxyHolder(this.$myProfileViewModel, 15));
      return k6.k_2.a;
   }
}
