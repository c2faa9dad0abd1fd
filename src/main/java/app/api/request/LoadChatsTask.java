package app.api.request;

import com.solranor.aichat.viewmodel.ChatsViewModel;
import network.ApiClient;

import java.util.HashMap;

/**
 * Loads one page of chats for a role. The result goes to CancelCollectCallback in mode 2.
 */
public final class LoadChatsTask extends q6.i implements w6.p_2 {
    public final int $page;
    public final int $pageSize;
    public final Integer $uid;
    public final ChatsViewModel viewModel;


    public LoadChatsTask(Integer num, int i, int i2, ChatsViewModel chatsViewModel, o6.e_2 continuation) {
        super(2, continuation);
        this.$uid = num;
        this.$page = i;
        this.$pageSize = i2;
        this.viewModel = chatsViewModel;
    }

    @Override
    public final Object g(Object coroutineScope, Object continuation) {
        return ((LoadChatsTask) h((G6.v_2) coroutineScope, (o6.e_2) continuation)).k(k6.k_2.a);
    }


    @Override
    public final o6.e_2 h(Object obj, o6.e_2 continuation) {
        return new LoadChatsTask(this.$uid, this.$page, this.$pageSize, this.viewModel, continuation);
    }


    @Override
    public final Object k(Object obj) {
        HashMap hashMap = v0.a_2.r(obj);
        Integer num = this.$uid;
        // A null uid is sent as role_id -1. page and pageSize are sent as given, with no range
        // check.
        hashMap.put("role_id", new Integer(num != null ? num.intValue() : -1));
        hashMap.put("page_number", new Integer(this.$page));
        hashMap.put("page_size", new Integer(this.$pageSize));
        // This uses the same callback class as the product load but in a different mode, 2 versus
        // 1.
        ApiClient.post("https://api.service.example/chat/start_v2", hashMap, new CancelCollectCallback(this.viewModel, 2));
        return k6.k_2.a;
    }
}
