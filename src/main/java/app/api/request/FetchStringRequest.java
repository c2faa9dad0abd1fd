/*
 * Runs ApiClient.uploadFile for a stored key when run as a coroutine body, and returns that call's
 * result as the coroutine's result. invoke runs invokeSuspend on the copy that create builds, so
 * key reaches it only through create.
 */
package app.api.request;

import network.ApiClient;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class FetchStringRequest extends SuspendLambda implements Function2<Object, Object, Object> {
   public final String key;


   public FetchStringRequest(String key, Continuation completion) {
      super(2, completion);
      this.key = key;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((FetchStringRequest)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new FetchStringRequest(this.key, completion);
   }

   /**
    * The body matches FetchTextRequest. invokeSuspend returns the uploadFile result for the key itself instead
    * of Unit.INSTANCE.
    */
   @Override
   public final Object invokeSuspend(Object result) {
      // A failed incoming Result is rethrown before uploadFile is called, so no upload starts in
      // that case.
      ResultKt.throwOnFailure(result);
      return ApiClient.uploadFile(this.key);
   }
}
