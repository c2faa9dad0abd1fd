/*
 * Acts as one adapter class that plays many unrelated callback roles, chosen by the integer kind,
 * each working on the object held in target. Each constructor fixes kind and target, either from
 * arguments or by building the target for that kind. Each callback casts target to the type its
 * role expects, so a callback reached through a holder of another kind fails with a
 * ClassCastException. The HTTP callbacks switch on kind: kinds 9 to 15 each feed one view model,
 * and every other kind falls through to the role-search view model. The other callbacks forward to
 * WebView boundary objects, ad request and overlay state, window insets, a flow, a pager screen or
 * a shared set of libraries.
 */
package library.version;

import accessibility.NodeInfo;
import accessibility.NodeProvider;
import accessibility.NodeProvider26;

import adclient.AdClient;

import ads.AdRequestParams;
import ads.AdsSettings;

import app.datastore.ForeverStoreAccessor;

import boundary.BoundaryProxies;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.MutableLiveData;

import com.google.ads.mediation.admob.AdMobAdapter;
import adsconfig.zzbcl;
import adsconfig.zzbzw;
import com.google.android.gms.internal.ads.zzfol;
import com.google.android.gms.internal.ads.zzfta;
import com.google.android.gms.internal.ads.zzftb;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.solranor.aichat.R;
import com.solranor.aichat.base.App;
import com.solranor.aichat.model.ChatChildDataBean;
import com.solranor.aichat.model.DeleteAccountBean;
import com.solranor.aichat.model.FavoriteBean;
import com.solranor.aichat.model.GlobalUserInfoBean;
import com.solranor.aichat.model.ResultData;
import com.solranor.aichat.model.RoleSearchBean;
import com.solranor.aichat.model.SignDataBean;
import com.solranor.aichat.model.Update;
import com.solranor.aichat.model.UserInfoUpdateSuccessBean;
import com.solranor.aichat.utils.GsonUtil;
import com.solranor.aichat.view.CardActivity;
import com.solranor.aichat.viewmodel.CharacterDetailViewModel;
import com.solranor.aichat.viewmodel.ChatChildViewModel;
import com.solranor.aichat.viewmodel.ChatSettingViewModel;
import com.solranor.aichat.viewmodel.CheckInViewModel;
import com.solranor.aichat.viewmodel.LoginViewModel;
import com.solranor.aichat.viewmodel.MainViewModel;
import com.solranor.aichat.viewmodel.MyProfileViewModel;
import com.solranor.aichat.viewmodel.RoleSearchViewModel;
import com.youth.banner.listener.OnPageChangeListener;

import appcontext.AppContextHolder;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import dispatch.DispatchRunnable;

import okhttp3.Call;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import insets.InsetsControllerImpl;
import insets.InsetsControllerImpl23;
import insets.InsetsControllerImpl26;
import insets.InsetsListener;
import insets.ViewInsetsHelper;
import insets.ViewState;
import insets.WindowInsetsWrapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;

import org.chromium.support_lib_boundary.DropDataContentProviderBoundaryInterface;
import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;

import overlay.OverlayController;

import scheduler.TaskScheduler;

import sdk.FacebookSdk;

import services.ErrorLogger;
import services.EventLogger;
import services.FetchCallback;
import services.FetchHandler;
import services.TimedPool;

import support.HelperDelegate;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import androidx.core.util.ObjectsCompat;

import webkit.ProviderFactory;

public class ProxyHolder implements Flow, OnPageChangeListener, Callback, ConsentInformation.OnConsentInfoUpdateFailureListener, ErrorLogger, FetchCallback, zzfol, ProviderFactory, zzftb, InsetsListener {

  /**
   * Shared static reference; volatile makes a newly stored holder visible to other threads without
   * locking.
   */
  public static volatile ProxyHolder instance;


  // Selects which of the roles this instance plays; target is the object that role works on.
  public final int kind;
  /**
   * Assigned exactly once in every constructor and never replaced, so a holder's role cannot
   * change after it is built.
   */
  public final Object target;

  public ProxyHolder(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }


  @Override
  public void logError(Bundle bundle, String appId, String origin) {
    EventLogger logger = (EventLogger) target;
    // Only client-side calls with an empty or null appId are accepted; any other appId throws
    // instead of logging.
    if (!TextUtils.isEmpty(appId)) {
      throw new IllegalStateException("Unexpected call on client side");
    } else {
      long currentTimeMillis = System.currentTimeMillis();
      // Logs the bundle as an "_err" event with origin "auto", stamped with the current wall-clock
      // time; the origin argument is not used.
      logger.logEvent("auto", "_err", bundle, true, true, currentTimeMillis);
    }
  }

