package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.solranor.aichat.R;
import com.solranor.aichat.model.RechargePackageChildBean;

/**
 * Binds a five-slot recharge row. Only coinText gets a value from data, the coin count.
 */
public final class RechargePackageBinding extends RechargePackageBaseBinding {

    public static final SparseIntArray sViewIds;
    public long mDirtyFlags = -1L;
    
    static {
        // Slot 1, which becomes coinText, has no id entry here. Slot 2 is the coin image, which
        // has no base field.
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.textView37, 2);
        sViewIds.put(R.id.textView38, 3);
        sViewIds.put(R.id.textView34, 4);
    }
    public RechargePackageBinding(@androidx.annotation.NonNull View rootView) {
        // bindings[4] is the highest slot read, so the length must be at least 5.
        this(rootView, mapBindings(null, rootView, 5, null, sViewIds));
    }
    private RechargePackageBinding(View rootView, Object[] bindings) {
        // Slot 4 becomes extraText, slot 1 coinText and slot 3 priceText.
        super(rootView, (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[3]);
        // view that has no field in the base binding
        AppCompatImageView coinImage = (AppCompatImageView) bindings[2];
        this.coinText.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(rootView);
        synchronized(this) {
             // Bit 0x2 lies inside the 0x3 mask tested in executeBindings(), so the first pass binds the coin
             // text.
             mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, then the binding work runs outside
            // it. A bit set meanwhile is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so one pass sees a single package even if the field is reassigned.
        RechargePackageChildBean rechargePackage = this.mItem;
        int rechargePackageCoin0 = 0;
        java.lang.String rechargePackageCoinJavaLangString = null;

        // For example, coin 120 gives "120". A null package gives "0", never an empty string.
        if ((dirtyFlags & 0x3L) != 0) {

                if (rechargePackage != null) {
                    // read rechargePackage.coin
                    rechargePackageCoin0 = rechargePackage.getCoin();
                }


                // read (rechargePackage.coin)
                rechargePackageCoinJavaLangString = java.lang.String.valueOf(rechargePackageCoin0);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.coinText, rechargePackageCoinJavaLangString);
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
             if (mDirtyFlags != 0x0) {
                   return true;
             }
        }
        return false;
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
             mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /** BR id 3 is the package. */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (variableId != 3) {
            return false;
        }
        this.mItem = (RechargePackageChildBean) variable;
        synchronized(this) {
             mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        requestRebind();
        return true;
    }
}
