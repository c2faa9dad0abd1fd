/*
 * Posts old and new password values to the update_password endpoint when run as a coroutine body,
 * and a MessageListCallback built from the settings view model and the int 12 handles the reply.
 * invoke runs invokeSuspend on the copy create builds.
 */
package app.api.request;

import com.solranor.aichat.viewmodel.ChatSettingViewModel;
import message.MessageListCallback;
import network.ApiClient;

import java.util.HashMap;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import params.RequestParams;

public final class UpdatePasswordRequest extends SuspendLambda implements Function2<Object, Object, Object> {
   public final ChatSettingViewModel viewModel;
   public final String newPassword;
   public final String oldPassword;


   /**
    * Old and new passwords are both Strings, so swapping them in a call or in create still compiles. create
    * passes old first, matching the constructor.
    */
   public UpdatePasswordRequest(String oldPassword, String newPassword, ChatSettingViewModel viewModel, Continuation completion) {
      super(2, completion);
      this.oldPassword = oldPassword;
      this.newPassword = newPassword;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((UpdatePasswordRequest)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new UpdatePasswordRequest(this.oldPassword, this.newPassword, this.viewModel, completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      HashMap params = RequestParams.newParams(result);
      // old_password always carries the first constructor argument and new_password the second.
      // With arguments a and b, old_password is a.
      params.put("old_password", this.oldPassword);
      params.put("new_password", this.newPassword);
      // invokeSuspend returns Unit.INSTANCE right after posting, and any outcome is left to the
      // callback.
      ApiClient.post("https://backend.example/user/update_password", params, new MessageListCallback(this.viewModel, 12));
      return Unit.INSTANCE;
   }
}