  @Override
  public StaticsBoundaryInterface getStatics() {
    // Each factory call goes to the wrapped boundary factory, and the returned object is adapted
    // to the expected boundary interface through BoundaryProxies.castTo.
    return BoundaryProxies.castTo(StaticsBoundaryInterface.class,
        ( (WebViewProviderFactoryBoundaryInterface) this.target).getStatics());
  }

  @Override
  public WebViewProviderBoundaryInterface createWebView(WebView webView) {
    return BoundaryProxies.castTo(WebViewProviderBoundaryInterface.class,
        ((WebViewProviderFactoryBoundaryInterface) this.target).createWebView(webView));
  }

  @Override
  public DropDataContentProviderBoundaryInterface getDropDataProvider() {
    return BoundaryProxies.castTo(DropDataContentProviderBoundaryInterface.class,
        ((WebViewProviderFactoryBoundaryInterface) target).getDropDataProvider());
  }

  @Override
  public String[] getSupportedFeatures() {
    // Returned unchanged, because a string array needs no boundary adaptation.
    return ((WebViewProviderFactoryBoundaryInterface) this.target).getSupportedFeatures();
  }


  @Override
  public void onFetched(String key, int status, IOException error, byte[] data, Map headers) {
    ((FetchHandler) target).handleFetch(key, status, error, data, headers);
  }


  /**
   * Used with kind 7, whose constructor built the AdRequestParams and added one test device ID.
   */
  public void addNetworkExtrasBundle(Bundle bundle) {
    AdRequestParams params = (AdRequestParams) target;
    String name = AdMobAdapter.class.getName();
    // The extras bundle is stored under the adapter's fully qualified class name.
    params.networkExtras.putBundle(name, bundle);
    if (AdMobAdapter.class.equals(AdMobAdapter.class) && bundle.getBoolean("_emulatorLiveAds")) {
      // When the bundle sets "_emulatorLiveAds", the test device ID added by the kind 7
      // constructor is removed again.
      params.testDevices.remove("B3EEABB8EE11C2BE770B684D95219ECB");
    }
  }


  public boolean performAction(int virtualViewId, int action, Bundle arguments) {
    // Always returns false, so no action on a virtual view counts as handled here.
    return false;
  }


  public NodeInfo createNodeInfo(int virtualViewId) {
    // Returns no node for any virtual view ID.
    return null;
  }

  public NodeInfo findFocus(int focus) {
    return null;
  }


