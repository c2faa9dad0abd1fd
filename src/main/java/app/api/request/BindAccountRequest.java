/*
 * Posts an email and password to the bind endpoint when run as a coroutine body, and a
 * TranslateBindCallback built from the settings view model and the int 12 handles the reply.
 * invoke runs invokeSuspend on the copy that create builds, so all three fields must be passed
 * through create.
 */
package app.api.request;

import com.solranor.aichat.viewmodel.ChatSettingViewModel;
import network.ApiClient;

import java.util.HashMap;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import params.RequestParams;

public final class BindAccountRequest extends SuspendLambda implements Function2<Object, Object, Object> {
   public final ChatSettingViewModel viewModel;
   public final String email;
   public final String password;


   public BindAccountRequest(String email, String password, ChatSettingViewModel viewModel, Continuation completion) {
      super(2, completion);
      this.email = email;
      this.password = password;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((BindAccountRequest)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new BindAccountRequest(this.email, this.password, this.viewModel, completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // The map starts from RequestParams.newParams applied to the incoming result, then gets the
      // email and password keys added. Both values are sent exactly as the caller gave them.
      HashMap params = RequestParams.newParams(result);
      params.put("email", this.email);
      params.put("password", this.password);
      ApiClient.post("https://backend.example/user/bind", params, new TranslateBindCallback(this.viewModel, 12));
      return Unit.INSTANCE;
   }
}
