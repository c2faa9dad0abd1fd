package app.api.request;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.solranor.aichat.viewmodel.ChatsViewModel;
import app.datastore.SystemPrefs;
import network.ApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

/**
 * Sends one chat message and opens a server-sent event stream. The events go to CollectCallback in
 * mode 2.
 */
public final class StreamChatTask extends q6.i implements w6.p_2 {
    public final Integer $uid;
    public final String $userMessage;
    public final ChatsViewModel viewModel;

    public StreamChatTask(Integer num, String str, ChatsViewModel chatsViewModel, o6.e_2 continuation) {
        super(2, continuation);
        this.$uid = num;
        this.$userMessage = str;
        this.viewModel = chatsViewModel;
    }


    @Override
    public final Object g(Object coroutineScope, Object continuation) {
        return ((StreamChatTask) h((G6.v_2) coroutineScope, (o6.e_2) continuation)).k(k6.k_2.a);
    }


    @Override
    public final o6.e_2 h(Object obj, o6.e_2 continuation) {
        return new StreamChatTask(this.$uid, this.$userMessage, this.viewModel, continuation);
    }


    @Override
    public final Object k(Object obj) {
        HashMap hashMap = v0.a_2.r(obj);
        Integer num = this.$uid;

        // A null uid is sent as role_id -1.
        hashMap.put("role_id", new Integer(num != null ? num.intValue() : -1));
        hashMap.put("message", this.$userMessage);

        CollectCallback streamEventHandler = new CollectCallback(this.viewModel, 2);

        String json = new Gson().toJson(hashMap);

        Y6.w_2 body = U1.l_2.i(json, Q1.c_2.g("application/json;charset=utf-8"));

        B2.d_2 requestBuilder = new B2.d_2();
        requestBuilder.e("POST", body);
        requestBuilder.i("https://stream.service.example");
        requestBuilder.a("x-app-id", "YOUR_APP_ID");
        requestBuilder.a("x-token", SystemPrefs.getToken());
        // x-time is the epoch time in milliseconds when the request is built, e.g. 1700000000000.
        requestBuilder.a("x-time", String.valueOf(System.currentTimeMillis()));

        String value = SystemPrefs.loadString("data_store_key_of_chat_lang");

        // isEmpty also covers null. With no saved chat language, the device language code such as
        // "en" is sent.
        if (TextUtils.isEmpty(value)) {
            value = Locale.getDefault().getLanguage();
        }

        requestBuilder.a("x-lang", value);
        C5.m0_2 request = requestBuilder.b();

        Y6.t_2 client = (Y6.t_2) ApiClient.httpClient.getValue();

        // server-sent events need the matching Accept header
        if (((Y6.l_2) request.z).a("Accept") == null) {
            B2.d_2 i = request.i();
            i.a("Accept", "text/event-stream");
            request = i.b();
        }

        i4.a_2 request1 = new i4.a_2();
        request1.w = streamEventHandler;

        // copy of the shared client with its own event listener factory
        Y6.s_2 clientBuilder = new Y6.s_2();
        // Every client setting must be copied here. Any field left out takes the builder's default
        // in the stream client.
        clientBuilder.a = client.w;
        clientBuilder.b = client.x;
        ArrayList interceptors = clientBuilder.c;
        l6.o_2.G((Iterable) client.y, interceptors);
        ArrayList networkInterceptors = clientBuilder.d;
        l6.o_2.G((Iterable) client.z, networkInterceptors);
        clientBuilder.f = client.B;
        clientBuilder.g = client.C;
        clientBuilder.h = client.D;
        clientBuilder.i = client.E;
        clientBuilder.j = client.F;
        clientBuilder.k = client.G;
        clientBuilder.l = client.H;
        clientBuilder.m = client.I;
        clientBuilder.n = client.J;
        clientBuilder.o = client.K;
        clientBuilder.p = client.L;
        clientBuilder.q = client.M;
        clientBuilder.r = client.N;
        clientBuilder.s = client.O;
        clientBuilder.t = client.P;
        clientBuilder.u = client.Q;
        clientBuilder.v = client.R;
        clientBuilder.w = client.S;
        clientBuilder.x = client.T;
        clientBuilder.y = client.U;
        clientBuilder.z = client.V;
        clientBuilder.e = new D2.e_2(13);
        Y6.t_2 streamClient = new Y6.t_2(clientBuilder);

        // request1 gets the event source before e() starts it, so the handler and source are both
        // set first.
        c7.i eventSource = new c7.i(streamClient, request);
        request1.x = eventSource;
        eventSource.e(request1);

        return k6.k_2.a;
    }


}
