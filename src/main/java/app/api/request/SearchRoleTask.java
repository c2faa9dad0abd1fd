package app.api.request;

import com.solranor.aichat.viewmodel.RoleSearchViewModel;

import network.ApiClient;
import params.StringFormatter;
import library.version.ProxyHolder;

import java.util.HashMap;

@SuppressWarnings("ConstantConditions")
public final class SearchRoleTask extends q6.i implements w6.p_2 {
    public final String keyword;
    public final RoleSearchViewModel viewModel;

    public SearchRoleTask(String keyword, RoleSearchViewModel roleSearchViewModel, o6.e_2 continuation) {
        super(2, continuation);
        this.keyword = keyword;
        this.viewModel = roleSearchViewModel;

    }

    @Override
    public final o6.e_2 h(Object value, o6.e_2 continuation) {
        return new SearchRoleTask(this.keyword, viewModel, continuation);
    }

    @Override
    public final Object g(Object scope, Object completion) {
        return ((SearchRoleTask) h((G6.v_2) scope, (o6.e_2) completion)).k(k6.k_2.a);
    }

    @Override
    public final Object k(Object result) {
        HashMap newParams = StringFormatter.newParams(result);
        // The keyword is sent as given, with no trimming or empty check, so an empty keyword is
        // still posted.
        newParams.put("keyword", this.keyword);
        k6.h_2 lazyClient = ApiClient.instance;
        // Unlike the other postCall tasks, the reply goes to ProxyHolder, the same class the
        // delete task uses with index 11.
        ApiClient.postCall("https://api.service.example/v1/search", newParams, new ProxyHolder(viewModel, 16));
        return k6.k_2.a;
    }
}
