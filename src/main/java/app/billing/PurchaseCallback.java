/*
 * Drives one in-app purchase of a single product through BillingManager's shared client and
 * reports progress on the screen that started it. After a successful connection it queries that
 * product's details and launches the purchase flow with the first result. Once purchases update
 * successfully, it starts a reporting job in the screen's view model on the IO dispatcher.
 * Failures hide the screen's loading indicator and show a short toast through the shared
 * ToastSlot. The main-screen kind also ends the billing connection and clears BillingManager's
 * client and pending callback after a failed launch, a failed or empty details query, and any
 * purchase update.
 */
package app.billing;

import android.widget.Toast;

import androidx.lifecycle.ViewModelKt;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.solranor.aichat.R;
import com.solranor.aichat.base.App;
import com.solranor.aichat.base.BaseActivity;
import com.solranor.aichat.view.ChatsActivity;
import com.solranor.aichat.view.MainActivity;
import com.solranor.aichat.view.ShopActivity;
import com.solranor.aichat.viewmodel.ChatsViewModel;
import com.solranor.aichat.viewmodel.MainViewModel;
import com.solranor.aichat.viewmodel.ShopViewModel;

import java.util.List;

import appcontext.AppContextHolder;
import callbacks.BillingCallback;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import com.solranor.aichat.view.OnSaleActivity;
import com.solranor.aichat.viewmodel.OnSaleViewModel;
import app.api.request.PurchaseReportJob;
import listeners.ProductDetailsListener;
import kotlin.collections.CollectionsKt;
import payments.BillingManager;
import app.api.request.ChatPurchaseReporter;
import app.api.request.PurchaseVerifier;
import app.api.request.ShopPurchaseReporter;

/**
 * Billing callback for a single product; kind selects the hosting screen:
 * 0 chats, 1 main, 3 on-sale (VIP offer), anything else shop.
 */
public final class PurchaseCallback extends BillingCallback {

    /**
     * Read by every callback to pick its branch, and it decides which activity subclass activity
     * is cast to. It must therefore match the screen passed in.
     */
    public final int kind;
    /**
     * The screen that started the purchase; its loading indicator, strings and view model are used
     * from here.
     */
    public final BaseActivity activity;
    /**
     * The single product that is queried, bought, and handed to the reporting job.
     */
    public final String productId;

    public PurchaseCallback(int kind, BaseActivity activity, String productId) {
        super();
        this.kind = kind;
        this.activity = activity;
        this.productId = productId;
    }

