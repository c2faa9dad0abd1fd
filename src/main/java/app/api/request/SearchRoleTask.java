/*
 * Coroutine body that searches roles by keyword. It posts the keyword to the search endpoint, with
 * the reply handled by a ProxyHolder built from RoleSearchViewModel and 16, and returns Unit after
 * that call. create rebuilds the task with the same keyword and view model each time it runs.
 */
package app.api.request;

import com.solranor.aichat.viewmodel.RoleSearchViewModel;

import network.ApiClient;
import params.RequestParams;
import library.version.ProxyHolder;

import java.util.HashMap;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings("ConstantConditions")
public final class SearchRoleTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String keyword;
    public final RoleSearchViewModel viewModel;

    public SearchRoleTask(String keyword, RoleSearchViewModel roleSearchViewModel, Continuation continuation) {
        super(2, continuation);
        this.keyword = keyword;
        this.viewModel = roleSearchViewModel;

    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SearchRoleTask(this.keyword, viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SearchRoleTask) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        HashMap newParams = RequestParams.newParams(result);
        // The keyword is sent as given; a null keyword becomes an entry with a null value in the
        // HashMap.
        newParams.put("keyword", this.keyword);
        // Results reach the view model only through the ProxyHolder callback, never through the
        // return value.
        ApiClient.post("https://api.service.example/v1/search", newParams, new ProxyHolder(viewModel, 16));
        return Unit.INSTANCE;
    }
}
