package app.api.request;

import com.solranor.aichat.viewmodel.ChatSettingViewModel;
import message.MessageListCallback;
import network.ApiClient;

import java.util.HashMap;

public final class UpdatePasswordRequest extends q6.i implements w6.p_2 {
   public final ChatSettingViewModel $chatSettingViewModel;
   public final String $newPassword;
   public final String $oldPassword;


   /**
    * Old and new passwords are both Strings, so swapping them in a call or in h still compiles. h
    * passes old first, matching the constructor.
    */
   public UpdatePasswordRequest(String oldPassword, String newPassword, ChatSettingViewModel chatSettingViewModel, o6.e_2 completion) {
      super(2, completion);
      this.$oldPassword = oldPassword;
      this.$newPassword = newPassword;
      this.$chatSettingViewModel = chatSettingViewModel;
   }

   @Override
   public final Object g(Object scope, Object completion) {
      return ((UpdatePasswordRequest)this.h((G6.v_2)scope, (o6.e_2)completion)).k(k6.k_2.a);
   }

   @Override
   public final o6.e_2 h(Object value, o6.e_2 completion) {
      return new UpdatePasswordRequest(this.$oldPassword, this.$newPassword, this.$chatSettingViewModel, completion);
   }

   @Override
   public final Object k(Object result) {
      HashMap params = v0.a_2.r(result);
      // The key names must stay paired with the right fields, since a swap here sends the new
      // password as old_password.
      params.put("old_password", this.$oldPassword);
      params.put("new_password", this.$newPassword);
      k6.h_2 client = ApiClient.client;
      ApiClient.submit("https://backend.example/user/update_password", params, new MessageListCallback(this.$chatSettingViewModel, 12));
      return k6.k_2.a;
   }
}
