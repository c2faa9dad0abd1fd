package app.api.request;

import com.solranor.aichat.viewmodel.MainViewModel;
import network.ApiClient;

import java.util.HashMap;

public final class RewardFiveStarRequest extends q6.i implements w6.p_2 {
   public final MainViewModel $mainViewModel;
   public final int $star;


   public RewardFiveStarRequest(int star, MainViewModel mainViewModel, o6.e_2 completion) {
      super(2, completion);
      this.$star = star;
      this.$mainViewModel = mainViewModel;
   }

   @Override
   public final Object g(Object scope, Object completion) {
      return ((RewardFiveStarRequest)this.h((G6.v_2)scope, (o6.e_2)completion)).k(k6.k_2.a);
   }

   @Override
   public final o6.e_2 h(Object value, o6.e_2 completion) {
      return new RewardFiveStarRequest(this.$star, this.$mainViewModel, completion);
   }

   @Override
   public final Object k(Object result) {
      Q1.c_2.q(result);
      // Uses a fresh HashMap. The star is sent to the server and also kept as
      // RewardCallback.intValue, which comes back in the UserRewardCallbackBean posted on code
      // 2000.
      HashMap params = new HashMap();
      params.put("type", "five_star");
      int star = this.$star;
      params.put("star", new Integer(star));
      k6.h_2 client = ApiClient.client;
      ApiClient.post("https://backend.example/user/reward", params, new RewardCallback(this.$mainViewModel, star));
      return k6.k_2.a;
   }
}
