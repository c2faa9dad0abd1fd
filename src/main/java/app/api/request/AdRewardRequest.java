/*
 * Sends a chat_ad reward request when run as a coroutine body. invoke builds a fresh copy through
 * create and runs invokeSuspend on it with Unit.INSTANCE. invokeSuspend posts the parameters with
 * a CallbackAdapter built from the chat view model and the int 11, then returns Unit.INSTANCE
 * without waiting for a reply.
 */
package app.api.request;

import com.solranor.aichat.viewmodel.ChatChildViewModel;
import app.callbacks.CallbackAdapter;
import network.ApiClient;

import java.util.HashMap;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class AdRewardRequest extends SuspendLambda implements Function2<Object, Object, Object> {
   public final ChatChildViewModel viewModel;


   public AdRewardRequest(ChatChildViewModel chatChildViewModel, Continuation completion) {
      super(2, completion);
      this.viewModel = chatChildViewModel;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((AdRewardRequest)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new AdRewardRequest(this.viewModel, completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows when the incoming Result is a failure, so no request is posted in that case.
      ResultKt.throwOnFailure(result);
      HashMap params = new HashMap();
      params.put("type", "chat_ad");
      ApiClient.post("https://backend.example/user/reward", params, new CallbackAdapter(this.viewModel, 11));
      return Unit.INSTANCE;
   }
}
