package app.api.request;

import com.solranor.aichat.viewmodel.ChatSettingViewModel;

import network.ApiClient;
import library.version.ProxyHolder;

// Coroutine that handles the account deletion API call
@SuppressWarnings({"SpellCheckingInspection", "ConstantConditions"})
public final class DeleteAccountTask extends q6.i implements w6.p_2 {
    public final ChatSettingViewModel viewModel;

    public DeleteAccountTask(ChatSettingViewModel viewModel, o6.e_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final o6.e_2 h(Object value, o6.e_2 continuation) {
        return new DeleteAccountTask(viewModel, continuation);
    }

    @Override
    public final Object g(Object scope, Object completion) {
        return ((DeleteAccountTask) h((G6.v_2) scope, (o6.e_2) completion)).k(k6.k_2.a);
    }

    // The body returns as soon as the call is handed to ApiClient. Any reply goes to ProxyHolder
    // with the view model and index 11.
    @Override
    public final Object k(Object result) {
        Q1.c_2.q(result);
        k6.h_2 lazyClient = ApiClient.instance;

        // This is a plain GET with no parameter map, unlike the update tasks.
        ApiClient.get("https://api.service.example/user/delete", new ProxyHolder(viewModel, 11));
        return k6.k_2.a;
    }
}
