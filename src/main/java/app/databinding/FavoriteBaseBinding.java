package app.databinding;

import android.view.View;

import com.solranor.aichat.model.FavoriteListBean;

/**
 * Base for a favorite card. FavoriteItemBinding.executeBindings() fills its text views from favoriteItem.
 */
public abstract class FavoriteBaseBinding extends androidx.databinding.ViewDataBinding {

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatImageView iconImage;
  /**
   * Assigning this field does not touch mDirtyFlags. executeBindings() binds it only while a bit in 0x3 is set.
   */
  public FavoriteListBean mItem;
  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView firstTagText;
  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView secondTagText;
  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView introText;
  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView nameText;
  /**
   * Text parameters come in field order: first tag, second tag, intro, name.
   */
  public FavoriteBaseBinding(View _root,
      androidx.appcompat.widget.AppCompatImageView iconImage,
      androidx.appcompat.widget.AppCompatTextView firstTagText,
      androidx.appcompat.widget.AppCompatTextView secondTagText,
      androidx.appcompat.widget.AppCompatTextView introText,
      androidx.appcompat.widget.AppCompatTextView nameText) {
    super(null, _root, 0);
    this.iconImage = iconImage;
    this.firstTagText = firstTagText;
    this.secondTagText = secondTagText;
    this.introText = introText;
    this.nameText = nameText;
  }
}
