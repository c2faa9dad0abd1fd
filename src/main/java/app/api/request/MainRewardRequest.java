/*
 * Claims the coins for a rewarded ad from the main screen, but only when the ad was earned. The
 * request goes from invokeSuspend, and an inline OkHttp callback handles the reply. On success the
 * callback saves the balance first and then posts the reward to MainViewModel.adState. A network
 * failure or a non-2000 code changes nothing and shows nothing.
 */
package app.api.request;

import com.solranor.aichat.model.ResultData;
import com.solranor.aichat.model.UserRewardBean;
import com.solranor.aichat.utils.GsonUtil;
import com.solranor.aichat.viewmodel.MainViewModel;
import network.ApiClient;

import java.io.IOException;
import java.util.HashMap;
import appcontext.AppContextHolder;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The reward of the ad watched from Main (POST /user/reward type "chat_ad"), sent only when the ad was earned:
 * the new balance is saved and the reward goes to adState.
 */
public final class MainRewardRequest extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * False means the ad was closed before its reward was earned. In that case no request is made
    * at all.
    */
   public final boolean earned;
   public final MainViewModel viewModel;

   public MainRewardRequest(boolean earned, MainViewModel viewModel, Continuation completion) {
      super(2, completion);
      this.earned = earned;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((MainRewardRequest)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // Copies earned and viewModel into an instance bound to the new continuation, for invoke to
      // run.
      return new MainRewardRequest(this.earned, this.viewModel, completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.ResultKt.throwOnFailure(result);
      if (!this.earned) {
         return Unit.INSTANCE;
      }
      HashMap<String, Object> params = new HashMap<>();
      // "chat_ad" is the only parameter sent; the user is not named in this map.
      params.put("type", "chat_ad");
      // Held in a final local so the anonymous callback can reach the view model after this method
      // has returned.
      final MainViewModel model = this.viewModel;
      ApiClient.post("https://backend.example/user/reward", params, new Callback() {
         @Override
         public void onResponse(Call call, Response response) throws IOException {
            ResponseBody body = response.body();
            // A missing body is parsed as an empty string.
            ResultData result = GsonUtil.INSTANCE.jsonToObject(body != null ? body.string() : "", UserRewardBean.class);
            UserRewardBean reward = (UserRewardBean) result.getData();
            // Both conditions must hold. Code 2000 with no data is ignored, just like an error
            // code.
            if (result.getCode() == 2000 && reward != null) {
               // The balance is stored before adState is posted, so an observer that reacts to the
               // reward already sees the new balance.
               AppContextHolder.saveBalance(reward.getBalance());
               model.adState.postValue(reward.getReward());
            }
         }

         @Override
         public void onFailure(Call call, IOException e) {
         }
      });
      return Unit.INSTANCE;
   }
}
