/*
 * Coroutine body that sends a chat message and reads the reply as a server-sent event stream. It
 * turns the request map, role id and message into a JSON body and adds app, token, time and
 * language headers. It makes sure the request asks for text/event-stream and opens the stream from
 * the shared OkHttp client. invokeSuspend returns Unit as soon as the stream is opened, and the
 * events arrive later on the listener.
 */
package app.api.request;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.solranor.aichat.viewmodel.ChatsViewModel;
import app.datastore.SystemPrefs;
import network.ApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import kotlin.Unit;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.sse.EventSources;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import params.RequestParams;

/**
 * Sends one chat message and opens a server-sent event stream. The events go to ChatStreamListener,
 * a failure to CollectCallback in mode 2.
 */
public final class StreamChatTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Integer roleId;
    public final String message;
    public final ChatsViewModel viewModel;

    public StreamChatTask(Integer roleId, String message, ChatsViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.roleId = roleId;
        this.message = message;
        this.viewModel = viewModel;
    }


    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((StreamChatTask) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }


    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new StreamChatTask(this.roleId, this.message, this.viewModel, continuation);
    }


    @Override
    public final Object invokeSuspend(Object result) {
        // The body starts from RequestParams.newParams and is serialised whole by Gson, so every
        // key in this map reaches the server.
        HashMap params = RequestParams.newParams(result);

        // A null roleId is sent as role_id -1.
        params.put("role_id", new Integer(roleId != null ? roleId.intValue() : -1));
        params.put("message", this.message);

        CollectCallback failureHandler = new CollectCallback(this.viewModel, 2);

        String json = new Gson().toJson(params);

        RequestBody body = RequestBody.create(json, MediaType.get("application/json;charset=utf-8"));

        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.method("POST", body);
        requestBuilder.url("https://stream.service.example");
        requestBuilder.addHeader("x-app-id", "YOUR_APP_ID");
        // The token is read from SystemPrefs on every send, so a token stored after this task is
        // built is still used.
        requestBuilder.addHeader("x-token", SystemPrefs.loadToken());
        // x-time is the current epoch time in milliseconds, written as decimal text.
        requestBuilder.addHeader("x-time", String.valueOf(System.currentTimeMillis()));

        // A stored chat language takes priority. When it is null or empty, the device locale's
        // language code is sent instead, for example en.
        String value = SystemPrefs.loadString("data_store_key_of_chat_lang");

        if (TextUtils.isEmpty(value)) {
            value = Locale.getDefault().getLanguage();
        }

        requestBuilder.addHeader("x-lang", value);
        Request request = requestBuilder.build();

        OkHttpClient client = ApiClient.httpClient.getValue();

        // server-sent events need the matching Accept header
        if (request.headers().get("Accept") == null) {
            Request.Builder i = request.newBuilder();
            i.addHeader("Accept", "text/event-stream");
            request = i.build();
        }

        // The stream runs on its own copy of the shared client, without an event listener.
        EventSources.createFactory(client).newEventSource(request, new ChatStreamListener(this.viewModel, failureHandler));

        return Unit.INSTANCE;
    }


}
