package app.api.request;

import com.solranor.aichat.viewmodel.ChatChildViewModel;
import app.callbacks.CallbackAdapter;
import network.ApiClient;

import java.util.HashMap;

public final class AdRewardRequest extends q6.i implements w6.p_2 {
   public final ChatChildViewModel $chatChildViewModel;


   public AdRewardRequest(ChatChildViewModel chatChildViewModel, o6.e_2 completion) {
      super(2, completion);
      this.$chatChildViewModel = chatChildViewModel;
   }

   @Override
   public final Object g(Object scope, Object completion) {
      return ((AdRewardRequest)this.h((G6.v_2)scope, (o6.e_2)completion)).k(k6.k_2.a);
   }

   @Override
   public final o6.e_2 h(Object value, o6.e_2 completion) {
      return new AdRewardRequest(this.$chatChildViewModel, completion);
   }

   @Override
   public final Object k(Object result) {
      Q1.c_2.q(result);
      // Shares the reward endpoint with RewardFiveStarRequest. Only type "chat_ad" and the
      // callback differ, and no other field is sent.
      HashMap params = new HashMap();
      params.put("type", "chat_ad");
      k6.h_2 client = ApiClient.client;
      ApiClient.post("https://backend.example/user/reward", params, new CallbackAdapter(this.$chatChildViewModel, 11));
      return k6.k_2.a;
   }
}
