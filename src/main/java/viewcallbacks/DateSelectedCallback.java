/*
 * Turns a date chosen on the profile screen into a birth-date update: invoke shows the loading
 * indicator and hands an UpdateBirthRequest, built from the date's text and the activity's view
 * model, to CoroutineLauncher with the model's scope and Dispatchers.getIO(). The kind field is
 * stored, but invoke never reads it.
 */
package viewcallbacks;

import androidx.lifecycle.ViewModelKt;

import com.solranor.aichat.base.BaseActivity;
import com.solranor.aichat.view.MyProfileActivity;
import com.solranor.aichat.viewmodel.MyProfileViewModel;

import app.api.request.UpdateBirthRequest;
import coroutines.CoroutineLauncher;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.Dispatchers;

/**
 * Kind 1: the birth date picked in the birthday dialog ("yyyy-MM-dd") is sent to the backend.
 */
public final class DateSelectedCallback extends Lambda<Unit> implements Function1<Object, Unit> {
    public final MyProfileActivity activity;
    public final int kind;

    public DateSelectedCallback(MyProfileActivity activity, int kind) {
        super(1);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Object date) {
        MyProfileViewModel model = activity.viewModel;
        // A null date, or a screen whose view model is not set yet, does nothing, so the loading
        // indicator only appears when a request is launched.
        if (date != null && model != null) {
            BaseActivity.showLoading(1, activity, null);
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(model), Dispatchers.getIO(), 0, new UpdateBirthRequest(model, date.toString(), null), 2);
        }
        return Unit.INSTANCE;
    }
}
