/*
 * Implements Luban's compression listener for the profile-photo edit. Both the success path and
 * the error path end in one upload through UpdateMainUserInfo, launched in the view model's scope
 * on the IO dispatcher.
 */
package app.callbacks;

import androidx.lifecycle.ViewModelKt;

import com.solranor.aichat.view.fragments.MineFragment;
import com.solranor.aichat.viewmodel.MainViewModel;

import java.io.File;

import app.api.request.UpdateMainUserInfo;
import kotlinx.coroutines.Dispatchers;
import top.zibin.luban.OnCompressListener;

/**
 * Told how the avatar's compression went (kind 5, MineFragment): the compressed photo, or the original when
 * compression failed, is uploaded with the nickname.
 */
public final class AvatarCallback implements OnCompressListener {
    public final MineFragment fragment;
    public final int kind;
    /**
     * The nickname is captured when compression starts and sent together with whichever photo path
     * is chosen.
     */
    public final String nickname;

    public AvatarCallback(MineFragment fragment, int kind, String nickname) {
        this.fragment = fragment;
        this.kind = kind;
        this.nickname = nickname;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(File file) {
        update(file.getAbsolutePath());
    }

    @Override
    public void onError(Throwable e) {
        // When compression fails, the uncompressed photo the fragment holds is uploaded instead.
        // If the fragment holds none, an empty path is sent.
        update(fragment.avatarPath != null ? fragment.avatarPath : "");
    }

    private void update(String path) {
        MainViewModel viewModel = (MainViewModel) fragment.viewModel;
        // If the fragment has no view model yet, nothing is uploaded and the result is dropped
        // silently.
        if (viewModel != null) {
            // Running in viewModelScope ties the upload to the view model's life, so clearing the
            // view model cancels it.
            new UpdateMainUserInfo(path, viewModel, nickname).launchIn(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO());
        }
    }
}
