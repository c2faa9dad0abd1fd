/*
 * Runs the profile-editing screen. Clicks on the bound views do one of three things: close the
 * screen, open a popup (photo source, nickname or birthday), or start a coroutine that changes the
 * gender. Picture results come back to ProfileResultCallback through two launchers registered in
 * the constructor. uploadAvatar either hands a path straight to an AvatarUpdateJob on the view
 * model's scope or first compresses files over 2 MB with Luban. observeViewModel routes four
 * LiveData results (gender, avatar, nickname, birth) to ProfileCallback variants. updateUI pushes
 * App.userInfo into the binding and reformats the birth date. Picture capture starts only after
 * the permission callback reports a grant for request code 1.
 */
package com.solranor.aichat.view;

import com.solranor.aichat.R;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.MutableLiveData;

import app.databinding.ActivityMyProfileBindingImpl;
import app.databinding.ActivityMyProfileBinding;

import app.api.request.AvatarUpdateJob;

import viewcallbacks.DateSelectedCallback;
import viewcallbacks.GenderFemaleUpdateTask;
import viewcallbacks.GenderMaleUpdateTask;
import viewcallbacks.GenderNotSetUpdateTask;
import app.billing.ObserverWrapper;
import viewcallbacks.PhotoSourceCallback;
import viewcallbacks.ProfileCallback;
import viewcallbacks.ProfileResultCallback;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.Dispatchers;



import appcontext.AppContextHolder;

import listeners.RewardCallback;

import pub.devrel.easypermissions.EasyPermissions.PermissionCallbacks;

import com.lxj.xpopup.core.PopupInfo;

import top.zibin.luban.Luban;


import pub.devrel.easypermissions.EasyPermissions;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.solranor.aichat.ToastSlot;
import com.lxj.xpopup.core.BasePopupView;
import com.solranor.aichat.base.App;
import com.solranor.aichat.base.BaseActivity;
import com.solranor.aichat.model.GlobalUserInfoBean;
import com.solranor.aichat.utils.TakePictureContract;
import com.solranor.aichat.view.dialog.CameraOrLibraryDialog;
import com.solranor.aichat.view.dialog.OnlyUpdateNicknameDialog;
import com.solranor.aichat.view.dialog.UpdateBirthdayDialog;
import com.solranor.aichat.viewmodel.MyProfileViewModel;

