/*
 * Runs the VIP offer screen. The back button closes it, and the buy button logs the offer and
 * starts a purchase through the static BillingManager. Purchase outcomes come back through two
 * LiveData fields, purchaseError and purchaseSuccess, which are routed to SaleResultCallback
 * variants 0 and 1. On destroy the shared billing client and its pending callback are released.
 * Prices are stored as whole hundredths and divided by 100 for logging and display.
 */
package com.solranor.aichat.view;

import com.solranor.aichat.R;
import androidx.lifecycle.MutableLiveData;

import app.databinding.OnSaleBinding;

import payments.BillingManager;

import app.billing.ObserverWrapper;
import app.billing.PurchaseCallback;
import viewcallbacks.SaleResultCallback;

import androidx.core.content.ContextCompat;

import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.solranor.aichat.base.App;
import com.solranor.aichat.base.BaseActivity;
import com.solranor.aichat.utils.DimensionUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.solranor.aichat.viewmodel.OnSaleViewModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Sale screen for the VIP offer in App.globalConfig.getVip(). It shows the coin amount and the
 * price, and starts the purchase through BillingManager. getVip() must be non-null whenever
 * onClick or updateUI runs.
 */
public final class OnSaleActivity extends BaseActivity<OnSaleViewModel, OnSaleBinding> implements View.OnClickListener {

    public static final int DEFAULT_STATE = 0;

    @Override // com.solranor.aichat.base.BaseActivity
    public final int getLayoutId() {
        return R.layout.activity_on_sale;
    }

    /**
     * Sets this activity as the click listener on the back and buy views, skipping either one if
     * it is null.
     */
    @Override // com.solranor.aichat.base.BaseActivity
    public final void initView() {
        View view;
        OnSaleBinding onSaleBinding = (OnSaleBinding) this.binding;
        if (onSaleBinding != null && (view = onSaleBinding.backView) != null) {
            view.setOnClickListener(this);
        }
        OnSaleBinding onSaleBinding2 = (OnSaleBinding) this.binding;
        if (onSaleBinding2 != null && (view = onSaleBinding2.buyButton) != null) {
            view.setOnClickListener(this);
        }
    }

