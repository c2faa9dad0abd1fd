package app.api.request;

import com.solranor.aichat.viewmodel.CharacterDetailViewModel;
import library.version.ProxyHolder;
import network.ApiClient;

import java.util.HashMap;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import params.RequestParams;

public final class CancelCollectRequest extends SuspendLambda implements Function2<Object, Object, Object> {
   public final CharacterDetailViewModel $characterViewModel;
   public final int $role_id;


   public CancelCollectRequest(int roleId, CharacterDetailViewModel characterViewModel, Continuation completion) {
      super(2, completion);
      this.$role_id = roleId;
      this.$characterViewModel = characterViewModel;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((CancelCollectRequest)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new CancelCollectRequest(this.$role_id, this.$characterViewModel, completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      HashMap params = RequestParams.newParams(result);
      params.put("role_id", new Integer(this.$role_id));
      // cancel=1 is what sets this body apart from CollectRoleRequest's. Without it, the same
      // endpoint receives an identical collect body. The reply goes to ProxyHolder, not
      // MessageListCallback.
      params.put("cancel", new Integer(1));
      Lazy client = ApiClient.httpClient;
      ApiClient.post("https://backend.example/v1/collect", params, new ProxyHolder(this.$characterViewModel, 9));
      return Unit.INSTANCE;
   }
}