  @Override
  public void onResponse(Call call, Response response) throws IOException {
    // Empty-string fallback, used when a response has no body; in case 15 it also stands for a
    // missing birth date.
    String text = "";
    Object target = this.target;
    int kind = this.kind;
    switch (kind) {
      case 9:
        ResponseBody cancelBody = response.body();
        // The body is read as a list-shaped result, and only its code and message are used; a code
        // of 2000 marks success in every case below.
        String cancelJson = cancelBody != null ? cancelBody.string() : text;
        ResultData cancelReply = GsonUtil.INSTANCE.jsonToList(cancelJson, String.class);
        int cancelCode = cancelReply.getCode();
        CharacterDetailViewModel characterDetailViewModel = (CharacterDetailViewModel) target;
        if (cancelCode == 2000) {
          // On success the success code itself is posted, rather than any data from the body.
          characterDetailViewModel.cancelCollectLiveData.postValue(2000);
          return;
        }
        characterDetailViewModel.errorMessage.postValue(cancelReply.getMsg());
        return;
      case 10:
        ResponseBody chatListBody = response.body();
        String chatListJson = chatListBody != null ? chatListBody.string() : text;
        ResultData chatListReply = GsonUtil.INSTANCE.jsonToObject(chatListJson, ChatChildDataBean.class);
        int chatListCode = chatListReply.getCode();
        ChatChildViewModel chatChildViewModel = (ChatChildViewModel) target;
        if (chatListCode == 2000) {
          chatChildViewModel.chatData.postValue((ChatChildDataBean) chatListReply.getData());
          return;
        }
        // Any non-2000 code posts null, so observers get the same value they get after a network
        // failure.
        chatChildViewModel.chatData.postValue(null);
        return;
      case 11:
        ResponseBody deleteBody = response.body();
        String deleteJson = deleteBody != null ? deleteBody.string() : text;
        ResultData deleteReply = GsonUtil.INSTANCE.jsonToObject(deleteJson, DeleteAccountBean.class);
        int deleteCode = deleteReply.getCode();
        ChatSettingViewModel chatSettingViewModel = (ChatSettingViewModel) target;
        if (deleteCode == 2000) {
          MutableLiveData deleteMessage = chatSettingViewModel.deleteMessage;
          DeleteAccountBean deleteAccountBean = (DeleteAccountBean) deleteReply.getData();
          // Uses the server's message when present and falls back to a localized string, so a
          // successful delete always posts non-null text.
          String message = deleteAccountBean != null ? deleteAccountBean.getMessage() : null;
          if (message == null) {
            message = AppContextHolder.getContext().getString(R.string.account_deleted);
          }
          deleteMessage.postValue(message);
          return;
        }
        chatSettingViewModel.errorMessage.postValue(deleteReply.getMsg());
        return;
      case 12:
        ResponseBody signBody = response.body();
        String signJson = signBody != null ? signBody.string() : text;
        ResultData signReply = GsonUtil.INSTANCE.jsonToObject(signJson, SignDataBean.class);
        int signCode = signReply.getCode();
        CheckInViewModel checkInViewModel = (CheckInViewModel) target;
        if (signCode == 2000) {
          checkInViewModel.signData.postValue((SignDataBean) signReply.getData());
          return;
        }
        checkInViewModel.signData.postValue(null);
        return;
      case 13:
        ResponseBody textBody = response.body();
        String textJson = textBody != null ? textBody.string() : "";
        ResultData textReply = GsonUtil.INSTANCE.jsonToList(textJson, String.class);
        int textCode = textReply.getCode();
        LoginViewModel loginViewModel = (LoginViewModel) target;
        if (textCode == 2000) {
          // Posts the first string of the data list; a null or empty list, or a non-2000 code,
          // posts "" instead.
          if (textReply.getData() == null || ((Collection) textReply.getData()).isEmpty()) {
            loginViewModel.loginResult.postValue("");
            return;
          } else {
            loginViewModel.loginResult.postValue((String) ((List) textReply.getData()).get(0));
            return;
          }
        }
        loginViewModel.loginResult.postValue("");
        return;
      case 14:
        ResponseBody favoriteBody = response.body();
        // Same empty-body fallback as the other cases, written as a null check after the read.
        String favoriteJson = favoriteBody != null ? favoriteBody.string() : null;
        if (favoriteJson == null) {
          favoriteJson = text;
        }
        ResultData favoriteReply = GsonUtil.INSTANCE.jsonToObject(favoriteJson, FavoriteBean.class);
        int favoriteCode = favoriteReply.getCode();
        MainViewModel mainViewModel = (MainViewModel) target;
        if (favoriteCode == 2000) {
          MutableLiveData favoriteList = mainViewModel.favoriteList;
          FavoriteBean favoriteBean = (FavoriteBean) favoriteReply.getData();
          // On success the list inside the bean is posted, which can be null when the bean is
          // missing; on failure an empty list is posted instead.
          favoriteList.postValue(favoriteBean != null ? favoriteBean.getList() : null);
          return;
        }
        mainViewModel.favoriteList.postValue(new ArrayList<>());
        return;
      case 15:
        ResponseBody birthBody = response.body();
        String birthJson = birthBody != null ? birthBody.string() : text;
        ResultData birthReply = GsonUtil.INSTANCE.jsonToObject(birthJson, UserInfoUpdateSuccessBean.class);
        int birthCode = birthReply.getCode();
        MyProfileViewModel myProfileViewModel = (MyProfileViewModel) target;
        if (birthCode == 2000) {
          MutableLiveData birthData = myProfileViewModel.birth;
          UserInfoUpdateSuccessBean updateResult = (UserInfoUpdateSuccessBean) birthReply.getData();
          // The view model receives the new birth date, or null if the reply lacks one, while the
          // global user info receives it or "".
          String newBirth = null;
          Update update = updateResult != null ? updateResult.getUpdate() : null;
          if (update != null) {
            newBirth = update.getBirth();
          }
          birthData.postValue(newBirth);
          GlobalUserInfoBean globalUserInfoBean = App.userInfo;
          UserInfoUpdateSuccessBean savedUpdate = (UserInfoUpdateSuccessBean) birthReply.getData();
          Update savedBirthUpdate = savedUpdate != null ? savedUpdate.getUpdate() : null;
          if (savedBirthUpdate != null) {
            String birth = savedBirthUpdate.getBirth();
            if (birth != null) {
              text = birth;
            }
          }
          // Example: a reply with update.birth "1990-01-01" stores that value; a reply with no
          // update stores "", so the global field is never set to null.
          globalUserInfoBean.setBirth(text);
          return;
        }
        myProfileViewModel.birth.postValue(text);
        return;
      default:
        // Reached for every kind other than 9 to 15 and handled as a role search.
        ResponseBody searchBody = response.body();
        String searchJson = searchBody != null ? searchBody.string() : text;
        ResultData searchReply = GsonUtil.INSTANCE.jsonToObject(searchJson, RoleSearchBean.class);
        int searchCode = searchReply.getCode();
        RoleSearchViewModel roleSearchViewModel = (RoleSearchViewModel) target;
        if (searchCode == 2000) {
          roleSearchViewModel.searchResult.postValue((RoleSearchBean) searchReply.getData());
          return;
        }
        roleSearchViewModel.searchResult.postValue(null);
        return;
    }
  }

