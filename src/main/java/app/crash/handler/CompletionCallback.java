/*
 * One-argument callback that runs a completion step chosen by mode. The steps are: cancel a posted
 * runnable, start a user-info update with optional avatar compression, close an actor's channel
 * and hand on the elements left in it, forward a login activity result, or move a finished job's
 * outcome into a pending future. Each branch casts arg, owner and extra to the types its mode
 * expects. Each branch that returns gives Unit.
 */
package app.crash.handler;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.activity.result.ActivityResult;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;

import com.blankj.utilcode.util.FileUtils;
import com.facebook.login.LoginFragment;
import com.solranor.aichat.base.BaseFragment;
import com.solranor.aichat.view.fragments.MineFragment;
import com.solranor.aichat.viewmodel.MainViewModel;

import app.api.request.UpdateMainUserInfo;
import app.callbacks.AvatarCallback;
import app.ui.callbacks.UiResultHandler;

import channels.ChannelConstants;
import channels.ChannelImpl;
import channels.ChannelStates;
import channels.Closed;
import channels.ClosedMarker;
import channels.Segment;
import channels.SimpleActor;

import top.zibin.luban.Luban;

import kotlin.jvm.functions.Function1;

import futures.CompletableHolder;
import futures.PendingRequest;

import handlers.UndeliveredHandler;

import jobs.Cancellable;
import jobs.CompletedExceptionally;
import jobs.JobStates;
import kotlinx.coroutines.Dispatchers;
import jobs.Incomplete;
import jobs.Job;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import library.version.ProxyHolder;
import requests.LoginRequestCode;
import tasks.PendingPost;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.CancellationException;

/**
 * mode chooses the types of owner and extra. 0: ChatHost and PendingPost. 1: MineFragment and
 * Context. 2: UiResultHandler and a SimpleActor whose callback is a ChannelImpl. 3:
 * LoginFragment and FragmentActivity. Any other mode: CompletableHolder and Job.
 */
public final class CompletionCallback extends Lambda implements Function1 {
    public final int mode;
    public final Object owner;
    public final Object extra;

