/*
 * Holds the profile screen's views and the user record whose avatar and nickname the subclass
 * shows. The constructor stores ten views in parameter order. secondOptionView and userInfo stay
 * null until the subclass sets them: the first right after super returns, the second through
 * setVariable. Zero observable fields are registered with ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import com.solranor.aichat.model.GlobalUserInfoBean;

/**
 * Base for the profile editor.
 */
public abstract class ActivityMyProfileBinding extends androidx.databinding.ViewDataBinding {

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatImageView avatarImage;
  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat levelPanel;
  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView nameText;
  public final androidx.appcompat.widget.AppCompatImageView imageA;
  public final androidx.appcompat.widget.AppCompatImageView imageB;
  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat statusPanel;
  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView textA;
  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView textB;
  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView textC;
  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView textD;
  /**
   * The subclass's setVariable writes this outside the lock, and each executeBindings pass reads
   * it once. A null value makes the next pass bind a null avatar and a null nickname.
   */
  public GlobalUserInfoBean userInfo;
  /** The second of the three gender options, between textC and textD. */
  public androidx.appcompat.widget.AppCompatTextView secondOptionView;
  /**
   * The parameter order matches field order. Subclasses must pass views in exactly this sequence.
   */
  public ActivityMyProfileBinding(View _root,
      androidx.appcompat.widget.AppCompatImageView avatarImage,
      androidx.appcompat.widget.LinearLayoutCompat levelPanel,
      androidx.appcompat.widget.AppCompatTextView nameText,
      androidx.appcompat.widget.AppCompatImageView imageA,
      androidx.appcompat.widget.AppCompatImageView imageB,
      androidx.appcompat.widget.LinearLayoutCompat statusPanel,
      androidx.appcompat.widget.AppCompatTextView textA,
      androidx.appcompat.widget.AppCompatTextView textB,
      androidx.appcompat.widget.AppCompatTextView textC,
      androidx.appcompat.widget.AppCompatTextView textD) {
    super(null, _root, 0);
    this.avatarImage = avatarImage;
    this.levelPanel = levelPanel;
    this.nameText = nameText;
    this.imageA = imageA;
    this.imageB = imageB;
    this.statusPanel = statusPanel;
    this.textA = textA;
    this.textB = textB;
    this.textC = textC;
    this.textD = textD;
  }
}
