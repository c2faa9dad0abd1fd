/*
 * Zero-argument callback whose action is picked by mode, with context and payload cast to what
 * that mode needs. Mode 0 stores a background image URL for the current character and shows it in
 * the chat screen. Mode 1 opens this app's notification settings, with the app details screen as
 * the fallback. Mode 2 launches the camera, or asks for camera permission first. Any other mode
 * returns the preferences file of a data store. Modes 0 to 2 return Unit and the last returns a
 * File.
 */
package app.billing;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import com.solranor.aichat.utils.ImageLoader;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;

import com.solranor.aichat.ToastSlot;
import com.solranor.aichat.R;
import com.solranor.aichat.base.App;
import com.solranor.aichat.model.CharacterDetailBean;
import com.solranor.aichat.view.ChatsActivity;
import com.solranor.aichat.view.fragments.ChatsChildFragment;
import com.solranor.aichat.view.fragments.MineFragment;

import app.databinding.ActivityChatsBinding;
import app.datastore.AdWatchStore;
import appcontext.AppContextHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import permission.PermissionHelper;
import prefs.DataStoreDelegate;

import java.io.File;

public final class ContextActionRunner extends Lambda implements Function0 {
    /**
     * Payload and context must match the mode: 0 needs a String URL and a ChatsActivity context, 1
     * a ChatsChildFragment, 2 a MineFragment, and any other value a DataStoreDelegate. A mismatch
     * fails with ClassCastException.
     */
    public final int mode;
    public final Object payload;
    public final Context context;

    public ContextActionRunner(Context context, Object payload, int mode) {
        super(0);
        this.mode = mode;
        this.context = context;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        AppCompatImageView ivEditBg = null;
        Unit unit = Unit.INSTANCE;
        Object obj = payload;
        Context context = this.context;
        switch (mode) {
            case 0:
                ChatsActivity chatsActivity = (ChatsActivity) context;
                CharacterDetailBean characterDetailBean = chatsActivity.characterDetail;
                // With no character detail loaded the id falls back to 0, so the URL is saved
                // under the key built for id 0.
                int characterId = characterDetailBean != null ? characterDetailBean.getId() : 0;
                String key = AdWatchStore.backgroundUrlKey(characterId);
                String str = (String) obj;
                AdWatchStore.saveString(key, str);
                ActivityChatsBinding binding = (ActivityChatsBinding) chatsActivity.binding;
                // ivEditBg stays null when the activity has no binding, and it is still passed to
                // loadAvatar.
                if (binding != null) {
                    ivEditBg = binding.editImage;
                }
                ImageLoader.loadAvatar(ivEditBg, str);
                return unit;
            case 1:
                ChatsChildFragment chatsChildFragment = (ChatsChildFragment) obj;
                Intent intent = new Intent();
                // On API 26 and up the package name goes in the platform extra. Older builds get
                // the package as "app_package" and the uid as "app_uid" instead.
                if (Build.VERSION.SDK_INT >= 26) {
                    intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                    intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
                } else {
                    intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                    intent.putExtra("app_package", context.getPackageName());
                    intent.putExtra("app_uid", context.getApplicationInfo().uid);
                }
                try {
                    chatsChildFragment.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                    chatsChildFragment.startActivity(intent);
                }
                return unit;
            case 2:
                boolean granted = PermissionHelper.isGranted(context, "android.permission.CAMERA");
                MineFragment mineFragment = (MineFragment) obj;
                if (granted) {
                    try {
                        // The launcher input is the app_picture string, then "_picture_", then the
                        // current milliseconds, e.g. "Name_picture_123456789".
                        mineFragment.cameraLauncher.launch(mineFragment.getString(R.string.app_picture) + "_picture_" + System.currentTimeMillis());
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        // Replace any toast still showing with the error message
                        String message = e2.getMessage();
                        App app = AppContextHolder.getApp();
                        Toast previous = ToastSlot.current;
                        if (previous != null) {
                            previous.cancel();
                        }
                        // This placeholder Toast is overwritten by makeText on the next lines.
                        // Only that one is shown, with duration 1, Toast.LENGTH_LONG.
                        ToastSlot.current = new Toast(app);
                        Toast toast = Toast.makeText(app, message, 1);
                        ToastSlot.current = toast;
                        toast.setText(message);
                        Toast shown = ToastSlot.current;
                        shown.show();
                    }
                } else {
                    // Without the permission, the helper is given the rationale text and the
                    // fragment's permissionLauncher to request CAMERA.
                    String rationale = mineFragment.getString(R.string.permission_camera);
                    String[] permissions = {"android.permission.CAMERA"};
                    PermissionHelper.request(mineFragment, rationale, mineFragment.permissionLauncher, permissions);
                }
                return unit;
            default:
                Context applicationContext = context;
                String variableName = ((DataStoreDelegate) obj).name;
                // Builds the path under the application context's files directory, e.g. name
                // "settings" gives files/datastore/settings.preferences_pb.
                return new File(applicationContext.getApplicationContext().getFilesDir(), "datastore/" + variableName + ".preferences_pb");
        }
    }
}
