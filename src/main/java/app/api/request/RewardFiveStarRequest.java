/*
 * Posts a five_star reward request carrying the star value when run as a coroutine body, and a
 * RewardCallback built from the main view model and the same star handles the reply. invoke runs
 * invokeSuspend on the copy create builds.
 */
package app.api.request;

import com.solranor.aichat.viewmodel.MainViewModel;
import network.ApiClient;

import java.util.HashMap;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class RewardFiveStarRequest extends SuspendLambda implements Function2<Object, Object, Object> {
   public final MainViewModel viewModel;
   public final int star;


   public RewardFiveStarRequest(int star, MainViewModel viewModel, Continuation completion) {
      super(2, completion);
      this.star = star;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((RewardFiveStarRequest)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new RewardFiveStarRequest(this.star, this.viewModel, completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      HashMap params = new HashMap();
      params.put("type", "five_star");
      params.put("star", new Integer(star));
      // The star is sent as a parameter and also becomes the callback's intValue, which onResponse
      // puts into UserRewardCallbackBean. Star 4 therefore yields a result pairing the reward with
      // 4.
      ApiClient.post("https://backend.example/user/reward", params, new RewardCallback(this.viewModel, star));
      return Unit.INSTANCE;
   }
}
