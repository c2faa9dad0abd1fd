/*
 * Resolves twelve view slots of the profile layout, hands ten of them to the base class and keeps
 * the dirty flags that schedule rebinding. setVariable and invalidateAll set bits under the
 * instance lock and request a rebind. executeBindings takes and clears the flags in one locked
 * step, then rebinds from the userInfo field it reads afterward. The constructor ends with
 * invalidateAll, so the first pass uses whatever userInfo is set by then.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solranor.aichat.R;
import com.solranor.aichat.model.GlobalUserInfoBean;

/**
 * Binds userInfo to the profile editor: the avatar into imageA and the nickname into textA.
 * Dirty bit 1 marks a new userInfo and bit 2 a full pass.
 */
public final class ActivityMyProfileBindingImpl extends ActivityMyProfileBinding {

    /**
     * Slots 1 and 2 are not listed here. The constructor reads them as imageA and textA and clears
     * their tags, as it does for the root in slot 0.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.profileBack, 3);
        sViewsWithIds.put(R.id.birthdayRow, 4);
        sViewsWithIds.put(R.id.birthdayText, 5);
        sViewsWithIds.put(R.id.avatarArrow, 6);
        sViewsWithIds.put(R.id.nicknameRow, 7);
        sViewsWithIds.put(R.id.profileTextB, 8);
        sViewsWithIds.put(R.id.genderFemale, 9);
        sViewsWithIds.put(R.id.genderMale, 10);
        sViewsWithIds.put(R.id.genderNone, 11);
    }

    /**
     * -1 sets every bit until the constructor's invalidateAll replaces it with 2.
     */
    public long dirtyFlags = -1L;

    public ActivityMyProfileBindingImpl(View root) {
        // Length 12 covers slots 0 to 11, since the highest slot read is bindings[11].
        this(root, mapBindings(null, root, 12, null, sViewsWithIds));
    }

    private ActivityMyProfileBindingImpl(View root, Object[] bindings) {
        // The base parameters take slots 3, 4, 5, 1, 6, 7, 2, 8, 9 and 11 in that order. Slot 10
        // is skipped here and stored in secondOptionView below.
        super(root
            , (AppCompatImageView) bindings[3]
            , (LinearLayoutCompat) bindings[4]
            , (AppCompatTextView) bindings[5]
            , (AppCompatImageView) bindings[1]
            , (AppCompatImageView) bindings[6]
            , (LinearLayoutCompat) bindings[7]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[9]
            , (AppCompatTextView) bindings[11]
        );
        this.secondOptionView = (AppCompatTextView) bindings[10];
        this.imageA.setTag(null);
        this.textA.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so a pending bit 1 is dropped. Bit 2 alone still meets
            // the mask 3 in executeBindings, so the next pass still rebinds.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /** BR id 5 is userInfo. */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any other id returns false and changes nothing.
        if (variableId != 5) {
            return false;
        }
        // A wrong type throws ClassCastException before any flag is set. Null is accepted and
        // binds null values.
        this.userInfo = (GlobalUserInfoBean) variable;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(5);
        requestRebind();
        return true;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        GlobalUserInfoBean userInfo = this.userInfo;
        // Mask 3 covers both bits, so either a new userInfo (1) or invalidateAll (2) rebinds. For
        // example, flags 2 & 3 = 2, which is nonzero, so the views are refreshed.
        if ((dirtyFlags & 3L) != 0) {
            // With a null userInfo, both strings are null and are still passed to the image loader
            // and to setText.
            String avatar = userInfo != null ? userInfo.getAvatar() : null;
            String nickname = userInfo != null ? userInfo.getNickname() : null;
            com.solranor.aichat.utils.ImageLoader.loadAvatar(this.imageA, avatar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textA, nickname);
        }
    }
}
