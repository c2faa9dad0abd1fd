/*
 * Runs as a coroutine body that posts the role id to the role-detail endpoint and leaves the reply
 * to CollectCallback. invoke builds a fresh copy through create and runs invokeSuspend once.
 */
package app.api.request;

import com.solranor.aichat.viewmodel.ChatsViewModel;
import network.ApiClient;

import java.util.HashMap;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Loads the character of a chat opened by role id alone (POST /v2/role_detail). The detail goes to
 * ChatsViewModel.characterDetail through CollectCallback's default kind (null on failure).
 */
public final class CharacterLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int roleId;
    public final ChatsViewModel viewModel;

    public CharacterLoader(int roleId, ChatsViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.roleId = roleId;
        this.viewModel = viewModel;
    }

    /**
     * create binds a new instance to the given continuation, so each launch runs with its own copy
     * of roleId and viewModel.
     */
    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((CharacterLoader) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Only the captured fields are copied; the incoming value argument is not used.
        return new CharacterLoader(this.roleId, this.viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failed result before any request is sent.
        ResultKt.throwOnFailure(result);
        HashMap<String, Object> params = new HashMap<>();
        params.put("role_id", Integer.valueOf(this.roleId));
        // Kind 11 is passed on to CollectCallback, which picks the view model field to fill. The
        // reply is handled there, not here.
        ApiClient.post("https://backend.example/v2/role_detail", params, new CollectCallback(this.viewModel, 11));
        return Unit.INSTANCE;
    }
}
