/*
 * Declares the views and model fields of the character detail screen's binding. A subclass hands
 * in the root view and each child view, and the constructor stores them in final fields. The
 * subclass implements setCharacterDetail to store the character model and schedule a rebind. The
 * two model fields are public and mutable. The base class gets no binding component and one
 * observable-field slot.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.solranor.aichat.model.CharacterDetailBean;
import com.solranor.aichat.model.GlobalUserInfoBean;

public abstract class CharacterDetailBinding extends ViewDataBinding {
  /**
   * Not final, and no method in this class writes it, so it stays null until a subclass or caller
   * assigns it.
   */
  public GlobalUserInfoBean globalUserInfo;

  /**
   * Holds the character model last passed in; the subclass's setter writes it before it requests a
   * rebind.
   */
  public CharacterDetailBean characterDetail;

  public final AppBarLayout appBar;

  public final AppCompatImageView coverImage;

  public final AppCompatTextView textView1;

  public final AppCompatImageView imageView2;

  public final RecyclerView recyclerView1;

  public final AppCompatTextView flowerCountText;

  public final AppCompatImageView avatarImage;

  public final AppCompatImageView topAvatar;

  public final AppCompatImageView imageView5;

  public final AppCompatTextView nameText;

  public final AppCompatTextView topTitle;

  public final AppCompatButton button;

  public final AppCompatImageView imageView6;

  public final AppCompatImageView imageView7;

  public final RecyclerView recyclerView2;

  public final AppCompatImageView imageView8;

  public final AppCompatImageView imageView9;

  public final AppCompatImageView imageView10;

  public final AppCompatImageView imageView11;

  public final AppCompatTextView flowerPriceText;

  public final AppCompatImageView imageView12;

  public final AppCompatImageView characterAvatar;

  public final AppCompatTextView characterName;

  public final AppCompatTextView intimacyText;

  public final AppCompatImageView userAvatar;

  public final AppCompatTextView userNickname;

  public final AppCompatImageView genderIcon;

  public final ConstraintLayout masterBackground;

  /**
   * Several parameters are stored under other names: appTitle as textView1, appChat as imageView2,
   * rvHorizontalView as recyclerView1, appEdit as imageView5, buttonChat as button, bottomLeft and
   * bottomRight as imageView6 and imageView7, rvBottom as recyclerView2, collectIcon through
   * topArrowTips as imageView8 to imageView11, and ivPublic as imageView12. Neighbouring
   * parameters often share a type, so an argument out of order still compiles and lands in the
   * wrong field.
   */
  public CharacterDetailBinding(View view, AppBarLayout appBar, AppCompatImageView coverImage,
      AppCompatTextView appTitle, AppCompatImageView appChat, RecyclerView rvHorizontalView,
      AppCompatTextView flowerCountText, AppCompatImageView avatarImage, AppCompatImageView topAvatar,
      AppCompatImageView appEdit, AppCompatTextView nameText, AppCompatTextView topTitle,
      AppCompatButton buttonChat, AppCompatImageView bottomLeft, AppCompatImageView bottomRight,
      RecyclerView rvBottom, AppCompatImageView collectIcon, AppCompatImageView topTitleIcCollect,
      AppCompatImageView topArrow, AppCompatImageView topArrowTips, AppCompatTextView flowerPriceText,
      AppCompatImageView ivPublic, AppCompatImageView characterAvatar, AppCompatTextView characterName,
      AppCompatTextView intimacyText, AppCompatImageView userAvatar, AppCompatTextView userNickname,
      AppCompatImageView genderIcon, ConstraintLayout masterBackground) {
    // Passes no binding component, the given root and one local observable-field slot; a subclass
    // that registers a model through updateRegistration must keep its local ids below this count.
    super(null, view, 1);
    this.appBar = appBar;
    this.coverImage = coverImage;
    this.textView1 = appTitle;
    this.imageView2 = appChat;
    this.recyclerView1 = rvHorizontalView;
    this.flowerCountText = flowerCountText;
    this.avatarImage = avatarImage;
    this.topAvatar = topAvatar;
    this.imageView5 = appEdit;
    this.nameText = nameText;
    this.topTitle = topTitle;
    this.button = buttonChat;
    this.imageView6 = bottomLeft;
    this.imageView7 = bottomRight;
    this.recyclerView2 = rvBottom;
    this.imageView8 = collectIcon;
    this.imageView9 = topTitleIcCollect;
    this.imageView10 = topArrow;
    this.imageView11 = topArrowTips;
    this.flowerPriceText = flowerPriceText;
    this.imageView12 = ivPublic;
    this.characterAvatar = characterAvatar;
    this.characterName = characterName;
    this.intimacyText = intimacyText;
    this.userAvatar = userAvatar;
    this.userNickname = userNickname;
    this.genderIcon = genderIcon;
    this.masterBackground = masterBackground;
  }

  /**
   * The shown implementation stores the model in characterDetail and schedules a rebind, and it
   * accepts null.
   */
  public abstract void setCharacterDetail(CharacterDetailBean characterDetail);
}
