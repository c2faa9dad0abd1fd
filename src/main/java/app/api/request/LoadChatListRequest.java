package app.api.request;

import com.solranor.aichat.viewmodel.ChatChildViewModel;
import library.version.ProxyHolder;
import network.ApiClient;

public final class LoadChatListRequest extends q6.i implements w6.p_2 {
   public final ChatChildViewModel $chatChildViewModel;


   public LoadChatListRequest(ChatChildViewModel chatChildViewModel, o6.e_2 completion) {
      super(2, completion);
      this.$chatChildViewModel = chatChildViewModel;
   }

   @Override
   public final Object g(Object scope, Object completion) {
      return ((LoadChatListRequest)this.h((G6.v_2)scope, (o6.e_2)completion)).k(k6.k_2.a);
   }

   @Override
   public final o6.e_2 h(Object value, o6.e_2 completion) {
      return new LoadChatListRequest(this.$chatChildViewModel, completion);
   }

   /**
    * The chat list is fetched with a GET and no parameters. The view model is used only to build
    * the ProxyHolder that receives the reply.
    */
   @Override
   public final Object k(Object result) {
      Q1.c_2.q(result);
      k6.h_2 client = ApiClient.client;
      ApiClient.get("https://backend.example/v1/chat_list", new ProxyHolder(this.$chatChildViewModel, 10));
      return k6.k_2.a;
   }
}
