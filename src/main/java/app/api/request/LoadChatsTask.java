/*
 * Coroutine body that requests one page of chats for a role. It adds role, page number and page
 * size to the request map, then posts it through ApiClient with a CancelCollectCallback in mode 2
 * bound to the view model, which handles the reply later. create copies all four captured values,
 * so every run of a task sends the same request.
 */
package app.api.request;

import com.solranor.aichat.viewmodel.ChatsViewModel;
import network.ApiClient;

import java.util.HashMap;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import params.RequestParams;

public final class LoadChatsTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int page;
    public final int pageSize;
    public final Integer roleId;
    public final ChatsViewModel viewModel;


    public LoadChatsTask(Integer roleId, int page, int pageSize, ChatsViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.roleId = roleId;
        this.page = page;
        this.pageSize = pageSize;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((LoadChatsTask) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }


    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LoadChatsTask(this.roleId, this.page, this.pageSize, this.viewModel, continuation);
    }


    @Override
    public final Object invokeSuspend(Object result) {
        // The map comes from RequestParams.newParams, which is given the resume result; the three
        // keys below are put into it.
        HashMap params = RequestParams.newParams(result);
        // A null roleId is sent as role_id -1. page and pageSize are sent as given, with no range
        // check.
        params.put("role_id", new Integer(roleId != null ? roleId.intValue() : -1));
        params.put("page_number", new Integer(this.page));
        params.put("page_size", new Integer(this.pageSize));
        // For example, roleId 7, page 2 and pageSize 20 send role_id 7, page_number 2 and
        // page_size 20. The call returns once the post is started, and the view model sees the
        // chats only through the callback.
        ApiClient.post("https://api.service.example/chat/start_v2", params, new CancelCollectCallback(this.viewModel, 2));
        return Unit.INSTANCE;
    }
}