    public CompletionCallback(Object owner, int mode, Object extra) {
        super(1);
        this.mode = mode;
        this.owner = owner;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object arg) {
        // mode is fixed at construction, so one instance always takes the same branch.
        switch (this.mode) {
            // arg is ignored here. Removing the post keeps the handler from running it after this
            // completion.
            case 0:
                ((ChatHost) this.owner).handler.removeCallbacks((PendingPost) this.extra);
                return Unit.INSTANCE;
            case 1:
                // arg is the new user name. Loading is shown before either path, and this method
                // does not hide it.
                String userName = (String) arg;
                MineFragment mineFragment = (MineFragment) this.owner;
                BaseFragment.showLoading(mineFragment, 3);
                // Avatars larger than 2 MB are compressed before the update
                if (TextUtils.isEmpty(mineFragment.avatarPath) || new File(mineFragment.avatarPath).length() <= 2097152) {
                    MainViewModel mainViewModel = (MainViewModel) mineFragment.viewModel;
                    // Nothing is launched when the fragment has no view model.
                    if (mainViewModel != null) {
                        String avatarPath = mineFragment.avatarPath;
                        // The update runs in the view model's scope on the IO dispatcher, so it is
                        // cancelled when that scope is.
                        new UpdateMainUserInfo(avatarPath, mainViewModel, userName).launchIn(ViewModelKt.getViewModelScope(mainViewModel), Dispatchers.getIO());
                    }
                } else {
                    // extra is used as the Context only in this branch. Compressed output goes
                    // into the original file's directory, and AvatarCallback gets the result
                    // together with the user name.
                    Luban.Builder builder = Luban.with((Context) this.extra);
                    String avatarPath = mineFragment.avatarPath;
                    builder.load(avatarPath);
                    builder.setTargetDir(FileUtils.getDirName(mineFragment.avatarPath));
                    builder.setCompressListener(new AvatarCallback(mineFragment, 5, userName));
                    builder.launch();
                }
                return Unit.INSTANCE;
            case 2:
                // arg is the cause. The handler sees it first, then the actor's channel is closed
                // with it, and only then is the channel emptied.
                Throwable cause = (Throwable) arg;
                ((UiResultHandler) this.owner).invoke(cause);
                SimpleActor actor = (SimpleActor) this.extra;
                ((ChannelImpl) actor.callback).closeInternal(false, cause);
                // Take the elements still left in the closed channel and hand each one to the undelivered-element handler
                Unit delivered;
                // The loop repeats while the last pass found an element, and stops on the first
                // pass that yields none.
                do {
                    ChannelImpl channelImpl = (ChannelImpl) actor.callback;
                    long sendCounter = ChannelImpl.SEND_COUNTER.get(channelImpl);
                    long receiveCounter = ChannelImpl.RECEIVE_COUNTER.get(channelImpl);
                    Object element;
                    if (channelImpl.isClosed(receiveCounter, true)) {
                        element = new Closed(channelImpl.closeCause());
                    } else {
                        element = ChannelStates.EMPTY;
                        // A cell is claimed only while the send counter is below the masked
                        // receive counter. Otherwise element stays EMPTY.
                        if (sendCounter < (1152921504606846975L & receiveCounter)) {
                            Object waiter = ChannelConstants.PROXY;
                            Segment segment = (Segment) ChannelImpl.SEGMENT_UPDATER.get(channelImpl);
                            while (true) {
                                if (channelImpl.isClosed(ChannelImpl.RECEIVE_COUNTER.get(channelImpl), true)) {
                                    element = new Closed(channelImpl.closeCause());
                                    break;
                                }
                                // getAndIncrement hands this pass a unique index. Segment and cell
                                // come from dividing it by SEGMENT_SIZE: for a size of 32, index
                                // 70 gives segment 2 and cell 6.
                                long index = ChannelImpl.SEND_COUNTER.getAndIncrement(channelImpl);
                                long segmentSize = ChannelConstants.SEGMENT_SIZE;
                                long segmentId = index / segmentSize;
                                int cell = (int) (index % segmentSize);
                                Segment current;
                                if (segment.id != segmentId) {
                                    current = channelImpl.findSegment(segmentId, segment);
                                    // If the segment cannot be found, the loop takes the next
                                    // index and tries again.
                                    if (current == null) {
                                        continue;
                                    }
                                } else {
                                    current = segment;
                                }
                                Object updateCellSend = channelImpl.updateCellSend(current, cell, index, waiter);
                                // On success the waiter is notified if it is Cancellable, the
                                // index is reported and the segment is marked done. element keeps
                                // the value it had, EMPTY on this path.
                                if (updateCellSend == ChannelConstants.RESULT_SUCCESS) {
                                    Cancellable cancellable;
                                    if (waiter instanceof Cancellable) {
                                        cancellable = (Cancellable) waiter;
                                    } else {
                                        cancellable = null;
                                    }
                                    if (cancellable != null) {
                                        cancellable.onCancel(current, cell);
                                    }
                                    channelImpl.onSendSuccess(index);
                                    current.markDone();
                                    break;
                                }
                                // A result other than SUCCESS, FAILED or ERROR is the stored
                                // element itself. Its cell is cleaned before it is returned.
                                if (updateCellSend != ChannelConstants.RESULT_FAILED) {
                                    if (updateCellSend == ChannelConstants.RESULT_ERROR) {
                                        throw new IllegalStateException("unexpected");
                                    }
                                    current.cleanup();
                                    element = updateCellSend;
                                    break;
                                }
                                // On FAILED the cell is cleaned only if receiving has already
                                // passed this index. The next attempt starts from the segment just
                                // used.
                                if (index < channelImpl.getReceiveCounter()) {
                                    current.cleanup();
                                }
                                segment = current;
                            }
                        }
                    }
                    // Any ClosedMarker counts as no element, which ends the loop.
                    if (element instanceof ClosedMarker) {
                        element = null;
                    }
                    delivered = null;
                    if (element != null) {
                        // Each leftover element goes to the handler with the same cause the
                        // channel was closed with.
                        UndeliveredHandler.INSTANCE.onUndeliveredElement(element, cause);
                        delivered = Unit.INSTANCE;
                    }
                } while (delivered != null);
                return Unit.INSTANCE;
            case 3:
                ActivityResult activityResult = (ActivityResult) arg;
                LoginFragment loginFragment = (LoginFragment) this.owner;
                int resultCode = activityResult.getResultCode();
                // Only RESULT_OK reaches the login client, under the Login request code. Any other
                // result finishes the activity held in extra.
                if (resultCode == Activity.RESULT_OK) {
                    loginFragment.getLoginClient().onActivityResult(LoginRequestCode.Login.requestCode(), resultCode, activityResult.getData());
                } else {
                    ((FragmentActivity) this.extra).finish();
                }
                return Unit.INSTANCE;
            default:
                Throwable failure = (Throwable) arg;
                CompletableHolder completableHolder = (CompletableHolder) this.owner;
                // A non-null arg is a failure. A cancellation cancels the pending future, and any
                // other failure completes it exceptionally. completed is set either way, but the
                // fields are cleared only if that future call returned true.
                if (failure != null) {
                    if (failure instanceof CancellationException) {
                        completableHolder.completed = true;
                        PendingRequest pendingRequest = completableHolder.pending;
                        if (pendingRequest != null && pendingRequest.future.cancel(true)) {
                            completableHolder.result = null;
                            completableHolder.pending = null;
                            completableHolder.callback = null;
                        }
                    } else {
                        completableHolder.completed = true;
                        PendingRequest pendingRequest = completableHolder.pending;
                        if (pendingRequest != null && pendingRequest.future.completeExceptionally(failure)) {
                            completableHolder.result = null;
                            completableHolder.pending = null;
                            completableHolder.callback = null;
                        }
                    }
                } else {
                    // With no failure the job must have finished. An Incomplete state throws
                    // instead of completing the future.
                    Object state = ((Job) this.extra).getState();
                    if (state instanceof Incomplete) {
                        throw new IllegalStateException("This job has not completed yet");
                    }
                    if (!(state instanceof CompletedExceptionally)) {
                        // The unwrapped state becomes the future's value. The fields are cleared
                        // only if complete accepted it.
                        Object value = JobStates.unwrap(state);
                        completableHolder.completed = true;
                        PendingRequest pendingRequest = completableHolder.pending;
                        if (pendingRequest != null && pendingRequest.future.complete(value)) {
                            completableHolder.result = null;
                            completableHolder.pending = null;
                            completableHolder.callback = null;
                        }
                    } else {
                        // An exceptional state is rethrown as its own cause, unchecked, rather
                        // than wrapped.
                        throw sneakyThrow(((CompletedExceptionally) state).cause);
                    }
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * The cast to T is erased at runtime, so any Throwable, checked ones too, leaves without a
     * throws clause. The RuntimeException return type lets callers write "throw".
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable cause) throws T {
        throw (T) cause;
    }
}