  @Override
  public void onFailure(Call call, IOException e) {
    Object target = this.target;
    int kind = this.kind;
    switch (kind) {
      case 9:
        MutableLiveData liveData = ((CharacterDetailViewModel) target).errorMessage;
        // Falls back to "error" when the exception carries no message.
        String message = e.getMessage();
        if (message == null) {
          message = "error";
        }
        liveData.postValue(message);
        return;
      case 10:
        ((ChatChildViewModel) target).chatData.postValue(null);
        return;
      case 11:
        ((ChatSettingViewModel) target).errorMessage.postValue(e.getMessage());
        return;
      case 12:
        ((CheckInViewModel) target).signData.postValue(null);
        return;
      case 13:
        ((LoginViewModel) target).loginResult.postValue("");
        return;
      case 14:
        ((MainViewModel) target).favoriteList.postValue(new ArrayList<>());
        return;
      case 15:
        ((MyProfileViewModel) target).birth.postValue("");
        return;
      default:
        e.printStackTrace();
        ((RoleSearchViewModel) target).searchResult.postValue(null);
        return;
    }
  }

  /**
   * Picks the insets controller that matches the running API level: from 30 it wraps the window's
   * own controller and records the window on it, 26 to 29 and 23 to 25 each use their own
   * implementation, and lower levels use the window-and-view form.
   */
  public ProxyHolder(Window window, View view) {
    this.kind = 26;
    WindowInsetsController insetsController;
    if (Build.VERSION.SDK_INT >= 30) {
      insetsController = window.getInsetsController();
      InsetsControllerImpl controller = new InsetsControllerImpl(insetsController);
      controller.window = window;
      this.target = controller;
    } else if (Build.VERSION.SDK_INT >= 26) {
      this.target = new InsetsControllerImpl26(window, view);
    } else if (Build.VERSION.SDK_INT >= 23) {
      this.target = new InsetsControllerImpl23(window, view);
    } else {
      this.target = new InsetsControllerImpl(window, view);
    }
  }

  // Builds the target object for the given kind; unlisted kinds hold a HashSet.
  public ProxyHolder(int kind) {
    this.kind = kind;
    Object provider;
    switch (kind) {
      // Kind 1 starts as an empty list.
      case 1:
        this.target = new ArrayList();
        return;

      case 7:
        AdRequestParams params = new AdRequestParams();
        this.target = params;
        // The request starts with this test device, which addNetworkExtrasBundle can remove later.
        params.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");
        return;

      case 18:
        // Opens the named preferences file in private mode through the Facebook SDK application
        // context, so that SDK must already hold a context.
        SharedPreferences sharedPreferences = FacebookSdk.getApplicationContext()
            .getSharedPreferences("com.facebook.AccessTokenManager.SharedPreferences", Context.MODE_PRIVATE);
        this.target = sharedPreferences;
        return;

      case 27:
        if (Build.VERSION.SDK_INT >= 26) {
          // The provider gets this holder while target is still unassigned; which class is used
          // depends on whether the API level is at least 26.
          provider = new NodeProvider26(this);
        } else {
          provider = new NodeProvider(this);
        }
        this.target = provider;
        return;

      case 29:
        TimeUnit timeUnit = TimeUnit.MINUTES;
        // Builds a pool on the shared scheduler, with minutes as its time unit.
        TimedPool pool = new TimedPool(TaskScheduler.instance, timeUnit);
        this.target = pool;
        return;

      default:
        // Any other kind, including the one read by getLibraries, holds an empty HashSet.
        this.target = new HashSet();
        return;
    }
  }

  public ProxyHolder(HelperDelegate helper) {
    this.kind = 22;
    // Kind 22 holds the helper as given.
    this.target = helper;
  }

