/*
 * Posts a role_id to the role detail endpoint when run as a coroutine body, and a CallbackAdapter
 * built from the character detail view model handles the reply. invoke runs invokeSuspend on the
 * copy create builds, so roleId and the view model travel through create.
 */
package app.api.request;

import com.solranor.aichat.viewmodel.CharacterDetailViewModel;
import app.callbacks.CallbackAdapter;
import network.ApiClient;

import java.util.HashMap;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import params.RequestParams;

public final class RoleDetailRequest extends SuspendLambda implements Function2<Object, Object, Object> {
   public final CharacterDetailViewModel viewModel;
   public final int roleId;


   public RoleDetailRequest(int roleId, CharacterDetailViewModel viewModel, Continuation completion) {
      super(2, completion);
      this.roleId = roleId;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((RoleDetailRequest)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new RoleDetailRequest(this.roleId, this.viewModel, completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      HashMap params = RequestParams.newParams(result);
      params.put("role_id", new Integer(this.roleId));
      // AdRewardRequest passes a fixed 11, but here the CallbackAdapter gets roleId as its int
      // argument. Role 42, for example, builds CallbackAdapter(viewModel, 42).
      ApiClient.post("https://backend.example/v2/role_detail", params, new CallbackAdapter(this.viewModel, this.roleId));
      return Unit.INSTANCE;
   }
}
