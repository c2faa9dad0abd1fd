/*
 * Looks up the coin shop layout's eight child views by slot and keeps them in final fields for the
 * screen to wire up. The private constructor receives the slot array and casts slots 1 to 8 in the
 * order of sViewsWithIds. It then clears the tag on the root at slot 0, sets the root tag and ends
 * with invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.solranor.aichat.R;

/**
 * Binding of activity_shop, the coin shop: the package list, the purchase and records buttons
 * and the watch-ad entry. No variable.
 */
public final class ActivityShopBinding extends NoVariableBinding {

    /**
     * Values 1 to 8 are consecutive slots, so adding a view means a new slot 9 and a larger length
     * passed to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backButton, 1);
        sViewsWithIds.put(R.id.recordsButton, 2);
        sViewsWithIds.put(R.id.shopRecyclerView, 3);
        sViewsWithIds.put(R.id.purchaseButton, 4);
        sViewsWithIds.put(R.id.watchAdLayout, 5);
        sViewsWithIds.put(R.id.watchAdButton, 6);
        sViewsWithIds.put(R.id.watchAdRewardText, 7);
        sViewsWithIds.put(R.id.watchAdCountText, 8);
    }

    public final AppCompatImageView backButton;
    public final AppCompatTextView recordsButton;
    public final RecyclerView shopRecyclerView;
    public final AppCompatButton purchaseButton;
    public final LinearLayoutCompat watchAdLayout;
    public final ConstraintLayout watchAdButton;
    public final AppCompatTextView watchAdRewardText;
    public final AppCompatTextView watchAdCountText;

    public ActivityShopBinding(View root) {
        // Length 9 is the eight listed slots plus the root.
        this(root, mapBindings(null, root, 9, null, sViewsWithIds));
    }

    private ActivityShopBinding(View root, Object[] bindings) {
        super(root);
        this.backButton = (AppCompatImageView) bindings[1];
        this.recordsButton = (AppCompatTextView) bindings[2];
        this.shopRecyclerView = (RecyclerView) bindings[3];
        this.purchaseButton = (AppCompatButton) bindings[4];
        this.watchAdLayout = (LinearLayoutCompat) bindings[5];
        // watchAdButton is a ConstraintLayout, not a button widget. The cast throws
        // ClassCastException if the layout changes its type.
        this.watchAdButton = (ConstraintLayout) bindings[6];
        this.watchAdRewardText = (AppCompatTextView) bindings[7];
        this.watchAdCountText = (AppCompatTextView) bindings[8];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
