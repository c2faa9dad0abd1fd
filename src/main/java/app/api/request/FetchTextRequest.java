package app.api.request;

import network.ApiClient;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Every field here must also be copied in create, because invoke runs invokeSuspend on the fresh instance create builds, not
 * on this one.
 */
public final class FetchTextRequest extends SuspendLambda implements Function2<Object, Object, Object> {
   public final String key;


   public FetchTextRequest(String key, Continuation completion) {
      super(2, completion);
      this.key = key;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((FetchTextRequest)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new FetchTextRequest(this.key, completion);
   }

   /**
    * invokeSuspend returns the ApiClient.uploadFile result for the key itself, unlike the other requests here,
    * which return Unit.INSTANCE after posting.
    */
   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      return ApiClient.uploadFile(this.key);
   }
}
