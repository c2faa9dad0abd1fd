/*
 * Concrete binding for a layout whose root is a LinearLayout and which has no binding variables.
 * mapBindings fills an eleven-slot array using VIEW_INDEXES, and the private constructor hands
 * slot 9 and six image slots to the superclass while slots 1 to 3 are only cast. mDirtyFlags under
 * this object's lock records an owed pass: the constructor and invalidateAll() set it and call
 * requestRebind(), and executeBindings() clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.solranor.aichat.R;

public final class ImageGridBinding extends ImageGridBindingBase {
    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();

    public long mDirtyFlags = -1L;

    public ImageGridBinding(View view) {
        // Eleven slots: the root at 0 plus ten ids at 1 to 10.
        this(view, mapBindings(null, view, 11, null, VIEW_INDEXES));
    }

    private ImageGridBinding(View view, Object[] views) {
        // Slot order is not field order: views[10] becomes imageOne and views[4] to views[8]
        // become imageTwo to imageSix.
        super(view, (AppCompatButton) views[9], (AppCompatImageView) views[10], (AppCompatImageView) views[4], (AppCompatImageView) views[5], (AppCompatImageView) views[6], (AppCompatImageView) views[7], (AppCompatImageView) views[8]);
        // Views without a field are only type-checked
        AppCompatTextView titleText = (AppCompatTextView) views[2];
        AppCompatImageView shareImage = (AppCompatImageView) views[1];
        LinearLayout imageRow = (LinearLayout) views[3];
        ((LinearLayout) views[0]).setTag(null);
        setRootTag(view);

        synchronized (this) {
            mDirtyFlags = 1;
        }
        // requestRebind() lets the base class schedule the pass that calls executeBindings().
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object owner, int fieldId) {
        return false;
    }

    static {
        VIEW_INDEXES.put(R.id.share_btn, 1);
        VIEW_INDEXES.put(R.id.image_1, 2);
        VIEW_INDEXES.put(R.id.horizontal_layout, 3);
        VIEW_INDEXES.put(R.id.image_2, 4);
        VIEW_INDEXES.put(R.id.image_3, 5);
        VIEW_INDEXES.put(R.id.image_4, 6);
        VIEW_INDEXES.put(R.id.image_5, 7);
        VIEW_INDEXES.put(R.id.image_6, 8);
        VIEW_INDEXES.put(R.id.download_btn, 9);
        VIEW_INDEXES.put(R.id.grid_image, 10);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
