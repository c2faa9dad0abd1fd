/*
 * Posts role_id with cancel set to 1 to the collect endpoint when run as a coroutine body, and a
 * ProxyHolder built from the character detail view model and the int 9 handles the reply. create
 * copies roleId and the view model, because invoke runs invokeSuspend on that copy.
 */
package app.api.request;

import com.solranor.aichat.viewmodel.CharacterDetailViewModel;
import library.version.ProxyHolder;
import network.ApiClient;

import java.util.HashMap;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import params.RequestParams;

public final class CancelCollectRequest extends SuspendLambda implements Function2<Object, Object, Object> {
   public final CharacterDetailViewModel viewModel;
   public final int roleId;


   public CancelCollectRequest(int roleId, CharacterDetailViewModel viewModel, Continuation completion) {
      super(2, completion);
      this.roleId = roleId;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((CancelCollectRequest)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new CancelCollectRequest(this.roleId, this.viewModel, completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      HashMap params = RequestParams.newParams(result);
      params.put("role_id", new Integer(this.roleId));
      // The cancel value of 1 is the only difference from CollectRoleRequest, which posts role_id
      // alone to the same endpoint.
      params.put("cancel", new Integer(1));
      ApiClient.post("https://backend.example/v1/collect", params, new ProxyHolder(this.viewModel, 9));
      return Unit.INSTANCE;
   }
}
