/*
 * Bundles many unrelated callback roles into one class: a constructor stores a target object and a
 * kind number, and most methods cast target to the type their role expects, switching on kind
 * where several roles share one method. The OkHttp callbacks read the reply body as JSON, parse it
 * into a result bean and post either the data or a failure value to the target view model's
 * LiveData. Only a reply code of 2000 takes the data path. Other roles count down a completion
 * latch, keep a consent-status EnumMap, build content info, write request params, log measurement
 * and ad-signal events, and forward menu, reward and flow-collection calls. Nothing checks that a
 * called method matches how the instance was built, so calling a role the target does not fit
 * throws ClassCastException.
 */
package app.callbacks;

import app.datastore.SystemPrefs;

import provider.ContextProvider;
import provider.ResultHolder;

import host.MeasurementHost;

import kotlinx.coroutines.Dispatchers;
import coroutines.CoroutineLauncher;

import measurement.ConsentCallback;
import measurement.EventLogger;
import measurement.MeasurementService;
import measurement.EventTypeMap;
import measurement.MeasurementManager;
import measurement.MeasurementContext;
import measurement.ConsentType;
import measurement.ConsentStatus;
import measurement.LogSink;

import adsconfig.AdsSettingsHolder;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import android.app.Service;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.util.JsonWriter;
import android.util.Pair;
import android.view.ContentInfo;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.core.os.HandlerCompat;
import androidx.work.impl.WorkDatabase_Impl;

import adsconfig.zzbcc;
import adsconfig.zzbcl;
import com.google.android.gms.internal.ads.zzgcd;
import com.solranor.aichat.R;
import com.solranor.aichat.base.App;
import com.solranor.aichat.model.AllRecordsBean;
import com.solranor.aichat.model.CharacterDetailBean;
import com.solranor.aichat.model.CheckInBean;
import com.solranor.aichat.model.GlobalUserInfoBean;
import com.solranor.aichat.model.LoginBean;
import com.solranor.aichat.model.RechargePackageBean;
import com.solranor.aichat.model.ResultData;
import com.solranor.aichat.model.Update;
import com.solranor.aichat.model.UserInfoUpdateSuccessBean;
import com.solranor.aichat.model.UserPurchaseBean;
import com.solranor.aichat.model.UserRewardBean;
import com.solranor.aichat.utils.GsonUtil;
import com.solranor.aichat.view.MainActivity;
import com.solranor.aichat.view.fragments.ChatsChildFragment;
import com.solranor.aichat.viewmodel.AllRecordsViewModel;
import com.solranor.aichat.viewmodel.CharacterDetailViewModel;
import com.solranor.aichat.viewmodel.ChatChildViewModel;
import com.solranor.aichat.viewmodel.CheckInViewModel;
import com.solranor.aichat.viewmodel.LoginViewModel;
import com.solranor.aichat.viewmodel.MainViewModel;
import com.solranor.aichat.viewmodel.MyProfileViewModel;
import com.solranor.aichat.viewmodel.ShopViewModel;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.Collection;
import java.util.EnumMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import app.api.request.AdRewardRequest;
import app.api.request.MainRewardRequest;
import app.datastore.ForeverStoreAccessor;

import appcontext.AppContextHolder;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowCollector;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Tasks;
import adevents.AdEventLogger;
import ads.AdsServices;
import signals.SignalCollector;
import signals.SignalResult;
import clip.ClipContentHolder;
import compat.ContentInfoBuilderImpl;
import content.ContentInfoUtils;
import content.ContentInfoWrapper;
import content.ContentInfoProvider;
import contentinfo.PlatformContentInfo;
import kotlinx.coroutines.flow.Flow;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import tasks.CompletionHandler;
import tasks.TaskResult;
import tasks.TaskImpl;
import listeners.SuccessListener;
import adutil.ErrorListener;
import adutil.SdkLog;
import adutil.HashUtils;
import ui.MenuItemListener;
import util.EventCategory;
import sdk.SdkHelper;
import javax.inject.Provider;
import eventtasks.LogEventTask;

import menu.MenuCallback;
import menu.OptionsMenu;
import menu.SubOptionsMenu;

