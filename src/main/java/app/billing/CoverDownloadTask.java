/*
 * Saves a role's cover image to local storage. It shows the loading indicator, makes sure the save
 * directory exists and builds a fixed file name from the role id and cover index. If that file is
 * already on disk, it posts a success message through the view model's message LiveData. Otherwise
 * it starts a download coroutine on the IO dispatcher and gives it the URL, view model, target
 * file and path.
 */
package app.billing;

import androidx.lifecycle.ViewModelKt;

import com.solranor.aichat.base.BaseActivity;
import com.solranor.aichat.view.CardActivity;
import com.solranor.aichat.viewmodel.CardViewModel;
import com.solranor.aichat.utils.DimensionUtils;

import java.io.File;

import app.api.request.CoverDownloadContinuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CoverDownloadTask extends Lambda implements Function0 {
    public final CardActivity activity;
    public final String downloadUrl;
    public final int coverIndex;

    public CoverDownloadTask(CardActivity activity, String downloadUrl, int coverIndex) {
        super(0);
        this.activity = activity;
        this.downloadUrl = downloadUrl;
        this.coverIndex = coverIndex;
    }

    @Override
    public final Object invoke() {
        CardActivity cardActivity = this.activity;
        BaseActivity.showLoading(1, cardActivity, null);
        CardViewModel cardViewModel = (CardViewModel) cardActivity.viewModel;
        if (cardViewModel != null) {
            int roleId = cardActivity.roleId;
            String downloadUrl = this.downloadUrl;
            String saveDir = DimensionUtils.saveDir;
            File path = new File(saveDir);
            // mkdir creates only the last directory level, so the parent of saveDir must already
            // exist.
            if (!path.exists()) {
                path.mkdir();
            }
            // Example: saveDir "dir", roleId 7 and coverIndex 2 give dir/cover_7_2.png. Each role
            // and index pair maps to one file, so a repeat request finds it and skips the
            // download.
            String pathName = new StringBuilder(saveDir).append(File.separator).append("cover_").append(roleId).append('_').append(this.coverIndex).append(".png").toString();
            File selFile = new File(pathName);
            if (selFile.exists()) {
                String message = "Image download success:" + pathName;
                cardViewModel.message.postValue(message);
            } else {
                coroutines.CoroutineLauncher.launch(ViewModelKt.getViewModelScope(cardViewModel),
                        kotlinx.coroutines.Dispatchers.getIO(), 0, new CoverDownloadContinuation(
                                downloadUrl, cardViewModel, selFile, pathName, null), 2);
            }
        }
        return Unit.INSTANCE;
    }
}
