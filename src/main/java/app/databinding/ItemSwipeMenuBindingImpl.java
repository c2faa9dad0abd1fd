package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;

import com.solranor.aichat.R;

/**
 * Exposes a swipe menu row whose root, slot 0, is an EasySwipeMenuLayout. executeBindings() binds no data and
 * only clears the dirty flags.
 */
public final class ItemSwipeMenuBindingImpl extends ItemSwipeMenuBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 7 come from this table. With the root that makes the 8 entries passed below.
        sViewsWithIds.put(R.id.mainView, 1);
        sViewsWithIds.put(R.id.chatAvatar, 2);
        sViewsWithIds.put(R.id.chatTime, 3);
        sViewsWithIds.put(R.id.chatName, 4);
        sViewsWithIds.put(R.id.chatAnswer, 5);
        sViewsWithIds.put(R.id.chatMenu, 6);
        sViewsWithIds.put(R.id.likeBtn, 7);
    }

    public long mDirtyFlags = -1L;

    public ItemSwipeMenuBindingImpl(View _root) {
        this(_root, mapBindings(null, _root, 8, null, sViewsWithIds));
    }
    private ItemSwipeMenuBindingImpl(View _root, Object[] _bindings) {
        // Arguments follow the base parameter order, not slot order: answerText gets slot 5 and
        // nameText gets slot 4.
        super(_root
            , (AppCompatTextView) _bindings[5]
            , (AppCompatTextView) _bindings[4]
            , (AppCompatImageView) _bindings[2]
            , (AppCompatTextView) _bindings[3]
        );
        // views without a field, cast only to check their type
        ConstraintLayout extraContainer = (ConstraintLayout) _bindings[1];
        ConstraintLayout extraPanel = (ConstraintLayout) _bindings[6];
        AppCompatImageView extraIcon = (AppCompatImageView) _bindings[7];
        ((EasySwipeMenuLayout) _bindings[0]).setTag(null);
        setRootTag(_root);
        synchronized(this) {
            // Bit 0x1 keeps hasPendingBindings() returning true until the first pass clears it.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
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
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
