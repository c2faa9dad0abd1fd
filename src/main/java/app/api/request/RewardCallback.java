/*
 * Handles the reply to RewardFiveStarRequest's post. onResponse parses the body into a
 * UserRewardBean result, posts either the reward or an error text to the MainViewModel's LiveData,
 * and stores the balance. It then saves the current time and posts RateEvent(true), while
 * onFailure posts the exception message instead. The same two fields also feed a Glide bitmap
 * transcoder, an alert dialog builder, a list bound check, a JSON params writer and a bottom sheet
 * command. No method checks which role its instance was built for, so a method must be called only
 * on an instance whose source has the type that method casts to.
 */
package app.api.request;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.JsonWriter;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.solranor.aichat.R;
import com.solranor.aichat.events.RateEvent;
import com.solranor.aichat.model.ResultData;
import com.solranor.aichat.model.UserRewardBean;
import com.solranor.aichat.model.UserRewardCallbackBean;
import com.solranor.aichat.utils.GsonUtil;
import com.solranor.aichat.viewmodel.MainViewModel;
import appcontext.AppContextHolder;
import app.datastore.SaveTimeTask;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

import android.content.DialogInterface;
import android.widget.ListView;
import androidx.lifecycle.MutableLiveData;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bytes.BytesResource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.google.android.gms.common.internal.Preconditions;
import coroutines.CoroutineLauncher;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Dispatchers;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;
import org.greenrobot.eventbus.EventBus;

// Shared implementation of several unrelated interfaces; what intValue and source hold depends on the constructor used.
public final class RewardCallback implements Callback, adutil.LogParamsWriter, AccessibilityViewCommand, ResourceTranscoder {
    /**
     * intValue is a quality with a CompressFormat, a theme with dialog params, an index with an
     * ArrayList, a code with a Map, a request value with a MainViewModel, or the value passed to
     * BottomSheetBehavior.setState.
     */
    public int intValue;
    /**
     * Each method casts this to the type it needs: a CompressFormat, dialog params, an ArrayList,
     * a header Map, a MainViewModel or a BottomSheetBehavior. A mismatch throws ClassCastException
     * at the cast.
     */
    public Object source;

    /**
     * Leaves intValue at 0 and source null. Both fields are public, so they must be assigned
     * before calling any method that reads them.
     */
    public RewardCallback() {
    }

    public RewardCallback(int intValue, Object source) {
        this.intValue = intValue;
        this.source = source;
    }

    /**
     * Differs from the constructor above only in argument order. RewardFiveStarRequest uses this
     * Object-first form, passing the view model and the star.
     */
    public RewardCallback(Object source, int intValue) {
        this.source = source;
        this.intValue = intValue;
    }

    public RewardCallback(ConnectionResult connectionResult, int intValue) {
        // Throws NullPointerException for a null result before either field is stored.
        Preconditions.checkNotNull(connectionResult);
        this.source = connectionResult;
        this.intValue = intValue;
    }

    public RewardCallback(Context context) {
        // Resolves a theme from 0 and passes it to the two-argument constructor. That constructor
        // resolves it again for the ContextThemeWrapper and stores the passed value as intValue.
        this(context, androidx.appcompat.app.ControlledAlertDialog.resolveDialogTheme(context, 0));
    }

    public RewardCallback(Context context, int theme) {
        this.source = new androidx.appcompat.app.AlertDialogParams(new ContextThemeWrapper(context, androidx.appcompat.app.ControlledAlertDialog.resolveDialogTheme(context, theme)));
        this.intValue = theme;
    }

    @Override
    public Resource transcode(Resource resource, Options options) {
        // Compresses with source as the format and intValue as the quality, then recycles the
        // input resource, so the bitmap must not be read after this call. The returned resource
        // wraps the compressed bytes.
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        ((Bitmap)resource.get()).compress((Bitmap.CompressFormat)this.source, this.intValue, stream);
        resource.recycle();
        return new BytesResource(stream.toByteArray());
    }

