/*
 * Shows one search result from a RoleSearchItemBean. setVariable stores the bean and sets bit 1,
 * and invalidateAll sets bit 2. executeBindings snapshots and clears the flags under the lock,
 * then pushes the avatar, name and intro into their views when either bit is set.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.solranor.aichat.model.RoleSearchItemBean;

/**
 * Binding of list_role_search_layout, one search result: the role's avatar, name and intro from
 * mItem. Dirty bit 1 marks a new mItem and bit 2 a full pass.
 */
public final class ListRoleSearchLayoutBinding extends ViewDataBinding {

    public RoleSearchItemBean mItem;

    public final AppCompatImageView avatarImage;
    public final AppCompatTextView nameText;
    public final AppCompatTextView introText;

    public long mDirtyFlags = -1L;

    public ListRoleSearchLayoutBinding(View root) {
        // Four slots are filled from the layout's binding tags: slot 0 is the root, 1 the avatar,
        // 2 the name and 3 the intro.
        this(root, mapBindings(null, root, 4, null, null));
    }

    private ListRoleSearchLayoutBinding(View root, Object[] bindings) {
        super(null, root, 0);
        this.avatarImage = (AppCompatImageView) bindings[1];
        this.nameText = (AppCompatTextView) bindings[2];
        this.introText = (AppCompatTextView) bindings[3];
        this.avatarImage.setTag(null);
        this.nameText.setTag(null);
        this.introText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the flags to 2, so the first pass fills all three views even before any bean is
        // set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /** BR id 2 is the role. */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (variableId != 2) {
            return false;
        }
        // The cast throws ClassCastException for a value of any other type, before mItem or the
        // flags change.
        mItem = (RoleSearchItemBean) variable;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(2);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This is read after the lock is released. A null bean sends null to all three views
        // rather than skipping them.
        RoleSearchItemBean item = mItem;
        if ((dirtyFlags & 3L) != 0) {
            // All three views are written together, so one changed bean refreshes the avatar, name
            // and intro at once.
            com.solranor.aichat.utils.ImageLoader.loadAvatar(this.avatarImage, item != null ? item.getAvatar() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, item != null ? item.getName() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.introText, item != null ? item.getIntro() : null);
        }
    }
}
