/*
 * A coroutine body that asks the profile view model to store gender 2. When it runs, it reads the
 * activity's view model and hands an UpdateGenderTask for gender 2 with that model to
 * CoroutineLauncher, together with the model's scope and Dispatchers.getIO(). invoke and create
 * follow the SuspendLambda pattern: each call makes a new instance holding the same activity and
 * runs it once.
 */
package viewcallbacks;

import androidx.lifecycle.ViewModelKt;

import com.solranor.aichat.view.MyProfileActivity;
import com.solranor.aichat.viewmodel.MyProfileViewModel;

import app.api.request.UpdateGenderTask;
import coroutines.CoroutineLauncher;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

/**
 * The profile's gender row for gender 2: sends it to the backend (UpdateGenderTask); the answer
 * reaches the screen through genderData.
 */
public final class GenderMaleUpdateTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MyProfileActivity activity;

    public GenderMaleUpdateTask(MyProfileActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Starts the body with Unit as the resumed value; since invokeSuspend never suspends, the
        // call returns Unit straight away.
        return ((GenderMaleUpdateTask) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The value argument is unused; only the activity is carried over.
        return new GenderMaleUpdateTask(this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume result is rethrown here, so no request is made after a failure.
        ResultKt.throwOnFailure(result);
        MyProfileViewModel model = activity.viewModel;
        // When the view model is missing, nothing is sent and nothing is reported.
        if (model != null) {
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(model), Dispatchers.getIO(), 0, new UpdateGenderTask(2, model, null), 2);
        }
        return Unit.INSTANCE;
    }
}