import java.io.File;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MyProfileActivity extends BaseActivity<MyProfileViewModel, ActivityMyProfileBinding> implements View.OnClickListener, PermissionCallbacks {

    /**
     * Compared in onClick against App.userInfo.getGender(). When the stored gender is already 0, a
     * click on textD returns without showing loading or starting a task.
     */
    public static final int GENDER_NONE = 0;

    public final int NOT_SAVED = -1;

    /**
     * Gender value that makes a textC click a no-op, because the stored gender already matches.
     */
    public final int GENDER_FEMALE = 1;

    /**
     * Gender value that makes a secondOptionView click a no-op, because the stored gender already
     * matches.
     */
    public final int GENDER_MALE = 2;

    // 动态权限请求Code
    public final int PERMISSION_REQUEST_CODE = 1;

    /**
     * Its input String becomes the picture name built in onPermissionsGranted. Its result is
     * delivered to ProfileResultCallback variant 0.
     */
    public final ActivityResultLauncher<String> takePictureLauncher;

    /**
     * Raw launcher for ActivityResultContracts.GetContent, whose input is a MIME type string. Its
     * result goes to ProfileResultCallback variant 1.
     */
    public final ActivityResultLauncher pickImageLauncher;

    /**
     * Both launchers are registered during construction. registerForActivityResult must run before
     * the activity reaches STARTED, and calling it later throws. The two callbacks differ only by
     * the index 0 or 1.
     */
    public MyProfileActivity() {
        ActivityResultLauncher<String> takePicture = this.registerForActivityResult(new TakePictureContract(),
                new ProfileResultCallback(this, 0));
        takePictureLauncher = takePicture;
        ActivityResultLauncher pickImage = this.registerForActivityResult(new ActivityResultContracts.GetContent(),
                new ProfileResultCallback(this, 1));
        pickImageLauncher = pickImage;
    }

    @Override // permissions.PermissionCallbacks
    public final void onPermissionsDenied(int requestCode, List perms) {
        if (requestCode == PERMISSION_REQUEST_CODE) {
        }
    }

    /**
     * Reached through EasyPermissions from onRequestPermissionsResult. For request code 1 it
     * launches the picture contract with a name of the form "<app_name>_picture_<current millis>".
     * The millisecond suffix keeps repeated captures from sharing a name.
     */
    @Override // permissions.PermissionCallbacks
    public final void onPermissionsGranted(int requestCode, List perms) {
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // Any exception from launch is caught here, so a failed start never crashes the
            // screen. The stack trace is printed and the message is shown as a long toast on the
            // application context.
            try {
                this.takePictureLauncher.launch(getString(R.string.app_name) + '_' + "picture_" + System.currentTimeMillis());
            } catch (Exception e) {
                e.printStackTrace();
                String message = e.getMessage();
                App context = AppContextHolder.getApp();
                // ToastSlot.current holds the last toast shown. Cancelling it first stops toasts
                // from queuing up. The slot ends up holding the makeText result, which is the
                // toast that is then shown.
                Toast toast = ToastSlot.current;
                if (toast != null) {
                    toast.cancel();
                }
                ToastSlot.current = new Toast(context);
                Toast toast2 = Toast.makeText(context, message, Toast.LENGTH_LONG);
                ToastSlot.current = toast2;
                toast2.setText(message);
                Toast toast3 = ToastSlot.current;
                toast3.show();
            }
        }
    }

    @Override // com.solranor.aichat.base.BaseActivity
    public final int getLayoutId() {
        return R.layout.activity_my_proile;
    }

    /**
     * Sets this activity as the click listener on seven bound views, and onClick tells them apart.
     * Each step checks both the binding and the view for null, so a missing view is simply
     * skipped.
     */
    @Override // com.solranor.aichat.base.BaseActivity
    public final void initView() {
        View view;
        ActivityMyProfileBinding profileBinding = (ActivityMyProfileBinding) binding;
        if (profileBinding != null && (view = profileBinding.avatarImage) != null) {
            view.setOnClickListener(this);
        }
        ActivityMyProfileBinding profileBinding2 = (ActivityMyProfileBinding) binding;
        if (profileBinding2 != null && (view = profileBinding2.imageA) != null) {
            view.setOnClickListener(this);
        }
        ActivityMyProfileBinding profileBinding3 = (ActivityMyProfileBinding) binding;
        if (profileBinding3 != null && (view = profileBinding3.textC) != null) {
            view.setOnClickListener(this);
        }
        ActivityMyProfileBinding profileBinding4 = (ActivityMyProfileBinding) binding;
        if (profileBinding4 != null && (view = profileBinding4.secondOptionView) != null) {
            view.setOnClickListener(this);
        }
        ActivityMyProfileBinding profileBinding5 = (ActivityMyProfileBinding) binding;
        if (profileBinding5 != null && (view = profileBinding5.textD) != null) {
            view.setOnClickListener(this);
        }
        ActivityMyProfileBinding profileBinding6 = (ActivityMyProfileBinding) binding;
        if (profileBinding6 != null && (view = profileBinding6.statusPanel) != null) {
            view.setOnClickListener(this);
        }
        ActivityMyProfileBinding profileBinding7 = (ActivityMyProfileBinding) binding;
        if (profileBinding7 != null && (view = profileBinding7.levelPanel) != null) {
            view.setOnClickListener(this);
        }
    }

    /**
     * Matches the clicked view by equality against each bound view in turn: avatarImage, imageA,
     * statusPanel, textC, secondOptionView, textD, levelPanel. If the binding is null the
     * comparison is against null, which a real view never equals. A view that matches none of them
     * does nothing.
     */
    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        ActivityMyProfileBinding profileBinding = (ActivityMyProfileBinding) binding;
        if (Intrinsics.areEqual(view, profileBinding != null ? profileBinding.avatarImage : null)) {
            finish();
        } else {
            ActivityMyProfileBinding profileBinding2 = (ActivityMyProfileBinding) binding;
            if (Intrinsics.areEqual(view, profileBinding2 != null ? profileBinding2.imageA : null)) {
                // The same popup options are built for all three dialogs: dismiss on back or
                // outside touch, auto-dismiss, a shadow background with no blur, and no anchor
                // view or touch point. They are assigned to popupInfo before show.
                PopupInfo options = new PopupInfo();
                Boolean trueVal = true;
                options.isDismissOnBackPressed = trueVal;
                options.isDismissOnTouchOutside = trueVal;
                options.autoDismiss = trueVal;
                options.atView = null;
                options.touchPoint = null;
                options.xPopupCallback = null;
                options.hasBlurBg = false;
                options.hasShadowBg = true;
                // The dialog receives two PhotoSourceCallback variants, 0 and 1, one for each
                // choice it offers.
                BasePopupView popup = new CameraOrLibraryDialog(this, new PhotoSourceCallback(this, 0), new PhotoSourceCallback(this, 1));
                popup.popupInfo = options;
                popup.show();
            } else {
                ActivityMyProfileBinding profileBinding4 = (ActivityMyProfileBinding) binding;
                if (Intrinsics.areEqual(view, profileBinding4 != null ? profileBinding4.statusPanel : null)) {
                    PopupInfo options2 = new PopupInfo();
                    Boolean trueVal = true;
                    options2.isDismissOnBackPressed = trueVal;
                    options2.isDismissOnTouchOutside = trueVal;
                    options2.autoDismiss = trueVal;
                    options2.atView = null;
                    options2.touchPoint = null;
                    options2.xPopupCallback = null;
                    options2.hasBlurBg = false;
                    options2.hasShadowBg = true;
                    // The nickname dialog is seeded with the current nickname from App.userInfo,
                    // and its result goes to ProfileCallback variant 4.
                    BasePopupView popup2 = new OnlyUpdateNicknameDialog(this,
                            App.userInfo.getNickname(),
                            new ProfileCallback(this, 4));
                    popup2.popupInfo = options2;
                    popup2.show();
                } else {
                    ActivityMyProfileBinding profileBinding6 = (ActivityMyProfileBinding) binding;
                    boolean clickedTextC = Intrinsics.areEqual(view, profileBinding6 != null ? profileBinding6.textC : null);
                    // The gender is read once, before the remaining branches, and is shared by the
                    // three gender options below. For example, if the stored gender is 1 and textC
                    // is clicked, the method returns with no request.
                    int gender = App.userInfo.getGender();
                    if (clickedTextC) {
                        if (gender == this.GENDER_FEMALE) {
                            return;
                        }
                        // The loading indicator is shown before the task starts. Each click
                        // creates a new scope on the main dispatcher for its update task.
                        BaseActivity.showLoading(1, this, null);
                        CoroutineLauncher.launch(CoroutineLauncher.createScope(Dispatchers.getMain()), null, 0, new GenderFemaleUpdateTask(this, null), 3);
                    } else {
                        ActivityMyProfileBinding profileBinding7 = (ActivityMyProfileBinding) binding;
                        if (Intrinsics.areEqual(view, profileBinding7 != null ? profileBinding7.secondOptionView : null)) {
                            if (gender == this.GENDER_MALE) {
                                return;
                            }
                            BaseActivity.showLoading(1, this, null);
                            CoroutineLauncher.launch(CoroutineLauncher.createScope(Dispatchers.getMain()), null, 0, new GenderMaleUpdateTask(this, null), 3);
                        } else {
                            ActivityMyProfileBinding profileBinding9 = (ActivityMyProfileBinding) binding;
                            if (Intrinsics.areEqual(view, profileBinding9 != null ? profileBinding9.textD : null)) {
                                if (gender == GENDER_NONE) {
                                    return;
                                }
                                BaseActivity.showLoading(1, this, null);
                                CoroutineLauncher.launch(CoroutineLauncher.createScope(Dispatchers.getMain()), null, 0, new GenderNotSetUpdateTask(this, null), 3);
                            } else {
                                ActivityMyProfileBinding profileBinding11 = (ActivityMyProfileBinding) binding;
                                if (Intrinsics.areEqual(view, profileBinding11 != null ? profileBinding11.levelPanel : null)) {
                                    PopupInfo options3 = new PopupInfo();
                                    Boolean tv = true;
                                    options3.isDismissOnBackPressed = tv;
                                    options3.isDismissOnTouchOutside = tv;
                                    options3.autoDismiss = tv;
                                    options3.atView = null;
                                    options3.touchPoint = null;
                                    options3.xPopupCallback = null;
                                    options3.hasBlurBg = false;
                                    options3.hasShadowBg = true;
                                    // The birthday dialog reports the selected date to
                                    // DateSelectedCallback variant 1.
                                    BasePopupView popup3 = new UpdateBirthdayDialog(this, new DateSelectedCallback(this, 1));
                                    popup3.popupInfo = options3;
                                    popup3.show();
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Passes the result to EasyPermissions, which calls back onPermissionsGranted or
     * onPermissionsDenied on this activity.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grants) {
        super.onRequestPermissionsResult(requestCode, permissions, grants);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grants, this);
    }

    /**
     * Observes four LiveData fields, each with this activity as lifecycle owner, so delivery
     * follows the activity's lifecycle. Each observer wraps a ProfileCallback: 0 for gender, 1 for
     * avatar, 2 for nickname and 3 for birth. A null view model or a null field skips only that
     * one registration.
     */
    @Override // com.solranor.aichat.base.BaseActivity
    public final void observeViewModel() {
        MyProfileViewModel genderModel = (MyProfileViewModel) viewModel;
        if (genderModel != null) {
            MutableLiveData liveData = genderModel.genderData;
            if (liveData != null) {
                ProfileCallback callback = new ProfileCallback(this, 0);
                ObserverWrapper obsWrap = new ObserverWrapper(8, callback);
                liveData.observe(this, obsWrap);
            }
        }
        MyProfileViewModel avatarModel = (MyProfileViewModel) viewModel;
        if (avatarModel != null) {
            MutableLiveData liveData2 = avatarModel.avatarResult;
            if (liveData2 != null) {
                ProfileCallback callback = new ProfileCallback(this, 1);
                ObserverWrapper obsWrap = new ObserverWrapper(8, callback);
                liveData2.observe(this, obsWrap);
            }
        }
        MyProfileViewModel nicknameModel = (MyProfileViewModel) viewModel;
        if (nicknameModel != null) {
            MutableLiveData liveData3 = nicknameModel.nicknameResult;
            if (liveData3 != null) {
                ProfileCallback callback = new ProfileCallback(this, 2);
                ObserverWrapper obsWrap = new ObserverWrapper(8, callback);
                liveData3.observe(this, obsWrap);
            }
        }
        MyProfileViewModel birthModel = (MyProfileViewModel) viewModel;
        if (birthModel != null) {
            MutableLiveData liveData4 = birthModel.birth;
            if (liveData4 != null) {
                ProfileCallback callback = new ProfileCallback(this, 3);
                ObserverWrapper obsWrap = new ObserverWrapper(8, callback);
                liveData4.observe(this, obsWrap);
            }
        }
    }

    /**
     * Sets the binding's userInfo to App.userInfo. Marks dirty bit 1 while locked on the binding,
     * notifies property 5, and invalidates all bindings so the layout rebinds.
     */
    @Override // com.solranor.aichat.base.BaseActivity
    public final void updateUI() {
        ActivityMyProfileBinding profileBinding = (ActivityMyProfileBinding) binding;
        if (profileBinding != null) {
            GlobalUserInfoBean userInfo = App.userInfo;
            ((ActivityMyProfileBindingImpl) profileBinding).userInfo = userInfo;
            synchronized ((ActivityMyProfileBindingImpl) profileBinding) {
                ((ActivityMyProfileBindingImpl) profileBinding).dirtyFlags |= 1L;
            }
            ((ActivityMyProfileBindingImpl) profileBinding).notifyPropertyChanged(5);
            ((ActivityMyProfileBindingImpl) profileBinding).invalidateAll();
        }
        // The birth date is read back from the binding, not directly from App.userInfo. Because of
        // that, the value shown is the one just bound.
        ActivityMyProfileBinding profileBinding3 = (ActivityMyProfileBinding) binding;
        GlobalUserInfoBean info3 = (profileBinding3 == null) ? null : profileBinding3.userInfo;
        String birth = (info3 == null) ? null : info3.getBirth();

        // A null or empty birth leaves nameText unchanged. Otherwise the yyyy-MM-dd text is parsed
        // to millis and shown as MM/dd/yyyy, so "1999-03-07" is displayed as "03/07/1999".
        if (!TextUtils.isEmpty(birth)) {
            ActivityMyProfileBinding profileBinding4 = (ActivityMyProfileBinding) binding;
            GlobalUserInfoBean info4 = (profileBinding4 == null) ? null : profileBinding4.userInfo;
            String birth2 = (info4 == null) ? null : info4.getBirth();
            DateFormat fmt = com.blankj.utilcode.util.TimeUtils.getSafeDateFormat("yyyy-MM-dd");
            long parsed = com.blankj.utilcode.util.TimeUtils.string2Millis(birth2, fmt);
            ActivityMyProfileBinding profileBinding5 = (ActivityMyProfileBinding) binding;
            TextView tv = null;
            if (profileBinding5 != null) {
                tv = profileBinding5.nameText;
            }
            if (tv != null) {
                DateFormat fmt2 = com.blankj.utilcode.util.TimeUtils.getSafeDateFormat("MM/dd/yyyy");
                Date date = new Date(parsed);
                tv.setText(fmt2.format(date));
            }
        }
    }

    /**
     * Shows loading, then sends the image down one of two paths depending on size. Size is
     * measured with File.length, which returns 0 for a missing file, so a missing file takes the
     * direct path.
     */
    public final void uploadAvatar(String path) {
        BaseActivity.showLoading(3, this, null);
        File file = new File(path);
        long MAX_SIZE = 2 * 1024 * 1024; // 2MB
        long fileLen = file.length();

        // The limit is 2,097,152 bytes. A 3 MB file (3,145,728 bytes) is compressed by Luban into
        // the cache directory, and the outcome goes to RewardCallback variant 8. A file of exactly
        // 2 MB is not compressed.
        if (fileLen > MAX_SIZE) {
            Luban.Builder builder = Luban.with(this);
            builder.load(path);
            builder.setTargetDir(getCacheDir().getPath());
            RewardCallback callback = new RewardCallback(this, 8);
            builder.setCompressListener(callback);
            builder.launch();
        } else {
            // Files within the limit go straight to an AvatarUpdateJob launched on the view
            // model's scope with the IO dispatcher. If the view model is null, no job starts.
            MyProfileViewModel model = (MyProfileViewModel) viewModel;
            if (model != null) {
                new AvatarUpdateJob(model, path).launchIn(androidx.lifecycle.ViewModelKt.getViewModelScope(model), Dispatchers.getIO());
            }
        }
    }
}
