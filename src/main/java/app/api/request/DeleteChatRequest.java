package app.api.request;

import com.solranor.aichat.viewmodel.ChatChildViewModel;
import message.MessageListCallback;
import network.ApiClient;

import java.util.HashMap;

public final class DeleteChatRequest extends q6.i implements w6.p_2 {
   public final Integer $session_id;
   public final ChatChildViewModel $chatChildViewModel;


   public DeleteChatRequest(Integer sessionId, ChatChildViewModel chatChildViewModel, o6.e_2 completion) {
      super(2, completion);
      this.$session_id = sessionId;
      this.$chatChildViewModel = chatChildViewModel;
   }

   @Override
   public final Object g(Object scope, Object completion) {
      return ((DeleteChatRequest)this.h((G6.v_2)scope, (o6.e_2)completion)).k(k6.k_2.a);
   }

   @Override
   public final o6.e_2 h(Object value, o6.e_2 completion) {
      return new DeleteChatRequest(this.$session_id, this.$chatChildViewModel, completion);
   }

   @Override
   public final Object k(Object result) {
      HashMap params = v0.a_2.r(result);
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
      k6.h_2 client = ApiClient.client;
      ApiClient.post("https://backend.example/v1/chat_delete", params, new MessageListCallback(this.$chatChildViewModel, 11));
      return k6.k_2.a;
   }
}