    /**
     * On success, every kind builds the same one-product in-app query. On failure, it hides
     * loading and shows the connection-failure string resource.
     */
    @Override
    public final void onConnectionResult(boolean success) {
        int i = this.kind;
        BaseActivity obj = this.activity;
        String productId = this.productId;
        switch (i) {
            case 0:
                if (success) {
                    // Product type "inapp" asks for a one-time product, and the product list holds
                    // only this id.
                    QueryProductDetailsParams.Product buildProduct = QueryProductDetailsParams.Product.newBuilder().setProductId(productId).setProductType("inapp").build();
                    QueryProductDetailsParams build = QueryProductDetailsParams.newBuilder().setProductList(CollectionsKt.listOf(new QueryProductDetailsParams.Product[]{buildProduct})).build();
                    BillingClient billingClient = BillingManager.client;
                    // If BillingManager.client has already been cleared, nothing is queried and no
                    // message is shown.
                    if (billingClient != null) {
                        billingClient.queryProductDetailsAsync(build, new ProductDetailsListener(2));
                        return;
                    }
                    return;
                } else {
                    // Kind 0 requires activity to be a ChatsActivity; any other screen fails at
                    // this cast.
                    ChatsActivity chatsActivity = (ChatsActivity) obj;
                    chatsActivity.hideLoading();
                    String string = chatsActivity.getString(2131820732);
                    App app = AppContextHolder.getApp();
                    // Replace any toast still showing with the new one
                    Toast previous = com.solranor.aichat.ToastSlot.current;
                    if (previous != null) {
                        previous.cancel();
                    }
                    com.solranor.aichat.ToastSlot.current = new Toast(app);
                    // Length 0 is Toast.LENGTH_SHORT. The toast uses the application context from
                    // AppContextHolder, not the activity, and is kept in ToastSlot so the next
                    // message can cancel it.
                    Toast toast = Toast.makeText(app, string, 0);
                    com.solranor.aichat.ToastSlot.current = toast;
                    toast.setText(string);
                    com.solranor.aichat.ToastSlot.current.show();
                    return;
                }
            case 1:
                if (success) {
                    // Kind 1 builds exactly the same query as kind 0.
                    QueryProductDetailsParams.Product buildProduct2 = QueryProductDetailsParams.Product.newBuilder().setProductId(productId).setProductType("inapp").build();
                    QueryProductDetailsParams build2 = QueryProductDetailsParams.newBuilder().setProductList(CollectionsKt.listOf(new QueryProductDetailsParams.Product[]{buildProduct2})).build();
                    BillingClient billingClient2 = BillingManager.client;
                    if (billingClient2 != null) {
                        billingClient2.queryProductDetailsAsync(build2, new ProductDetailsListener(2));
                        return;
                    }
                    return;
                }
                // A failed connection for kind 1 only hides loading and shows the toast. Unlike
                // its later failures, it leaves BillingManager.client and pendingCallback in
                // place.
                MainActivity mainActivity = (MainActivity) obj;
                mainActivity.hideLoading();
                String string2 = mainActivity.getString(2131820732);
                App app2 = AppContextHolder.getApp();
                Toast previous2 = com.solranor.aichat.ToastSlot.current;
                if (previous2 != null) {
                    previous2.cancel();
                }
                com.solranor.aichat.ToastSlot.current = new Toast(app2);
                Toast toast2 = Toast.makeText(app2, string2, 0);
                com.solranor.aichat.ToastSlot.current = toast2;
                toast2.setText(string2);
                com.solranor.aichat.ToastSlot.current.show();
                return;
            // Kind 3 builds the same query inline and sends failure through showFailure, which
            // takes any BaseActivity, so no cast to OnSaleActivity is needed.
            case 3:
                if (success) {
                    QueryProductDetailsParams.Product saleProduct = QueryProductDetailsParams.Product.newBuilder().setProductId(productId).setProductType("inapp").build();
                    BillingClient saleClient = BillingManager.client;
                    if (saleClient != null) {
                        saleClient.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(CollectionsKt.listOf(new QueryProductDetailsParams.Product[]{saleProduct})).build(), new ProductDetailsListener(2));
                    }
                } else {
                    showFailure(obj, 2131820732);
                }
                return;
            // Kind 2 and any other unlisted value land here and are handled as the shop screen.
            default:
                if (success) {
                    QueryProductDetailsParams.Product buildProduct3 = QueryProductDetailsParams.Product.newBuilder().setProductId(productId).setProductType("inapp").build();
                    QueryProductDetailsParams build3 = QueryProductDetailsParams.newBuilder().setProductList(CollectionsKt.listOf(new QueryProductDetailsParams.Product[]{buildProduct3})).build();
                    BillingClient billingClient3 = BillingManager.client;
                    if (billingClient3 != null) {
                        billingClient3.queryProductDetailsAsync(build3, new ProductDetailsListener(2));
                        return;
                    }
                    return;
                } else {
                    // The shop branch casts to ShopActivity, so every kind that falls to default
                    // must be given a ShopActivity.
                    ShopActivity shopActivity = (ShopActivity) obj;
                    shopActivity.hideLoading();
                    String string3 = shopActivity.getString(2131820732);
                    App app3 = AppContextHolder.getApp();
                    Toast previous3 = com.solranor.aichat.ToastSlot.current;
                    if (previous3 != null) {
                        previous3.cancel();
                    }
                    com.solranor.aichat.ToastSlot.current = new Toast(app3);
                    Toast toast3 = Toast.makeText(app3, string3, 0);
                    com.solranor.aichat.ToastSlot.current = toast3;
                    toast3.setText(string3);
                    com.solranor.aichat.ToastSlot.current.show();
                    return;
                }
        }
    }
    /**
     * Receives the launch response code, where 0 is BillingResponseCode.OK. Every kind hides
     * loading, and only a non-zero code shows the auto_purchase_paying string.
     */
    @Override
    public final void onLaunchResult(int responseCode) {
        int kind = this.kind;
        BaseActivity obj = this.activity;
        switch (kind) {
            case 0:
                ChatsActivity chatsActivity = (ChatsActivity) obj;
                chatsActivity.hideLoading();
                // Nothing more is done here on 0; a successful purchase is handled in
                // onPurchasesUpdated.
                if (responseCode == 0) {
                    return;
                }
                String string = chatsActivity.getString(R.string.auto_purchase_paying);
                App app = AppContextHolder.getApp();
                Toast previous = com.solranor.aichat.ToastSlot.current;
                if (previous != null) {
                    previous.cancel();
                }
                com.solranor.aichat.ToastSlot.current = new Toast(app);
                Toast toast = Toast.makeText(app, string, 0);
                com.solranor.aichat.ToastSlot.current = toast;
                toast.setText(string);
                com.solranor.aichat.ToastSlot.current.show();
                return;
            case 1:
                MainActivity mainActivity = (MainActivity) obj;
                mainActivity.hideLoading();
                if (responseCode == 0) {
                    return;
                }
                String string2 = mainActivity.getString(R.string.auto_purchase_paying);
                App app2 = AppContextHolder.getApp();
                Toast previous2 = com.solranor.aichat.ToastSlot.current;
                if (previous2 != null) {
                    previous2.cancel();
                }
                com.solranor.aichat.ToastSlot.current = new Toast(app2);
                Toast toast2 = Toast.makeText(app2, string2, 0);
                com.solranor.aichat.ToastSlot.current = toast2;
                toast2.setText(string2);
                com.solranor.aichat.ToastSlot.current.show();
                // After a failed launch, kind 1 ends the connection and nulls
                // BillingManager.client and pendingCallback. Any later query through this callback
                // then finds no client and does nothing.
                BillingClient billingClient = BillingManager.client;
                if (billingClient != null) {
                    billingClient.endConnection();
                }
                BillingManager.client = null;
                BillingManager.pendingCallback = null;
                return;
            // On success kind 3 hides loading directly; on failure showFailure hides it and shows
            // the message.
            case 3:
                if (responseCode == 0) {
                    obj.hideLoading();
                } else {
                    showFailure(obj, R.string.auto_purchase_paying);
                }
                return;
            default:
                ShopActivity shopActivity = (ShopActivity) obj;
                shopActivity.hideLoading();
                // The shop branch behaves like kind 0: hide loading, return on 0, otherwise toast,
                // without touching BillingManager's state.
                if (responseCode == 0) {
                    return;
                }
                String string3 = shopActivity.getString(R.string.auto_purchase_paying);
                App app3 = AppContextHolder.getApp();
                Toast previous3 = com.solranor.aichat.ToastSlot.current;
                if (previous3 != null) {
                    previous3.cancel();
                }
                com.solranor.aichat.ToastSlot.current = new Toast(app3);
                Toast toast3 = Toast.makeText(app3, string3, 0);
                com.solranor.aichat.ToastSlot.current = toast3;
                toast3.setText(string3);
                com.solranor.aichat.ToastSlot.current.show();
                return;
        }
    }
    /**
     * A non-OK code shows one string resource, and an OK code with an empty list shows another.
     * Otherwise the purchase flow is launched with list.get(0), the only product requested.
     */
    @Override
    public final void onProductDetailsResult(BillingResult billingResult, List list) {
        int i = this.kind;
        BaseActivity obj = this.activity;
        switch (i) {
            case 0:
                // The code is checked before the list, so an error never reaches list.size(). On
                // an OK code the list must be non-null.
                if (billingResult.getResponseCode() != 0) {
                    ChatsActivity chatsActivity = (ChatsActivity) obj;
                    chatsActivity.hideLoading();
                    String string = chatsActivity.getString(2131820805);
                    App app = AppContextHolder.getApp();
                    Toast previous = com.solranor.aichat.ToastSlot.current;
                    if (previous != null) {
                        previous.cancel();
                    }
                    com.solranor.aichat.ToastSlot.current = new Toast(app);
                    Toast toast = Toast.makeText(app, string, 0);
                    com.solranor.aichat.ToastSlot.current = toast;
                    toast.setText(string);
                    com.solranor.aichat.ToastSlot.current.show();
                    return;
                } else if (list.size() == 0) {
                    // An OK result with no details means the store returned nothing for this id,
                    // which gets its own string resource.
                    ChatsActivity chatsActivity2 = (ChatsActivity) obj;
                    chatsActivity2.hideLoading();
                    String string2 = chatsActivity2.getString(2131820804);
                    App app2 = AppContextHolder.getApp();
                    Toast previous2 = com.solranor.aichat.ToastSlot.current;
                    if (previous2 != null) {
                        previous2.cancel();
                    }
                    com.solranor.aichat.ToastSlot.current = new Toast(app2);
                    Toast toast2 = Toast.makeText(app2, string2, 0);
                    com.solranor.aichat.ToastSlot.current = toast2;
                    toast2.setText(string2);
                    com.solranor.aichat.ToastSlot.current.show();
                    return;
                } else {
                    // Loading is not hidden on this path; onLaunchResult is where it is hidden.
                    BillingManager.launchPurchaseFlow((ChatsActivity) obj, (ProductDetails) list.get(0));
                    return;
                }
            case 1:
                if (billingResult.getResponseCode() != 0) {
                    MainActivity mainActivity = (MainActivity) obj;
                    mainActivity.hideLoading();
                    String string4 = mainActivity.getString(2131820805);
                    App app4 = AppContextHolder.getApp();
                    Toast previous4 = com.solranor.aichat.ToastSlot.current;
                    if (previous4 != null) {
                        previous4.cancel();
                    }
                    com.solranor.aichat.ToastSlot.current = new Toast(app4);
                    Toast toast4 = Toast.makeText(app4, string4, 0);
                    com.solranor.aichat.ToastSlot.current = toast4;
                    toast4.setText(string4);
                    com.solranor.aichat.ToastSlot.current.show();
                    // Kind 1 also tears down the shared billing state after a details error or an
                    // empty list. Kinds 0 and 3 and the shop branch do not.
                    BillingClient billingClient = BillingManager.client;
                    if (billingClient != null) {
                        billingClient.endConnection();
                    }
                    BillingManager.client = null;
                    BillingManager.pendingCallback = null;
                    return;
                } else if (list.size() == 0) {
                    MainActivity mainActivity2 = (MainActivity) obj;
                    mainActivity2.hideLoading();
                    String string5 = mainActivity2.getString(2131820804);
                    App app5 = AppContextHolder.getApp();
                    Toast previous5 = com.solranor.aichat.ToastSlot.current;
                    if (previous5 != null) {
                        previous5.cancel();
                    }
                    com.solranor.aichat.ToastSlot.current = new Toast(app5);
                    Toast toast5 = Toast.makeText(app5, string5, 0);
                    com.solranor.aichat.ToastSlot.current = toast5;
                    toast5.setText(string5);
                    com.solranor.aichat.ToastSlot.current.show();
                    BillingClient billingClient2 = BillingManager.client;
                    if (billingClient2 != null) {
                        billingClient2.endConnection();
                    }
                    BillingManager.client = null;
                    BillingManager.pendingCallback = null;
                    return;
                } else {
                    // The main screen is passed to the purchase flow as a MainActivity;
                    // BillingManager's state is kept for the coming launch and purchase update.
                    BillingManager.launchPurchaseFlow((MainActivity) obj, (ProductDetails) list.get(0));
                    return;
                }
            case 3:
                // Kind 3 maps both failures to the same string resources as the other kinds,
                // through showFailure.
                if (billingResult.getResponseCode() != 0) {
                    showFailure(obj, 2131820805);
                } else if (list.size() == 0) {
                    showFailure(obj, 2131820804);
                } else {
                    // Only here is activity cast to OnSaleActivity for kind 3, so it must be one
                    // when details arrive.
                    BillingManager.launchPurchaseFlow((OnSaleActivity) obj, (ProductDetails) list.get(0));
                }
                return;
            default:
                if (billingResult.getResponseCode() != 0) {
                    ShopActivity shopActivity = (ShopActivity) obj;
                    shopActivity.hideLoading();
                    String string6 = shopActivity.getString(2131820805);
                    App app6 = AppContextHolder.getApp();
                    Toast previous6 = com.solranor.aichat.ToastSlot.current;
                    if (previous6 != null) {
                        previous6.cancel();
                    }
                    com.solranor.aichat.ToastSlot.current = new Toast(app6);
                    Toast toast6 = Toast.makeText(app6, string6, 0);
                    com.solranor.aichat.ToastSlot.current = toast6;
                    toast6.setText(string6);
                    com.solranor.aichat.ToastSlot.current.show();
                    return;
                } else if (list.size() == 0) {
                    ShopActivity shopActivity2 = (ShopActivity) obj;
                    shopActivity2.hideLoading();
                    String string7 = shopActivity2.getString(2131820804);
                    App app7 = AppContextHolder.getApp();
                    Toast previous7 = com.solranor.aichat.ToastSlot.current;
                    if (previous7 != null) {
                        previous7.cancel();
                    }
                    com.solranor.aichat.ToastSlot.current = new Toast(app7);
                    Toast toast7 = Toast.makeText(app7, string7, 0);
                    com.solranor.aichat.ToastSlot.current = toast7;
                    toast7.setText(string7);
                    com.solranor.aichat.ToastSlot.current.show();
                    return;
                } else {
                    // The shop branch launches the flow the same way, with the screen cast to
                    // ShopActivity.
                    BillingManager.launchPurchaseFlow((ShopActivity) obj, (ProductDetails) list.get(0));
                    return;
                }
        }
    }

    /**
     * Only an OK code with a non-null, non-empty list starts a reporting job for list.get(0),
     * passing the Purchase, productId and the view model. Other updates do nothing, except for
     * kind 1's teardown.
     */
    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List list) {
        int i = this.kind;
        BaseActivity obj = this.activity;
        String productId = this.productId;
        switch (i) {
            case 0:
                if (billingResult.getResponseCode() == 0 && list != null && list.size() != 0) {
                    // Loading is shown again while the reporting job runs, after onLaunchResult
                    // hid it.
                    BaseActivity.showLoading(1, (ChatsActivity) obj, null);
                    ChatsViewModel chatsViewModel = (ChatsViewModel) ((ChatsActivity) obj).viewModel;
                    if (chatsViewModel != null) {
                        Object obj2 = list.get(0);
                        // The job runs in the view model's viewModelScope, so it is cancelled when
                        // that view model is cleared.
                        new ChatPurchaseReporter((Purchase) obj2, productId, chatsViewModel).launchIn(ViewModelKt.getViewModelScope(chatsViewModel), Dispatchers.getIO());
                        return;
                    }
                    return;
                }
                return;
            case 1:
                // Kind 1 ends the connection and clears BillingManager.client and pendingCallback
                // on all three paths: a failed update, an empty list, and after starting
                // PurchaseVerifier.
                if (billingResult.getResponseCode() != 0) {
                    BillingClient billingClient = BillingManager.client;
                    if (billingClient != null) {
                        billingClient.endConnection();
                    }
                    BillingManager.client = null;
                    BillingManager.pendingCallback = null;
                    return;
                } else if (list == null || list.size() == 0) {
                    BillingClient billingClient2 = BillingManager.client;
                    if (billingClient2 != null) {
                        billingClient2.endConnection();
                    }
                    BillingManager.client = null;
                    BillingManager.pendingCallback = null;
                    return;
                } else {
                    BaseActivity.showLoading(1, (MainActivity) obj, null);
                    MainViewModel mainViewModel = (MainViewModel) ((MainActivity) obj).viewModel;
                    if (mainViewModel != null) {
                        Object obj3 = list.get(0);
                        // The verifier is started before the teardown below, and gets the
                        // Purchase, the product id and the main view model.
                        new PurchaseVerifier((Purchase) obj3, productId, mainViewModel).launchIn(ViewModelKt.getViewModelScope(mainViewModel), Dispatchers.getIO());
                    }
                    BillingClient billingClient3 = BillingManager.client;
                    if (billingClient3 != null) {
                        billingClient3.endConnection();
                    }
                    BillingManager.client = null;
                    BillingManager.pendingCallback = null;
                    return;
                }
            case 3:
                if (billingResult.getResponseCode() == 0 && list != null && list.size() != 0) {
                    BaseActivity.showLoading(1, obj, null);
                    // The on-sale screen's view model is reached through an OnSaleActivity cast,
                    // while showLoading takes the BaseActivity as is.
                    OnSaleViewModel onSaleViewModel = (OnSaleViewModel) ((OnSaleActivity) obj).viewModel;
                    if (onSaleViewModel != null) {
                        PurchaseReportJob job = new PurchaseReportJob((Purchase) list.get(0), productId, onSaleViewModel);
                        // Kind 3 calls BuildersKt.launch directly on the IO dispatcher with
                        // default start. Its lambda calls job.report with the coroutine's
                        // continuation.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(onSaleViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, cont) -> job.report(cont));
                    }
                }
                return;
            default:
                // The shop branch mirrors kind 0, with ShopPurchaseReporter and the shop view
                // model.
                if (billingResult.getResponseCode() == 0 && list != null && list.size() != 0) {
                    BaseActivity.showLoading(1, (ShopActivity) obj, null);
                    ShopViewModel shopViewModel = (ShopViewModel) ((ShopActivity) obj).viewModel;
                    if (shopViewModel != null) {
                        Object obj4 = list.get(0);
                        new ShopPurchaseReporter((Purchase) obj4, productId, shopViewModel).launchIn(ViewModelKt.getViewModelScope(shopViewModel), Dispatchers.getIO());
                        return;
                    }
                    return;
                }
                return;
        }
    }

    /** The on-sale screen's failures: hide the loading and show the message in the shared toast slot. */
    private static void showFailure(BaseActivity activity, int stringId) {
        // Loading is hidden before the toast, as in the inline failure branches.
        activity.hideLoading();
        String text = activity.getString(stringId);
        Toast previous = com.solranor.aichat.ToastSlot.current;
        if (previous != null) {
            previous.cancel();
        }
        // Only the makeText toast is built here, using the named LENGTH_SHORT constant; the result
        // is the same short toast on the application context.
        Toast toast = Toast.makeText(AppContextHolder.getApp(), text, Toast.LENGTH_SHORT);
        com.solranor.aichat.ToastSlot.current = toast;
        toast.show();
    }
}
