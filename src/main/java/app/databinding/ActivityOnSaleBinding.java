package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.solranor.aichat.R;

/**
 * Binding of activity_on_sale, the discount offer: its texts, the buy button and a back
 * button. No variable.
 */
public final class ActivityOnSaleBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backView, 1);
        sViewsWithIds.put(R.id.coinText, 2);
        sViewsWithIds.put(R.id.tipText, 3);
        sViewsWithIds.put(R.id.priceText, 4);
        sViewsWithIds.put(R.id.buyButton, 5);
    }

    public final AppCompatImageView backView;
    public final AppCompatTextView coinText;
    public final AppCompatTextView tipText;
    public final AppCompatTextView priceText;
    public final AppCompatTextView buyButton;

    public long mDirtyFlags = -1L;

    public ActivityOnSaleBinding(View root) {
        this(root, mapBindings(null, root, 6, null, sViewsWithIds));
    }

    private ActivityOnSaleBinding(View root, Object[] bindings) {
        super(null, root, 0);
        this.backView = (AppCompatImageView) bindings[1];
        this.coinText = (AppCompatTextView) bindings[2];
        this.tipText = (AppCompatTextView) bindings[3];
        this.priceText = (AppCompatTextView) bindings[4];
        this.buyButton = (AppCompatTextView) bindings[5];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
