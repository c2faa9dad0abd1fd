package app.api.request;

import com.solranor.aichat.viewmodel.ChatChildViewModel;
import message.MessageListCallback;
import network.ApiClient;

import java.util.HashMap;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import params.RequestParams;

public final class DeleteChatRequest extends SuspendLambda implements Function2<Object, Object, Object> {
   public final Integer $session_id;
   public final ChatChildViewModel $chatChildViewModel;


   public DeleteChatRequest(Integer sessionId, ChatChildViewModel chatChildViewModel, Continuation completion) {
      super(2, completion);
      this.$session_id = sessionId;
      this.$chatChildViewModel = chatChildViewModel;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((DeleteChatRequest)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new DeleteChatRequest(this.$session_id, this.$chatChildViewModel, completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      HashMap params = RequestParams.newParams(result);
      Integer sessionId = this.$session_id;
      int roleId;
      // A null session id is sent as role_id 0 rather than failing. Whatever value is sent under
      // role_id is the session id, not a separate role id.
      if(sessionId != null) {
         roleId = sessionId.intValue();
      } else {
         roleId = 0;
      }

      params.put("role_id", new Integer(roleId));
      Lazy client = ApiClient.httpClient;
      ApiClient.post("https://backend.example/v1/chat_delete", params, new MessageListCallback(this.$chatChildViewModel, 11));
      return Unit.INSTANCE;
   }
}
