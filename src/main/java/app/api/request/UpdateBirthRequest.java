/*
 * Posts a new birth value to the update_info endpoint when run as a coroutine body, and a
 * ProxyHolder built from the profile view model and the int 15 handles the reply. invoke runs
 * invokeSuspend on the copy create builds.
 */
package app.api.request;

import com.solranor.aichat.viewmodel.MyProfileViewModel;
import library.version.ProxyHolder;
import network.ApiClient;

import java.util.HashMap;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import params.RequestParams;

public final class UpdateBirthRequest extends SuspendLambda implements Function2<Object, Object, Object> {
   public final String birth;
   public final MyProfileViewModel viewModel;


   /**
    * The view model comes before birth here, the reverse of the field order, and create follows
    * this constructor order.
    */
   public UpdateBirthRequest(MyProfileViewModel viewModel, String birth, Continuation completion) {
      super(2, completion);
      this.birth = birth;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((UpdateBirthRequest)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new UpdateBirthRequest(this.viewModel, this.birth, completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      HashMap params = RequestParams.newParams(result);
      // birth is sent exactly as given, and no format check happens here.
      params.put("birth", this.birth);
      ApiClient.post("https://backend.example/user/update_info", params, new ProxyHolder(this.viewModel, 15));
      return Unit.INSTANCE;
   }
}
