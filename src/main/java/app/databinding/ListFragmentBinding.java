/*
 * Holds the views of a list screen's binding: a refreshable list plus a header with three entries,
 * first, second and third. Each entry has an avatar, a frame, a name, a value and an icon. The
 * constructor only stores its arguments in final fields and gives the base class no binding
 * component and no observable-field slots.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ListFragmentBinding extends ViewDataBinding {
  public final AppCompatImageView imageView1;

  public final AppCompatImageView imageView2;

  public final AppCompatTextView textView1;

  public final AppCompatTextView textView2;

  public final AppCompatImageView imageView3;

  public final LinearLayoutCompat linearLayout;

  public final RecyclerView recyclerView;

  public final SmartRefreshLayout refreshLayout;

  public final ConstraintLayout rootLayout;

  public final AppCompatImageView imageView4;

  public final AppCompatImageView imageView5;

  public final AppCompatTextView textView3;

  public final AppCompatTextView textView4;

  public final AppCompatImageView imageView6;

  public final AppCompatImageView imageView7;

  public final AppCompatImageView imageView8;

  public final AppCompatTextView textView5;

  public final AppCompatTextView textView6;

  public final AppCompatImageView imageView9;

  /**
   * Each entry's five views go to five fields in turn. The first goes to imageView1, imageView2,
   * textView1, textView2 and imageView3. The second goes to imageView4, imageView5, textView3,
   * textView4 and imageView6. The third goes to imageView7, imageView8, textView5, textView6 and
   * imageView9. headerLayout is stored as linearLayout and contentLayout as rootLayout.
   */
  public ListFragmentBinding(View view, AppCompatImageView firstAvatar, AppCompatImageView firstFrame,
      AppCompatTextView firstName, AppCompatTextView firstValue, AppCompatImageView firstIcon,
      LinearLayoutCompat headerLayout, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      ConstraintLayout contentLayout, AppCompatImageView secondAvatar, AppCompatImageView secondFrame,
      AppCompatTextView secondName, AppCompatTextView secondValue, AppCompatImageView secondIcon,
      AppCompatImageView thirdAvatar, AppCompatImageView thirdFrame, AppCompatTextView thirdName,
      AppCompatTextView thirdValue, AppCompatImageView thirdIcon) {
    super(null, view, 0);
    this.imageView1 = firstAvatar;
    this.imageView2 = firstFrame;
    this.textView1 = firstName;
    this.textView2 = firstValue;
    this.imageView3 = firstIcon;
    this.linearLayout = headerLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rootLayout = contentLayout;
    this.imageView4 = secondAvatar;
    this.imageView5 = secondFrame;
    this.textView3 = secondName;
    this.textView4 = secondValue;
    this.imageView6 = secondIcon;
    this.imageView7 = thirdAvatar;
    this.imageView8 = thirdFrame;
    this.textView5 = thirdName;
    this.textView6 = thirdValue;
    this.imageView9 = thirdIcon;
  }
}