    /**
     * Tells the clicked view apart by equality, so an unmatched view does nothing.
     */
    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        OnSaleBinding onSaleBinding = (OnSaleBinding) this.binding;
        if (Intrinsics.areEqual(view, onSaleBinding != null ? onSaleBinding.backView : null)) {
            finish();
        } else {
            OnSaleBinding onSaleBinding2 = (OnSaleBinding) this.binding;
            if (Intrinsics.areEqual(view, onSaleBinding2 != null ? onSaleBinding2.buyButton : null)) {
                // Shows loading before the purchase flow starts. The price is logged as new_price
                // / 100.0, so 499 is logged as 4.99. PurchaseCallback is built with the sku id so
                // the purchase targets this offer.
                BaseActivity.showLoading(1, this, null);
                double newPrice = App.globalConfig.getVip().getNew_price() / 100.0;
                String skuId = App.globalConfig.getVip().getSku_id();
                String name = App.globalConfig.getVip().getName();
                DimensionUtils.logPurchase(skuId, name, newPrice);
                BillingManager.startPurchase(new PurchaseCallback(3, this, skuId));
            }
        }
    }

    /**
     * BillingManager keeps its client and pending callback in static fields. Ending the connection
     * and nulling both stops them from outliving this screen. This happens before super.onDestroy.
     */
    @Override // android.app.Activity
    public final void onDestroy() {
        BillingClient client = BillingManager.client;
        if (client != null) {
            client.endConnection();
        }
        BillingManager.client = null;
        BillingManager.pendingCallback = null;
        super.onDestroy();
    }

    /**
     * Each observer wraps a SaleResultCallback, 0 for errors and 1 for success, and is bound to
     * this activity's lifecycle.
     */
    @Override // com.solranor.aichat.base.BaseActivity
    public final void observeViewModel() {
        MutableLiveData liveData;
        OnSaleViewModel viewModel = (OnSaleViewModel) this.viewModel;
        if (viewModel != null && (liveData = viewModel.purchaseError) != null) {
            SaleResultCallback resultCallback = new SaleResultCallback(this, 0);
            ObserverWrapper observerWrapper = new ObserverWrapper(9, resultCallback);
            liveData.observe(this, observerWrapper);
        }
        MutableLiveData liveData2;
        OnSaleViewModel viewModel2 = (OnSaleViewModel) this.viewModel;
        if (viewModel2 != null && (liveData2 = viewModel2.purchaseSuccess) != null) {
            SaleResultCallback resultCallback2 = new SaleResultCallback(this, 1);
            ObserverWrapper observerWrapperB = new ObserverWrapper(9, resultCallback2);
            liveData2.observe(this, observerWrapperB);
        }
    }

    /**
     * The coin line is built with SpanUtils from three parts: a prefix, the coin amount (size 17,
     * coin colour) and a unit. create() applies the result to coinTextView.
     */
    @Override // com.solranor.aichat.base.BaseActivity
    public final void updateUI() {
        OnSaleBinding onSaleBinding = (OnSaleBinding) this.binding;
        TextView coinTextView = onSaleBinding != null ? onSaleBinding.coinText : null;
        SpanUtils spanBuilder = SpanUtils.with(coinTextView);
        spanBuilder.append(getString(R.string.on_sale_coins_prefix) + ' ');
        spanBuilder.append(String.valueOf(App.globalConfig.getVip().getCoin()));
        spanBuilder.setFontSize(17);
        spanBuilder.setForegroundColor(ContextCompat.getColor(this, R.color.on_sale_coin));
        spanBuilder.append(" " + getString(R.string.on_sale_coins_unit));
        spanBuilder.create();
        TextView tipView;
        OnSaleBinding onSaleBinding2 = (OnSaleBinding) this.binding;
        if (onSaleBinding2 != null && (tipView = onSaleBinding2.tipText) != null) {
            tipView.setText(R.string.on_sale_tip);
        }
        // The float division gives display text such as "$4.99" for 499, or "$5.0" for 500,
        // because float toString keeps one decimal place.
        float newPrice = ((float) App.globalConfig.getVip().getNew_price()) / 100.0f;
        OnSaleBinding onSaleBinding3 = (OnSaleBinding) this.binding;
        TextView textView2 = onSaleBinding3 != null ? onSaleBinding3.priceText : null;
        if (textView2 != null) {
            textView2.setText(getString(R.string.on_sale_price_prefix) + " $" + newPrice + ' ');
        }
        // The button is disabled with the disabled colour only when vipLiveData holds TRUE. Both
        // FALSE and a null value fall to the enabled, accent-coloured branch. The label is the
        // same in both branches.
        if (Intrinsics.areEqual(App.vipLiveData.getValue(), Boolean.TRUE)) {
            OnSaleBinding onSaleBinding4 = (OnSaleBinding) this.binding;
            View view2 = onSaleBinding4 != null ? onSaleBinding4.buyButton : null;
            if (view2 != null) {
                view2.setEnabled(false);
            }
            OnSaleBinding onSaleBinding5 = (OnSaleBinding) this.binding;
            TextView textView3 = onSaleBinding5 != null ? onSaleBinding5.buyButton : null;
            if (textView3 != null) {
                textView3.setText(getString(R.string.unlock) + ' ');
            }
            OnSaleBinding onSaleBinding6 = (OnSaleBinding) this.binding;
            TextView textView4 = onSaleBinding6 != null ? onSaleBinding6.buyButton : null;
            if (textView4 != null) {
                textView4.setTextColor(ContextCompat.getColor(this, R.color.on_sale_disabled));
            }
        } else {
            OnSaleBinding onSaleBinding7 = (OnSaleBinding) this.binding;
            View view3 = onSaleBinding7 != null ? onSaleBinding7.buyButton : null;
            if (view3 != null) {
                view3.setEnabled(true);
            }
            OnSaleBinding onSaleBinding8 = (OnSaleBinding) this.binding;
            TextView textView5 = onSaleBinding8 != null ? onSaleBinding8.buyButton : null;
            if (textView5 != null) {
                textView5.setText(getString(R.string.unlock) + ' ');
            }
            OnSaleBinding onSaleBinding9 = (OnSaleBinding) this.binding;
            TextView textView6 = onSaleBinding9 != null ? onSaleBinding9.buyButton : null;
            if (textView6 != null) {
                textView6.setTextColor(ContextCompat.getColor(this, R.color.accent));
            }
        }
    }
}
