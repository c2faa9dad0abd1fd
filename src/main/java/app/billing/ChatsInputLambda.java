/*
 * Serves two three-argument callbacks chosen by kind. Kind 0 takes a product id, a price and a
 * name from the chat screen. It either warns that the id is empty, or logs the purchase and passes
 * the id to BillingManager. Any other kind is a grid span-size rule for a HeaderFooterAdapter that
 * makes header and footer rows fill the whole row.
 */
package app.billing;

import android.text.TextUtils;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import com.solranor.aichat.base.App;
import com.solranor.aichat.base.BaseActivity;
import com.solranor.aichat.utils.DimensionUtils;
import com.solranor.aichat.view.ChatsActivity;

import java.io.Serializable;

import appcontext.AppContextHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import payments.BillingManager;
import wrapper.HeaderFooterAdapter;

public final class ChatsInputLambda extends Lambda implements Function3 {
    public final int kind;
    public final Object target;

    /**
     * Target's class depends on kind: a ChatsActivity for kind 0 and a HeaderFooterAdapter
     * otherwise. A mismatch fails with a ClassCastException at the cast.
     */
    public ChatsInputLambda(Object target, int kind) {
        super(3);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object serializable) {
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                double doubleValue = ((Number) obj2).doubleValue();
                String str2 = (String) serializable;
                // TextUtils.isEmpty treats null and an empty string alike. Either one shows the
                // string resource as a short toast instead of starting billing.
                if (TextUtils.isEmpty(str)) {
                    String string = ((ChatsActivity) this.target).getString(2131820692);
                    App app = AppContextHolder.getApp();
                    // Replace any toast still showing with the new one
                    Toast previous = com.solranor.aichat.ToastSlot.current;
                    if (previous != null) {
                        previous.cancel();
                    }
                    com.solranor.aichat.ToastSlot.current = new Toast(app);
                    Toast toast = Toast.makeText(app, string, 0);
                    com.solranor.aichat.ToastSlot.current = toast;
                    toast.setText(string);
                    com.solranor.aichat.ToastSlot.current.show();
                } else {
                    BaseActivity.showLoading(1, (ChatsActivity) this.target, null);
                    // Arguments are passed in a different order than invoke receives them: id,
                    // then name, then price.
                    DimensionUtils.logPurchase(str, str2, doubleValue);
                    BaseActivity.showLoading(1, (ChatsActivity) this.target, null);
                    // Kind 0 makes the billing callbacks cast this target to ChatsActivity.
                    BillingManager.launch(new PurchaseCallback(0, (ChatsActivity) this.target, str));
                }
                return Unit.INSTANCE;
            default:
                // Header and footer rows span the whole grid; others use the previous lookup
                GridLayoutManager gridLayoutManager = (GridLayoutManager) obj;
                GridLayoutManager.SpanSizeLookup oldLookup = (GridLayoutManager.SpanSizeLookup) obj2;
                int intValue = ((Number) serializable).intValue();
                Object obj3 = this.target;
                HeaderFooterAdapter adapter = (HeaderFooterAdapter) obj3;
                int itemViewType = adapter.getItemViewType(intValue);
                // Header and footer view types are looked up in the adapter's maps. With a span
                // count of 3, either kind of row gets 3, while any other row keeps what the
                // previous lookup returns for its position.
                return adapter.headers.get(itemViewType) != null ? Integer.valueOf(gridLayoutManager.getSpanCount()) : adapter.footers.get(itemViewType) != null ? Integer.valueOf(gridLayoutManager.getSpanCount()) : Integer.valueOf(oldLookup.getSpanSize(intValue));
        }
    }
}
