package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * List screen binding with no model. Nothing is observed and no view is ever written here.
 */
public final class ListFragmentBindingImpl extends ListFragmentBinding {
  /**
   * Maps keys to slots 1–23. This constructor takes its views directly and never reads the map.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(2131231218, 1);
    sViewsWithIds.put(2131231225, 2);
    sViewsWithIds.put(2131231751, 3);
    sViewsWithIds.put(2131231240, 4);
    sViewsWithIds.put(2131231566, 5);
    sViewsWithIds.put(2131231108, 6);
    sViewsWithIds.put(2131231150, 7);
    sViewsWithIds.put(2131231109, 8);
    sViewsWithIds.put(2131231681, 9);
    sViewsWithIds.put(2131231565, 10);
    sViewsWithIds.put(2131231563, 11);
    sViewsWithIds.put(2131231149, 12);
    sViewsWithIds.put(2131231145, 13);
    sViewsWithIds.put(2131231680, 14);
    sViewsWithIds.put(2131231679, 15);
    sViewsWithIds.put(2131231562, 16);
    sViewsWithIds.put(2131231561, 17);
    sViewsWithIds.put(2131231144, 18);
    sViewsWithIds.put(2131231143, 19);
    sViewsWithIds.put(2131231678, 20);
    sViewsWithIds.put(2131231677, 21);
    sViewsWithIds.put(2131231233, 22);
    sViewsWithIds.put(2131231223, 23);
  }

  /**
   * Starts at 0, so a fresh instance reports no pending bindings.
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
    super(view, firstAvatar, firstFrame, firstName, firstValue, firstIcon, headerLayout,
        recyclerView, refreshLayout, contentLayout, secondAvatar, secondFrame, secondName,
        secondValue, secondIcon, thirdAvatar, thirdFrame, thirdName, thirdValue, thirdIcon);
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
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
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    return false;
  }

  /**
   * The app's mapper builds this binding from the views it maps here, outside the binding's own
   * package and class tree.
   */
  public static Object[] mapViews(View root, int numBindings, SparseIntArray viewsWithIds) {
    return mapBindings(null, root, numBindings, null, viewsWithIds);
  }
}
