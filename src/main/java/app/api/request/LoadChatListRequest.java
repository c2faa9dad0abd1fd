/*
 * Fetches the chat list with a GET request when run as a coroutine body, and a ProxyHolder built
 * from the chat view model and the int 10 handles the reply. Unlike the POST requests here, it
 * sends no parameter map. invoke runs invokeSuspend on the copy create builds.
 */
package app.api.request;

import com.solranor.aichat.viewmodel.ChatChildViewModel;
import library.version.ProxyHolder;
import network.ApiClient;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LoadChatListRequest extends SuspendLambda implements Function2<Object, Object, Object> {
   public final ChatChildViewModel viewModel;


   public LoadChatListRequest(ChatChildViewModel viewModel, Continuation completion) {
      super(2, completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((LoadChatListRequest)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new LoadChatListRequest(this.viewModel, completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // A failed incoming Result is rethrown here, so the GET is sent only after a successful
      // resume.
      ResultKt.throwOnFailure(result);
      ApiClient.get("https://backend.example/v1/chat_list", new ProxyHolder(this.viewModel, 10));
      return Unit.INSTANCE;
   }
}
