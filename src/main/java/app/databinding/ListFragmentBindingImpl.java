/*
 * Implements the list screen's binding, which has no variables. It takes views that were already
 * found through its constructor instead of mapping them itself. mapViews exposes the base class's
 * view mapping so a caller can find those views first. Its flag only tracks whether a pass is
 * pending, and executeBindings updates no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.solranor.aichat.R;

public final class ListFragmentBindingImpl extends ListFragmentBinding {
  /**
   * Slots 1 to 23 are for views found by id, so a caller mapping with this table needs at least 24
   * slots for slot 23 to fit.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.heartbeatPanel, 1);
    sViewsWithIds.put(R.id.heartbeatView2, 2);
    sViewsWithIds.put(R.id.heartbeatView3, 3);
    sViewsWithIds.put(R.id.topRankLayout, 4);
    sViewsWithIds.put(R.id.secondIcon, 5);
    sViewsWithIds.put(R.id.heartbeatView6, 6);
    sViewsWithIds.put(R.id.firstIcon, 7);
    sViewsWithIds.put(R.id.heartbeatView8, 8);
    sViewsWithIds.put(R.id.thirdIcon, 9);
    sViewsWithIds.put(R.id.secondValue, 10);
    sViewsWithIds.put(R.id.secondName, 11);
    sViewsWithIds.put(R.id.firstValue, 12);
    sViewsWithIds.put(R.id.firstName, 13);
    sViewsWithIds.put(R.id.thirdValue, 14);
    sViewsWithIds.put(R.id.thirdName, 15);
    sViewsWithIds.put(R.id.secondFrame, 16);
    sViewsWithIds.put(R.id.secondAvatar, 17);
    sViewsWithIds.put(R.id.firstFrame, 18);
    sViewsWithIds.put(R.id.firstAvatar, 19);
    sViewsWithIds.put(R.id.thirdFrame, 20);
    sViewsWithIds.put(R.id.thirdAvatar, 21);
    sViewsWithIds.put(R.id.rankRecyclerView, 22);
    sViewsWithIds.put(R.id.emptyLayout, 23);
  }

  /**
   * Starts at 0, so hasPendingBindings returns false until invalidateAll sets it.
   */
  public long mDirtyFlags;

  public ListFragmentBindingImpl(View view, AppCompatImageView firstAvatar,
      AppCompatImageView firstFrame, AppCompatTextView firstName, AppCompatTextView firstValue,
      AppCompatImageView firstIcon, LinearLayoutCompat headerLayout, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, ConstraintLayout contentLayout,
      AppCompatImageView secondAvatar, AppCompatImageView secondFrame, AppCompatTextView secondName,
      AppCompatTextView secondValue, AppCompatImageView secondIcon, AppCompatImageView thirdAvatar,
      AppCompatImageView thirdFrame, AppCompatTextView thirdName, AppCompatTextView thirdValue,
      AppCompatImageView thirdIcon) {
    // Passes each view straight through in the base constructor's order; no view is mapped or
    // tagged here.
    super(view, firstAvatar, firstFrame, firstName, firstValue, firstIcon, headerLayout,
        recyclerView, refreshLayout, contentLayout, secondAvatar, secondFrame, secondName,
        secondValue, secondIcon, thirdAvatar, thirdFrame, thirdName, thirdValue, thirdIcon);
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // There is nothing to bind, so a pass only clears the pending flag.
      mDirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
    // No model is registered, so this never reports a handled change.
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Any nonzero value marks a pass as pending, and the scheduled pass resets it to 0.
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // No variables exist, so every id is refused.
    return false;
  }

  /**
   * The app's mapper builds this binding from the views it maps here, outside the binding's own
   * package and class tree.
   */
  public static Object[] mapViews(View root, int numBindings, SparseIntArray viewsWithIds) {
    // Passes no binding component and no include layouts. The returned array has numBindings
    // entries, with null where no view matched.
    return mapBindings(null, root, numBindings, null, viewsWithIds);
  }
}