  @Override
  public void zza(zzfta event) {
    OverlayController controller = (OverlayController) target;
    // Event text is stored as the overlay token only when it is non-empty and the flag read from
    // the ads settings store is false.
    if (!TextUtils.isEmpty(event.zzb()) && !((Boolean) AdsSettings.instance.flagStore.zza(zzbcl.zzlq)).booleanValue()) {
      controller.overlayToken = event.zzb();
    }
    switch (event.zza()) {
      case 8152:
        // Codes 8152, 8153 and 8155 each dispatch one named event with an empty parameter map on
        // an executor, so the controller is not called on this thread.
        zzbzw.zzf.execute(new DispatchRunnable(controller, "onLMDOverlayOpened", new HashMap(), 12));
        return;
      case 8153:
        zzbzw.zzf.execute(new DispatchRunnable(controller, "onLMDOverlayClicked", new HashMap(), 12));
        return;
      case 8155:
        zzbzw.zzf.execute(new DispatchRunnable(controller, "onLMDOverlayClose", new HashMap(), 12));
        return;
      case 8157:
        // Code 8157 clears the token and data and marks the overlay as not showing, without
        // dispatching anything.
        controller.overlayToken = null;
        controller.overlayData = null;
        controller.showing = false;
        return;
      case 8160:
      case 8161:
      case 8162:
        HashMap hashMap = new HashMap();
        // Codes 8160 to 8162 share one failure event, which carries the numeric code as the
        // "error" parameter, for example "8161"; every other code is ignored.
        hashMap.put("error", String.valueOf(event.zza()));
        zzbzw.zzf.execute(new DispatchRunnable(controller, "onLMDOverlayFailedToOpen", hashMap, 12));
        return;
      default:
        return;
    }
  }

  public ProxyHolder(AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
    this.kind = 2;
    // Only the first view is kept; the second argument is not stored.
    this.target = appCompatTextView;
  }

  @Override
  public WindowInsetsWrapper onApplyInsets(View view, WindowInsetsWrapper insets) {
    CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) target;
    WeakHashMap registry = ViewState.registry;
    WindowInsetsWrapper appliedInsets = null;
    // Insets are recorded only for a layout that fits system windows; otherwise null is recorded.
    if (ViewInsetsHelper.fitsSystemWindows(collapsingToolbarLayout)){
      appliedInsets = insets;
    }
    // A layout is requested only when the recorded value changes, so repeated identical insets do
    // not trigger new layout passes.
    if (!ObjectsCompat.equals(registry.get(collapsingToolbarLayout), appliedInsets)) {
      registry.put(collapsingToolbarLayout, appliedInsets);
      collapsingToolbarLayout.requestLayout();
    }
    // The insets are always returned consumed, whatever was recorded.
    return insets.impl.consume();
  }


  @Override
  public void zza(int event, long startTime) {
    ((AdClient) target).latencyReporter.zzd(event, System.currentTimeMillis() - startTime);
  }

  @Override
  public void zzb(int event, long startTime, String detail) {
    ((AdClient) target).latencyReporter.zze(event, System.currentTimeMillis() - startTime, detail);
  }



  @Override
  public String toString() {
    switch (this.kind) {
      case 17:
        // Kind 17 treats target as a string and wraps it in angle brackets, so "abc" prints as
        // "<abc>"; other kinds use the default form.
        StringBuilder sb = new StringBuilder("<");
        sb.append((String) target);
        sb.append('>');
        return sb.toString();
      default:
        return super.toString();
    }
  }


  @Override
  public Object collect(FlowCollector collector, Continuation continuation) {
    // Collects the wrapped flow through a ForeverStoreAccessor built with mode 1; the suspension
    // marker is passed on so the caller can resume later, and any other result becomes Unit.
    Object result = ((Flow) target).collect(new ForeverStoreAccessor(collector, 1), continuation);
    return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
  }


  @Override
  public void onPageScrollStateChanged(int state) {
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
  }


  @Override
  public void onPageSelected(int position) {
    // When a page is selected, the position is stored first, and then the image and unlock state
    // are updated for that same position.
    CardActivity cardActivity = (CardActivity) this.target;
    cardActivity.currentPosition = position;
    cardActivity.loadImage(position);
    cardActivity.updateUnlockState(position);
  }

  public Set getLibraries() {
    Set unmodifiableSet;
    HashSet hashSet = (HashSet) target;
    // Wraps the set while holding its lock, the same lock LibraryVersionList takes; the wrapper is
    // a read-only live view, so later additions show through it.
    synchronized (hashSet) {
      unmodifiableSet = Collections.unmodifiableSet(hashSet);
    }
    return unmodifiableSet;
  }

  /**
   * Kind 6 (login screen): the consent information could not be brought up to date. Nothing changes;
   * ads stay off until a later start learns otherwise.
   */
  @Override
  public void onConsentInfoUpdateFailure(FormError formError) {
  }

}
