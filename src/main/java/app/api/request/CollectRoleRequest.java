/*
 * Posts a role id to the collect endpoint when run as a coroutine body, and a MessageListCallback
 * built from the character detail view model and the int 10 handles the reply. invoke runs
 * invokeSuspend on the copy create builds, so roleId and the view model reach it only through
 * create.
 */
package app.api.request;

import com.solranor.aichat.viewmodel.CharacterDetailViewModel;
import message.MessageListCallback;
import network.ApiClient;

import java.util.HashMap;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import params.RequestParams;

public final class CollectRoleRequest extends SuspendLambda implements Function2<Object, Object, Object> {
   public final CharacterDetailViewModel viewModel;
   public final int roleId;


   public CollectRoleRequest(int roleId, CharacterDetailViewModel viewModel, Continuation completion) {
      super(2, completion);
      this.roleId = roleId;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((CollectRoleRequest)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new CollectRoleRequest(this.roleId, this.viewModel, completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      HashMap params = RequestParams.newParams(result);
      // Only role_id is sent. CancelCollectRequest posts to the same endpoint and adds a cancel
      // value of 1.
      params.put("role_id", new Integer(this.roleId));
      ApiClient.post("https://backend.example/v1/collect", params, new MessageListCallback(this.viewModel, 10));
      return Unit.INSTANCE;
   }
}
