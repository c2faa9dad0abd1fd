package app.api.request;

import com.solranor.aichat.model.ResultData;
import com.solranor.aichat.model.RoleApiBean;
import com.solranor.aichat.utils.GsonUtil;
import com.solranor.aichat.viewmodel.CategoryViewModel;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Network callback for a page of roles (/v1/role). The page's roles go to roleList, null when the load
 * failed; when the request asked for them (recommend), the recommended roles go to recommendList. kind 0
 * is the only request.
 */
public final class CategoryCallback implements Callback {
    public final CategoryViewModel viewModel;
    public final boolean recommend;
    public final int kind;

    public CategoryCallback(CategoryViewModel viewModel, boolean recommend, int kind) {
        this.viewModel = viewModel;
        this.recommend = recommend;
        this.kind = kind;
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        ResponseBody body = response.body();
        ResultData result = GsonUtil.INSTANCE.jsonToObject(body != null ? body.string() : "", RoleApiBean.class);
        RoleApiBean roles = (RoleApiBean) result.getData();
        if (result.getCode() != 2000 || roles == null) {
            viewModel.roleList.postValue(null);
            return;
        }
        if (recommend) {
            viewModel.recommendList.postValue(roles.getRecommends());
        }
        viewModel.roleList.postValue(roles.getList());
    }

    @Override
    public void onFailure(Call call, IOException e) {
        viewModel.roleList.postValue(null);
    }
}
