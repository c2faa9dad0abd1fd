package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the list screen views: a header, a refreshable list, and three parallel groups of avatar,
 * frame, name, value and icon views. There is no model field, so these views change only through
 * direct calls on these references.
 */
public abstract class ListFragmentBinding extends ViewDataBinding {
  public final AppCompatImageView firstAvatar;

  public final AppCompatImageView firstFrame;

  public final AppCompatTextView firstName;

  public final AppCompatTextView firstValue;

  public final AppCompatImageView firstIcon;

  public final LinearLayoutCompat headerLayout;

  public final RecyclerView recyclerView;

  public final SmartRefreshLayout refreshLayout;

  public final ConstraintLayout contentLayout;

  public final AppCompatImageView secondAvatar;

  public final AppCompatImageView secondFrame;

  public final AppCompatTextView secondName;

  public final AppCompatTextView secondValue;

  public final AppCompatImageView secondIcon;

  public final AppCompatImageView thirdAvatar;

  public final AppCompatImageView thirdFrame;

  public final AppCompatTextView thirdName;

  public final AppCompatTextView thirdValue;

  public final AppCompatImageView thirdIcon;

  /**
   * Parameters follow field order. Many neighbours share a type, such as firstAvatar and
   * firstFrame, so swapping two arguments still compiles but wires the wrong view.
   */
  public ListFragmentBinding(View view, AppCompatImageView firstAvatar, AppCompatImageView firstFrame,
      AppCompatTextView firstName, AppCompatTextView firstValue, AppCompatImageView firstIcon,
      LinearLayoutCompat headerLayout, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      ConstraintLayout contentLayout, AppCompatImageView secondAvatar, AppCompatImageView secondFrame,
      AppCompatTextView secondName, AppCompatTextView secondValue, AppCompatImageView secondIcon,
      AppCompatImageView thirdAvatar, AppCompatImageView thirdFrame, AppCompatTextView thirdName,
      AppCompatTextView thirdValue, AppCompatImageView thirdIcon) {
    // The root view is the third argument. Every view field below is final and set only here.
    super(null, 0, view);
    this.firstAvatar = firstAvatar;
    this.firstFrame = firstFrame;
    this.firstName = firstName;
    this.firstValue = firstValue;
    this.firstIcon = firstIcon;
    this.headerLayout = headerLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.contentLayout = contentLayout;
    this.secondAvatar = secondAvatar;
    this.secondFrame = secondFrame;
    this.secondName = secondName;
    this.secondValue = secondValue;
    this.secondIcon = secondIcon;
    this.thirdAvatar = thirdAvatar;
    this.thirdFrame = thirdFrame;
    this.thirdName = thirdName;
    this.thirdValue = thirdValue;
    this.thirdIcon = thirdIcon;
  }
}