    /**
     * Creates the dialog from the stored context and the intValue theme, then copies each non-null
     * param onto its controller. A null param leaves the controller's value untouched.
     */
    public androidx.appcompat.app.ControlledAlertDialog createDialog() {
        androidx.appcompat.app.AlertDialogParams params = (androidx.appcompat.app.AlertDialogParams)this.source;
        androidx.appcompat.app.ControlledAlertDialog dialog = new androidx.appcompat.app.ControlledAlertDialog(params.context, this.intValue);
        View customTitle = params.customTitleView;
        androidx.appcompat.app.AlertDialogController controller = dialog.controller;
        // When a custom title view is set, it takes precedence and the title and icon params are
        // ignored entirely.
        if(customTitle != null) {
            controller.customTitleView = customTitle;
        } else {
            CharSequence title = params.title;
            if(title != null) {
                controller.title = title;
                TextView titleView = controller.titleView;
                // The value is always stored on the controller, but the view is updated only if it
                // is already non-null.
                if(titleView != null) {
                    titleView.setText(title);
                }
            }

            Drawable icon = params.icon;
            if(icon != null) {
                controller.icon = icon;
                ImageView iconView = controller.iconView;
                if(iconView != null) {
                    iconView.setVisibility(View.VISIBLE);
                    controller.iconView.setImageDrawable(icon);
                }
            }
        }

        String message = params.message;
        if(message != null) {
            controller.message = message;
            TextView messageView = controller.messageView;
            if(messageView != null) {
                messageView.setText(message);
            }
        }

        CharSequence buttonText = params.positiveButtonText;
        if(buttonText != null) {
            controller.setButton(DialogInterface.BUTTON_POSITIVE, buttonText, params.positiveButtonListener);
        }

        buttonText = params.negativeButtonText;
        if(buttonText != null) {
            controller.setButton(DialogInterface.BUTTON_NEGATIVE, buttonText, params.negativeButtonListener);
        }

        // The list view is inflated from the controller's list layout only when an adapter is
        // supplied.
        if(params.adapter != null) {
            ListView listView = (ListView)params.inflater.inflate(controller.listLayout, null);
            int itemLayout;
            if(params.isSingleChoice) {
                itemLayout = controller.singleChoiceItemLayout;
            } else {
                itemLayout = controller.listItemLayout;
            }

            Object adapter = params.adapter;
            if(adapter == null) {
                adapter = new androidx.appcompat.app.AlertListItemAdapter(params.context, itemLayout, android.R.id.text1, null);
            }

            controller.adapter = (ListAdapter)adapter;
            controller.checkedItem = params.checkedItem;
            if(params.onClickListener != null) {
                listView.setOnItemClickListener(new androidx.appcompat.app.AlertListClickListener(params, controller));
            }

            if(params.isSingleChoice) {
                // Single choice is set only when params.isSingleChoice is true, which also picks layout
                // singleChoiceItemLayout over listItemLayout.
                listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            }

            controller.listView = listView;
        }

        // A cancelable dialog also gets cancel on outside touch. A non-cancelable one leaves that
        // setting as the dialog had it.
        dialog.setCancelable(params.cancelable);
        if(params.cancelable) {
            dialog.setCanceledOnTouchOutside(true);
        }

        // The cancel and dismiss listeners are always cleared, whatever the params hold. The key
        // listener is the only listener copied over.
        dialog.setOnCancelListener(null);
        dialog.setOnDismissListener(null);
        DialogInterface.OnKeyListener keyListener = params.onKeyListener;
        if(keyListener != null) {
            dialog.setOnKeyListener(keyListener);
        }

        return dialog;
    }

    /**
     * Returns true while intValue is below the list size. With 3 items, index 2 gives true and
     * index 3 gives false.
     */
    public boolean hasMoreItems() {
        boolean hasMore;
        if(this.intValue < ((ArrayList) this.source).size()) {
            hasMore = true;
        } else {
            hasMore = false;
        }

        return hasMore;
    }

    @Override
    public void writeParams(JsonWriter writer) throws IOException {
        // Writes an object of the form params: { firstline: { code: intValue }, ... }.
        // HeadersJson.write is handed the same writer inside params before that object is closed.
        writer.name("params").beginObject();
        writer.name("firstline").beginObject();
        writer.name("code").value(this.intValue);
        writer.endObject();
        adutil.HeadersJson.write(writer, (Map) this.source);
        writer.endObject();
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // onResponse and onFailure both cast source to MainViewModel, so this callback must be
        // built with a MainViewModel as its source.
        Intrinsics.checkNotNullParameter(call, "call");
        ResponseBody body = response.body();
        String json;
        // A missing body is parsed as an empty string instead of being skipped.
        if(body != null) {
            json = body.string();
        } else {
            json = "";
        }

        ResultData data = GsonUtil.INSTANCE.jsonToObject(json, UserRewardBean.class);
        // Only code 2000 can post a reward, and any other code posts the server's msg to
        // rewardMessage. Within the 2000 branch, null data posts the data_missing string instead
        // of a reward.
        if(data.getCode() == 2000) {
            if(data.getData() != null) {
                Integer reward = ((UserRewardBean)data.getData()).getReward();
                int rewardValue;
                // A null reward counts as 0, so data without a reward still posts a result. For
                // star 5 this is UserRewardCallbackBean(0, 5).
                if(reward != null) {
                    rewardValue = reward.intValue();
                } else {
                    rewardValue = 0;
                }

                ((MainViewModel)this.source).rewardResult.postValue(new UserRewardCallbackBean(rewardValue, this.intValue));
                AppContextHolder.saveBalance(((UserRewardBean)data.getData()).getBalance());
            } else {
                MutableLiveData rewardMessage = ((MainViewModel)this.source).rewardMessage;
                rewardMessage.postValue(AppContextHolder.getContext().getString(R.string.data_missing));
            }
        } else {
            ((MainViewModel)this.source).rewardMessage.postValue(data.getMsg());
        }

        // Saving the time and posting RateEvent(true) happen after every parsed reply, including
        // non-2000 codes. An IOException, handled in onFailure, skips both.
        long now = System.currentTimeMillis();
        // The current time is saved in a coroutine on the IO dispatcher, so this callback returns
        // without waiting for the write.
        CoroutineLauncher.launch(CoroutineLauncher.createScope(Dispatchers.getIO()), null, 0, new SaveTimeTask(now, null), 3);
        EventBus.getDefault().post(new RateEvent(true));
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Intrinsics.checkNotNullParameter(call, "call");
        // The exception's message goes to rewardMessage, and a null message from getMessage is
        // posted as is.
        e.printStackTrace();
        ((MainViewModel)this.source).rewardMessage.postValue(e.getMessage());
    }

    /**
     * Always returns true once intValue has been passed to setState.
     */
    @Override
    public boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
        ((BottomSheetBehavior)this.source).setState(this.intValue);
        return true;
    }
}