public final class CallbackAdapter implements OnCanceledListener, Provider, Flow, MenuItemListener, Callback, OnUserEarnedRewardListener, SuccessListener, ConsentCallback, OnFailureListener, OnSuccessListener, CompletionHandler, ContentInfoProvider, ErrorListener, zzgcd, MenuCallback {
    /**
     * Holds whatever object the active role works on: a latch, handler, EnumMap, content-info
     * builder, byte array, view model, fragment, activity and so on. Its runtime type is fixed by
     * the constructor used, and every role method casts it without checking.
     */
    public final Object target;
    // selects which of the callback roles this instance plays
    public final int kind;

    /**
     * General constructor: the caller picks both the target and the kind, so the kind must match
     * the switch cases of the methods that will be called (for example 9 to 15 and the default for
     * the HTTP callbacks).
     */
    public CallbackAdapter(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * Wraps the clip data and flags in a builder made by ContentInfoUtils and fixes kind at 23.
     */
    public CallbackAdapter(ClipData data, int flags) {
        this.target = ContentInfoUtils.createBuilder(data, flags);
        this.kind = 23;
    }

    /**
     * Success, failure and cancellation all count down the same latch. Any one of them releases
     * waiters, and later calls change nothing because the count stays at zero.
     */
    @Override
    public void onSuccess(Object result) {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public void onFailure(Exception exception) {
        ((CountDownLatch) this.target).countDown();
    }

    /**
     * Creates its own target from the kind: 22 gives a latch with a count of one for the task
     * listeners, 24 gives a main-looper handler, and any other value gives an empty consent map
     * keyed by ConsentType.
     */
    public CallbackAdapter(int kind) {
        this.kind = kind;
        switch (kind) {
            case 22:
                this.target = new CountDownLatch(1);
                return;
            case 24: {
                Looper mainLooper = Looper.getMainLooper();
                Handler handler;
                // From API 28 the handler comes from HandlerCompat.createAsync. Older releases reach the hidden
                // Handler(Looper, Callback, boolean) constructor by reflection, passing TRUE so
                // the handler is asynchronous.
                if (Build.VERSION.SDK_INT >= 28) {
                    handler = HandlerCompat.createAsync(mainLooper);
                } else {
                    try {
                        handler = (Handler) Handler.class
                                .getDeclaredConstructor(Looper.class, Handler.Callback.class, boolean.class)
                                .newInstance(mainLooper, null, Boolean.TRUE);
                    } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                        // When the hidden constructor cannot be found or called, the handler falls
                        // back to an ordinary main-looper Handler, so messages are no longer
                        // asynchronous but construction still succeeds.
                        handler = new Handler(mainLooper);
                    } catch (InvocationTargetException e) {
                        // Errors thrown inside the reflected constructor are unwrapped: unchecked
                        // exceptions and Errors are rethrown as they are, and any checked cause is
                        // wrapped in a RuntimeException.
                        Throwable cause = e.getCause();
                        if (cause instanceof RuntimeException) {
                            throw (RuntimeException) cause;
                        }
                        if (cause instanceof Error) {
                            throw (Error) cause;
                        }
                        throw new RuntimeException(cause);
                    }
                }
                this.target = handler;
                return;
            }
            default:
                this.target = new EnumMap<>(ConsentType.class);
                return;
        }
    }

    @Override
    public void onCanceled() {
        ((CountDownLatch) this.target).countDown();
    }

    /**
     * From API 25 the target is a ContentInfoBuilderImpl; older releases get a ClipContentHolder
     * instead. Either way kind becomes 26.
     */
    public CallbackAdapter(Uri contentUri, ClipDescription description, Uri linkUri) {
        if (Build.VERSION.SDK_INT >= 25) {
            this.target = new ContentInfoBuilderImpl(contentUri, description, linkUri);
        } else {
            this.target = new ClipContentHolder(contentUri, description, linkUri, 19);
        }
        this.kind = 26;
    }

    @Override
    public ContentInfoWrapper createContentInfoCompat() {
        // Requires target to be a platform ContentInfo.Builder; each call builds a fresh
        // ContentInfo and wraps it twice for the caller.
        return new ContentInfoWrapper(new PlatformContentInfo(((ContentInfo.Builder) this.target).build()));
    }

    @Override
    public void setLinkUri(Uri uri) {
        ContentInfoUtils.setLinkUri((ContentInfo.Builder) this.target, uri);
    }

    @Override
    public void setFlags(int flags) {
        ContentInfoUtils.setFlags((ContentInfo.Builder) this.target, flags);
    }

    @Override
    public void setExtras(Bundle extras) {
        ContentInfoUtils.setExtras((ContentInfo.Builder) this.target, extras);
    }

    /**
     * Target must be an AtomicReference passed in through the general constructor; each call
     * replaces whatever holder was stored before.
     */
    @Override
    public void setResult(ResultHolder result) {
        ((AtomicReference) this.target).set(result);
    }

    @Override
    public void writeParams(JsonWriter writer) throws IOException {
        // Writes a nested params object from the raw byte array in target, Base64-encoding it with
        // the DEFAULT flags.
        JsonWriter params = writer.name("params");
        params.beginObject();
        byte[] body = (byte[]) this.target;
        int size = body.length;
        String bodyEncoded = Base64.encodeToString(body, Base64.DEFAULT);
        // The size test uses the raw byte count, not the encoded length. A 500-byte body is
        // written in full under body, while a 12000-byte body is replaced by an MD5 digest of its
        // Base64 text under bodydigest.
        if (size < 10000) {
            params.name("body").value(bodyEncoded);
        } else {
            // If the digest helper returns null, no body field of either kind is written and only
            // bodylength remains.
            String bodyDigest = HashUtils.digest(bodyEncoded, "MD5");
            if (bodyDigest != null) {
                params.name("bodydigest").value(bodyDigest);
            }
        }

        // The raw byte length is always written, whichever branch ran, so readers can tell the
        // size even when the body was digested.
        params.name("bodylength").value(size);

        params.endObject();
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Object receiver = this.target;
        String loginResponse = "";
        Intrinsics.checkNotNullParameter(call, "call");

        // Each kind posts the failure value its observers expect: null for the bean-based screens,
        // an empty string for the main text, -1 for gender, and the exception message for the
        // reward and login errors. Kind 5 resumes the waiting coroutine with a failure built from
        // the exception.
        switch (this.kind) {
            case 5: {
                Object failureResponse = ResultKt.createFailure(e);
                ((Continuation) receiver).resumeWith(failureResponse);
                break;
            }
            case 9: {
                AllRecordsViewModel recordsViewModel = (AllRecordsViewModel) receiver;
                recordsViewModel.recordsData.postValue(null);
                break;
            }
            case 10: {
                // Error handling for character detail retrieval.
                e.printStackTrace();
                ((CharacterDetailViewModel) receiver).detailData.postValue(null);
                break;
            }
            case 11:
                // Error handling for updating reward status.
                e.printStackTrace();
                ((ChatChildViewModel) receiver).errorData.postValue(e.getMessage());
                break;
            case 12: {
                CheckInViewModel checkInViewModel = (CheckInViewModel) receiver;
                checkInViewModel.checkInData.postValue(null);
                break;
            }
            case 13: {
                e.printStackTrace();
                MutableLiveData errorMessage = ((LoginViewModel) receiver).errorData;
                String msg = e.getMessage();
                // A null exception message becomes an empty string, so login observers always
                // receive a non-null error text.
                if (msg != null) {
                    loginResponse = msg;
                }
                errorMessage.postValue(loginResponse);
                break;
            }
            case 14: {
                MainViewModel mainViewModel = (MainViewModel) receiver;
                mainViewModel.textData.postValue("");
                break;
            }
            case 15: {
                // Error handling for user info update.
                ((MyProfileViewModel) receiver).genderData.postValue(-1);
                break;
            }
            default: {
                ShopViewModel shopViewModel = (ShopViewModel) receiver;
                shopViewModel.packagesData.postValue(null);
                break;
            }
        }
    }

    @Override
    public Object then(TaskResult task) {
        AppSetIdClient appSetIdClient = (AppSetIdClient) this.target;
        // Successful or canceled tasks pass through untouched; only failed tasks are examined. The
        // canceled check casts to TaskImpl, so other TaskResult types fail here when unsuccessful.
        if (task.isSuccessful() || ((TaskImpl) task).canceled) {
            return task;
        }
        Exception reason = task.getException();
        if (reason instanceof ApiException) {
            int statusCode = ((ApiException) reason).getStatusCode();
            // For these four ApiException status codes the failure is swallowed and the result of
            // the delegate holder's build() is returned instead. Any other status code, or a
            // non-ApiException failure, returns the original failed task.
            if (statusCode == 43001 || statusCode == 43002 || statusCode == 43003 || statusCode == 17) {
                return ((ClipContentHolder) appSetIdClient.delegate).build();
            }
            // Codes 43000 and 15 turn into new failed tasks carrying a fixed user-facing message,
            // which replaces the original ApiException.
            if (statusCode == 43000) {
                return Tasks.forException(new Exception("Failed to get app set ID due to an internal error. Please try again later."));
            }
            if (statusCode == 15) {
                return Tasks.forException(new Exception("The operation to get app set ID timed out. Please try again later."));
            }
        }
        return task;
    }

    public CallbackAdapter(WorkDatabase_Impl workDatabase) {
        this.target = workDatabase;
        this.kind = 0;
        new EntityAdapter(workDatabase, 3);
    }

    @Override
    public Object get() {
        // Reads the package name from the context held by the ContextProvider target.
        Context context = ((Context) ((ContextProvider) this.target).context);
        String packageName = context.getPackageName();
        // A null package name is turned into an explicit NullPointerException with the
        // Provides-style message, so callers of this provider never receive null.
        if (packageName == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return packageName;
    }

    public CallbackAdapter(EnumMap initialStatuses) {
        // putAll copies the caller's entries into a new map, so later put calls on this instance
        // leave the caller's map unchanged.
        this.target = new EnumMap<ConsentType, ConsentStatus>(ConsentType.class);
        ((EnumMap<ConsentType, ConsentStatus>) this.target).putAll(initialStatuses);
        this.kind = 17;
    }

    /**
     * Ties the adapter to a character-detail view model with kind 10; the second argument is
     * ignored.
     */
    public CallbackAdapter(CharacterDetailViewModel viewModel, int unused) {
        this.target = viewModel;
        this.kind = 10;
    }

    /**
     * Fixes kind at 21 and rejects a null helper before storing it.
     */
    public CallbackAdapter(SdkHelper helper) {
        this.kind = 21;
        Intrinsics.checkNotNullParameter(helper, "helper");
        this.target = helper;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 17:
                // Kind 17 renders the consent map as "1" followed by one status value for each
                // ConsentType in enum order. Types with no entry count as UNSET, so the string
                // length is always one more than the number of consent types.
                StringBuilder emulationStatus = new StringBuilder("1");
                for (ConsentType p : ConsentType.values()) {
                    ConsentStatus status = ((EnumMap<ConsentType, ConsentStatus>) this.target).get(p);
                    if (status == null) {
                        status = ConsentStatus.UNSET;
                    }
                    emulationStatus.append(status.value);
                }
                return emulationStatus.toString();
        }
        return super.toString();
    }

    /**
     * Maps a numeric source code to a status and stores it for the type, replacing any earlier
     * entry: -30 gives TCF, -20 and 0 give API, -10 gives MANIFEST, 30 gives INITIALIZATION, and
     * any other value, such as 10, stores UNSET.
     */
    public void setConsentFromCode(ConsentType consentType, int priority) {
        ConsentStatus consentStatus = ConsentStatus.UNSET;
        if (priority != -30) {
            if (priority != -20) {
                if (priority != -10) {
                    if (priority != 0) {
                        if (priority == 30) {
                            consentStatus = ConsentStatus.INITIALIZATION;
                        }
                    } else consentStatus = ConsentStatus.API;
                } else consentStatus = ConsentStatus.MANIFEST;
            } else consentStatus = ConsentStatus.API;
        } else consentStatus = ConsentStatus.TCF;

        ((EnumMap<ConsentType, ConsentStatus>) this.target).put(consentType, consentStatus);
    }

    public void putConsentStatus(ConsentType consentType, ConsentStatus consentStatus) {
        ((EnumMap<ConsentType, ConsentStatus>) this.target).put(consentType, consentStatus);
    }

    /**
     * Target must be a Service; the logger is made ready before it is returned.
     */
    public EventLogger getMeasurement() {
        EventLogger service = MeasurementManager.getInstance((Service) this.target, null, null).logger;
        MeasurementManager.ensureInitialized(service);
        return service;
    }

    @Override
    public void logEvent(Bundle extras, String origin, String name) {
        // Events need an origin. With an empty or null origin nothing is logged as an event; the
        // name is reported as an error instead, and only when the context has a manager.
        boolean empty = TextUtils.isEmpty(origin);
        MeasurementContext context = (MeasurementContext) this.target;
        if (empty) {
            MeasurementManager measurementManager = context.manager;
            if (measurementManager != null) {
                EventLogger eventLogger = measurementManager.logger;
                MeasurementManager.ensureInitialized(eventLogger);
                eventLogger.error.messageWithArg(name, "AppId not known when logging event");
            }
        } else {
            // Logging is handed off to the context's worker as a task that holds this adapter, the
            // origin, the name and the extras, so it happens later rather than on the caller's
            // thread.
            context.getWorker().enqueue(new LogEventTask(this, origin, name, extras));
        }
    }

    public void logEventWithParams(int eventId, String message, List args, boolean monitored, boolean local) {
        // The event id becomes an index into EventTypeMap.ordinalMap, whose value 1 to 4 picks the
        // sink; any other value falls to verbose.
        int index = EventCategory.indexOf(eventId);
        MeasurementHost host = (MeasurementService) this.target;
        LogSink logger = switch (EventTypeMap.ordinalMap[index]) {
            case 1 -> host.getLog().info;
            // For errors and warnings, monitored wins over local. monitored=true picks the
            // monitored sink whatever local is, and otherwise local=false picks the remote sink
            // and local=true the plain one.
            case 2 -> monitored ? host.getLog().errorMonitored : (!local ? host.getLog().errorRemote : host.getLog().error);
            case 3 -> monitored ? host.getLog().warningMonitored : (!local ? host.getLog().warningRemote : host.getLog().warning);
            case 4 -> host.getLog().debug;
            default -> host.getLog().verbose;
        };

        // Up to three arguments are forwarded alongside the message. An empty list, or a list of
        // four or more, logs only the message and drops the arguments.
        switch (args.size()) {
            case 1:
                logger.messageWithArg(args.get(0), message);
                break;
            case 2:
                logger.messageWithTwoArgs(args.get(0), message, args.get(1));
                break;
            case 3:
                logger.messageWithThreeArgs(message, args.get(0), args.get(1), args.get(2));
                break;
            default:
                logger.message(message);
                break;
        }
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // defaultReward is the value posted when a reward reply carries no amount, and gender
        // stays null unless the profile-update reply holds one.
        int defaultReward = 0;
        Integer gender = null;
        Object block = this.target;
        String empty = "";
        Intrinsics.checkNotNullParameter(call, "call");
        switch (this.kind) {
            case 5: {
                ResponseBody body = response.body();
                // A missing response body is parsed as an empty string rather than skipped, so the
                // parser's result for empty input decides what gets posted.
                String json = body != null ? body.string() : empty;
                ResultData purchaseResult = GsonUtil.INSTANCE.jsonToObject(json, UserPurchaseBean.class);
                ((Continuation) block).resumeWith(purchaseResult);
                return;
            }
            case 9: {
                ResponseBody body = response.body();
                String json = body != null ? body.string() : empty;
                ResultData result = GsonUtil.INSTANCE.jsonToObject(json, AllRecordsBean.class);
                int code = result.getCode();
                AllRecordsViewModel model = (AllRecordsViewModel) block;
                // Only code 2000 posts the parsed records; every other code posts null, as the
                // failure path does.
                if (code == 2000) {
                    model.recordsData.postValue((AllRecordsBean) result.getData());
                } else {
                    model.recordsData.postValue(null);
                }
                return;
            }
            case 10: {
                ResponseBody body = response.body();
                String json = body != null ? body.string() : empty;
                ResultData result = GsonUtil.INSTANCE.jsonToObject(json, CharacterDetailBean.class);
                int code = result.getCode();
                CharacterDetailViewModel model = (CharacterDetailViewModel) block;
                if (code == 2000) {
                    model.detailData.postValue((CharacterDetailBean) result.getData());
                } else {
                    model.detailData.postValue(null);
                }
                return;
            }
            case 11: {
                ResponseBody body = response.body();
                String json = body != null ? body.string() : empty;
                ResultData result = GsonUtil.INSTANCE.jsonToObject(json, UserRewardBean.class);
                int code = result.getCode();
                ChatChildViewModel model = (ChatChildViewModel) block;
                if (code == 2000) {
                    // A success code with no data is reported as a missing-data error from app
                    // resources rather than as a reward.
                    if (result.getData() != null) {
                        MutableLiveData rewardData = model.rewardData;
                        Integer reward = ((UserRewardBean) result.getData()).getReward();
                        // A null reward amount posts 0. The balance from the same reply is saved
                        // after the reward is posted.
                        rewardData.postValue(reward != null ? reward.intValue() : defaultReward);
                        AppContextHolder.saveBalance(((UserRewardBean) result.getData()).getBalance());
                    } else {
                        MutableLiveData errorData = model.errorData;
                        errorData.postValue(AppContextHolder.getContext().getString(R.string.data_missing));
                    }
                } else {
                    model.errorData.postValue(result.getMsg());
                }
                return;
            }
            case 12: {
                ResponseBody body = response.body();
                String json = body != null ? body.string() : empty;
                ResultData result = GsonUtil.INSTANCE.jsonToObject(json, CheckInBean.class);
                int code = result.getCode();
                CheckInViewModel model = (CheckInViewModel) block;
                // On success the check-in data is posted even when it is null, but the balance is
                // saved only when data is present.
                if (code == 2000) {
                    model.checkInData.postValue((CheckInBean) result.getData());
                    if (result.getData() != null) {
                        AppContextHolder.saveBalance(((CheckInBean) result.getData()).getBalance());
                    }
                } else {
                    model.checkInData.postValue(null);
                }
                return;
            }
            case 13: {
                ResponseBody body = response.body();
                String json = body != null ? body.string() : empty;
                ResultData result = GsonUtil.INSTANCE.jsonToObject(json, LoginBean.class);
                int code = result.getCode();
                LoginViewModel model = (LoginViewModel) block;
                // Code 4103 gets the localized login-refused text; any other non-2000 code posts
                // the server's own message.
                if (code != 2000) {
                    if (code != 4103) {
                        model.errorData.postValue(result.getMsg());
                    } else {
                        MutableLiveData errorData = model.errorData;
                        errorData.postValue(AppContextHolder.getContext().getString(R.string.login_refused));
                    }
                } else {
                    LoginBean login = (LoginBean) result.getData();
                    if (login != null) {
                        // The login fields are copied into the shared App.userInfo before coins
                        // and VIP status are posted from it. The id and token are persisted before
                        // loginData is posted, so observers of loginData find them already stored.
                        GlobalUserInfoBean userInfo = App.userInfo;
                        userInfo.setId(login.getId());
                        userInfo.setNickname(login.getNickname());
                        userInfo.setBalance(login.getBalance());
                        userInfo.setToken(login.getToken());
                        userInfo.setEnv(login.getEnv());
                        userInfo.setFirst_login(login.getFirst_login());
                        userInfo.set_vip(login.is_vip());
                        userInfo.setShow_first_discount(login.getShow_first_discount());
                        App.coins.postValue(userInfo.getBalance());
                        App.vipLiveData.postValue(userInfo.is_vip());
                        int id = login.getId();
                        SystemPrefs.saveUserId(id);
                        SystemPrefs.putString("data_store_key_of_token", login.getToken());
                        model.loginData.postValue(login);
                    } else {
                        MutableLiveData errorData = model.errorData;
                        errorData.postValue(AppContextHolder.getContext().getString(R.string.data_missing));
                    }
                }
                return;
            }
            case 14: {
                ResponseBody body = response.body();
                String json = body != null ? body.string() : "";
                ResultData result = GsonUtil.INSTANCE.jsonToList(json, String.class);
                int code = result.getCode();
                MainViewModel model = (MainViewModel) block;
                if (code == 2000) {
                    // Only the first string of a non-empty list is posted; an empty or null list
                    // and any non-2000 code post an empty string.
                    Collection items = (Collection) result.getData();
                    if (items != null && !items.isEmpty()) {
                        model.textData.postValue((String) ((List) result.getData()).get(0));
                    } else {
                        model.textData.postValue("");
                    }
                } else {
                    model.textData.postValue("");
                }
                return;
            }
            case 15: {
                ResponseBody body = response.body();
                String json = body != null ? body.string() : empty;
                ResultData result = GsonUtil.INSTANCE.jsonToObject(json, UserInfoUpdateSuccessBean.class);
                int code = result.getCode();
                // -1 is the gender stored when the reply lacks an update or gender, matching the
                // value the failure path posts.
                int genderValue = -1;
                MyProfileViewModel model = (MyProfileViewModel) block;
                if (code == 2000) {
                    MutableLiveData genderData = model.genderData;
                    UserInfoUpdateSuccessBean updateResult = (UserInfoUpdateSuccessBean) result.getData();
                    if (updateResult != null) {
                        Update update = updateResult.getUpdate();
                        if (update != null) {
                            gender = update.getGender();
                        }
                    }
                    // Observers may receive null here when the reply has no gender, while
                    // App.userInfo below gets -1 for the same case.
                    genderData.postValue(gender);
                    GlobalUserInfoBean userInfo = App.userInfo;
                    UserInfoUpdateSuccessBean savedResult = (UserInfoUpdateSuccessBean) result.getData();
                    if (savedResult != null) {
                        Update update = savedResult.getUpdate();
                        if (update != null) {
                            genderValue = update.getGender();
                        }
                    }
                    userInfo.setGender(genderValue);
                } else {
                    model.genderData.postValue(-1);
                }
                return;
            }
            default: {
                ResponseBody body = response.body();
                String json = body != null ? body.string() : empty;
                ResultData result = GsonUtil.INSTANCE.jsonToObject(json, RechargePackageBean.class);
                int code = result.getCode();
                ShopViewModel model = (ShopViewModel) block;
                if (code == 2000) {
                    model.packagesData.postValue((RechargePackageBean) result.getData());
                } else {
                    model.packagesData.postValue(null);
                }
                return;
            }
        }
    }

    @Override
    public void onMenuClosed(OptionsMenu menu, boolean allMenusAreClosing) {
        // Closing a submenu also closes the whole menu tree from its parent's root, passing false,
        // before the event goes on to the presenter's callback when one is set.
        if (menu instanceof SubOptionsMenu) {
            ((SubOptionsMenu) menu).parentMenu.getRootMenu().close(false);
        }

        MenuCallback resultCallback = ((androidx.appcompat.widget.MenuPresenterState) this.target).callback;
        if (resultCallback != null) {
            resultCallback.onMenuClosed(menu, allMenusAreClosing);
        }
    }

    @Override
    public boolean onMenuItemSelected(OptionsMenu menu) {
        androidx.appcompat.widget.MenuPresenterState presenter = (androidx.appcompat.widget.MenuPresenterState) this.target;
        OptionsMenu activeMenu = presenter.menu;
        // A selection in the presenter's own menu returns false without reaching the callback; any
        // other menu is treated as a submenu and forwarded.
        if (menu != activeMenu) {
            SubOptionsMenu subMenu = (SubOptionsMenu) menu;
            // getClass() on the item throws NullPointerException when the submenu has no item,
            // before the callback is reached.
            subMenu.item.getClass();
            MenuCallback resultCallback = presenter.callback;
            return resultCallback != null ? resultCallback.onMenuItemSelected(menu) : false;
        }
        return false;
    }

    @Override
    public void zza(final Throwable error) {
        // Each failure is reported to the crash reporter and logged as an sgf event that carries
        // the error message and the current request count.
        AdsServices.instance.crashReporter.zzw(error, "SignalGeneratorImpl.initializeWebViewForSignalCollection");
        SignalCollector context = (SignalCollector) this.target;
        AtomicInteger requestCount;
        AdEventLogger.logSignalEvent(context.eventContext, "sgf", new Pair<>("sgf_reason", error.getMessage()), new Pair<>("se", "query_g"), new Pair<>("ad_format", "BANNER"), new Pair<>("rtype", Integer.toString(6)), new Pair<>("scar", "true"), new Pair<>("sgi_rn", Integer.toString((requestCount = context.requestCount).get())));
        SdkLog.flush();

        final zzbcc zzjB = zzbcl.zzjB;
        final AdsSettingsHolder settings = AdsSettingsHolder.instance;
        // Retries happen only while the first flag is on and the collector is not yet initialized.
        // The count goes up on every such failure, and a retry runs only if its old value is below
        // the limit flag. With a limit of 3, failures seen at counts 0, 1 and 2 retry, and the one
        // at count 3 does not.
        if ((Boolean) settings.flagStore.zza(zzjB) && !context.initialized.get()) {
            final int value = requestCount.getAndIncrement();
            final zzbcc zzjC = zzbcl.zzjC;
            if (value < (Integer) settings.flagStore.zza(zzjC)) {
                context.retryInitialization();
            }
        }
    }

    @Override
    public void zzb(Object value) {
        SignalResult signalResult = (SignalResult) value;
        SdkLog.info("Initialized webview successfully for SDKCore.");
        final zzbcc zzjB = zzbcl.zzjB;
        final AdsSettingsHolder settings = AdsSettingsHolder.instance;
        // With the flag off, success is only logged as text: no sgs event is sent and initialized
        // stays false.
        if ((Boolean) settings.flagStore.zza(zzjB)) {
            SignalCollector collector = (SignalCollector) this.target;
            AdEventLogger.logSignalEvent(
                    collector.eventContext,
                    "sgs",
                    new Pair<>("se", "query_g"),
                    new Pair<>("ad_format", "BANNER"),
                    new Pair<>("rtype", String.valueOf(6)),
                    new Pair<>("scar", "true"),
                    new Pair<>("sgi_rn", String.valueOf(collector.requestCount.get()))
            );
            // Setting initialized here is what stops the failure path from starting further
            // retries.
            collector.initialized.set(true);
        }
    }

    @Override
    public void onUserEarnedReward(RewardItem item) {
        Object receiver = this.target;
        switch (this.kind) {
            // Kind 7 expects a MainActivity target and starts the main reward request on the IO
            // dispatcher in the view model's scope. Nothing is launched while the activity has no
            // view model.
            case 7: {
                MainViewModel mainViewModel = (MainViewModel) ((MainActivity) receiver).viewModel;
                if (mainViewModel != null) {
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(mainViewModel), Dispatchers.getIO(), 0, new MainRewardRequest(true, mainViewModel, null), 2);
                }
                return;
            }
            default: {
                ChatsChildFragment fragment = (ChatsChildFragment) receiver;
                // The fragment's flag is set before the view model check, so it becomes true even
                // when no reward request can be launched.
                fragment.rewardEarned = true;
                ChatChildViewModel childViewModel = (ChatChildViewModel) fragment.viewModel;
                if (childViewModel != null) {
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(childViewModel), Dispatchers.getIO(), 0, new AdRewardRequest(childViewModel, null), 2);
                }
                return;
            }
        }
    }

    /**
     * The downstream is wrapped and collection is forwarded to the target flow. The suspension
     * marker is returned unchanged so the caller suspends; otherwise kotlin.Unit.INSTANCE is returned in place
     * of the inner result.
     */
    @Override
    public Object collect(FlowCollector downstream, Continuation continuation) {
        // The downstream collector is wrapped in a ForeverStoreAccessor built with mode 2 before
        // being passed to the target flow.
        ForeverStoreAccessor collector = new ForeverStoreAccessor(downstream, 2);
        Object result = ((Flow) this.target).collect(collector, continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
