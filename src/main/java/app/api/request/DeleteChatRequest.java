/*
 * Posts a chat delete request for the given id when run as a coroutine body, and a
 * MessageListCallback built from the chat view model and the int 11 handles the reply. invoke runs
 * invokeSuspend on the copy create builds, and that copy carries the nullable sessionId and the
 * view model.
 */
package app.api.request;

import com.solranor.aichat.viewmodel.ChatChildViewModel;
import message.MessageListCallback;
import network.ApiClient;

import java.util.HashMap;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import params.RequestParams;

public final class DeleteChatRequest extends SuspendLambda implements Function2<Object, Object, Object> {
   public final Integer sessionId;
   public final ChatChildViewModel viewModel;


   public DeleteChatRequest(Integer sessionId, ChatChildViewModel viewModel, Continuation completion) {
      super(2, completion);
      this.sessionId = sessionId;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((DeleteChatRequest)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new DeleteChatRequest(this.sessionId, this.viewModel, completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      HashMap params = RequestParams.newParams(result);
      int roleId;
      // A null sessionId is sent as 0 instead of failing on unboxing. The id goes out under the
      // role_id key, so a sessionId of 7 is posted as role_id 7.
      if(sessionId != null) {
         roleId = sessionId.intValue();
      } else {
         roleId = 0;
      }

      params.put("role_id", new Integer(roleId));
      ApiClient.post("https://backend.example/v1/chat_delete", params, new MessageListCallback(this.viewModel, 11));
      return Unit.INSTANCE;
   }
}
