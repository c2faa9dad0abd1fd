package app.api.request;

import com.solranor.aichat.viewmodel.ShopViewModel;
import network.ApiClient;
import reward.RewardCallback;

import java.util.HashMap;

/**
 * Claims the ad reward. The body is always {"type": "buy_ad"}.
 */
public final class RewardAdTask extends q6.i implements w6.p_2 {
    public final ShopViewModel viewModel;

    public RewardAdTask(ShopViewModel shopViewModel, o6.e_2 continuation) {
        super(2, continuation);
        this.viewModel = shopViewModel;
    }


    @Override
    public final Object g(Object coroutineScope, Object continuation) {
        return ((RewardAdTask) h((G6.v_2) coroutineScope, (o6.e_2) continuation)).k(k6.k_2.a);
    }


    @Override
    public final o6.e_2 h(Object obj, o6.e_2 continuation) {
        return new RewardAdTask(this.viewModel, continuation);
    }


    @Override
    public final Object k(Object obj) {
        Q1.c_2.q(obj);
        HashMap hashMap = new HashMap<>();
        hashMap.put("type", "buy_ad");
        // The response is handled by RewardCallback in mode 17. k returns before it arrives.
        ApiClient.post("https://api.service.example/user/reward", hashMap, new RewardCallback(this.viewModel, 17));
        return k6.k_2.a;
    }
}
