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

/**
 * Holds the character detail views plus two models. The model fields are public and mutable. The
 * subclass reads them only while rebinding, so a direct assignment shows nothing until some flag
 * marks it dirty.
 */
public abstract class CharacterDetailBinding extends ViewDataBinding {
  /**
   * No setter is declared for this model. The subclass shows it in userAvatar and userNickname.
   */
  public GlobalUserInfoBean mGlobalUserInfo;

  public CharacterDetailBean mCharacterDetail;

  public final AppBarLayout appBar;

  public final AppCompatImageView coverImage;

  public final AppCompatTextView appTitle;

  public final AppCompatImageView appChat;

  public final RecyclerView rvHorizontalView;

  public final AppCompatTextView flowerCountText;

  public final AppCompatImageView avatarImage;

  public final AppCompatImageView topAvatar;

  public final AppCompatImageView appEdit;

  public final AppCompatTextView nameText;

  public final AppCompatTextView topTitle;

  public final AppCompatButton buttonChat;

  public final AppCompatImageView bottomLeft;

  public final AppCompatImageView bottomRight;

  public final RecyclerView rvBottom;

  public final AppCompatImageView collectIcon;

  public final AppCompatImageView topTitleIcCollect;

  public final AppCompatImageView topArrow;

  public final AppCompatImageView topArrowTips;

  public final AppCompatTextView flowerPriceText;

  public final AppCompatImageView ivPublic;

  public final AppCompatImageView stubAvatar;

  public final AppCompatTextView stubTitle;

  public final AppCompatTextView intimacyText;

  public final AppCompatImageView userAvatar;

  public final AppCompatTextView userNickname;

  public final AppCompatImageView ivBack;

  public final ConstraintLayout masterBackground;

  /**
   * Takes 28 views in field order. Long runs share a type, such as topArrow and topArrowTips, so a
   * swapped argument compiles but points a field at the wrong view.
   */
  public CharacterDetailBinding(View view, AppBarLayout appBar, AppCompatImageView coverImage,
      AppCompatTextView appTitle, AppCompatImageView appChat, RecyclerView rvHorizontalView,
      AppCompatTextView flowerCountText, AppCompatImageView avatarImage, AppCompatImageView topAvatar,
      AppCompatImageView appEdit, AppCompatTextView nameText, AppCompatTextView topTitle,
      AppCompatButton buttonChat, AppCompatImageView bottomLeft, AppCompatImageView bottomRight,
      RecyclerView rvBottom, AppCompatImageView collectIcon, AppCompatImageView topTitleIcCollect,
      AppCompatImageView topArrow, AppCompatImageView topArrowTips, AppCompatTextView flowerPriceText,
      AppCompatImageView ivPublic, AppCompatImageView stubAvatar, AppCompatTextView stubTitle,
      AppCompatTextView intimacyText, AppCompatImageView userAvatar, AppCompatTextView userNickname,
      AppCompatImageView ivBack, ConstraintLayout masterBackground) {
    super(null, 1, view);
    this.appBar = appBar;
    this.coverImage = coverImage;
    this.appTitle = appTitle;
    this.appChat = appChat;
    this.rvHorizontalView = rvHorizontalView;
    this.flowerCountText = flowerCountText;
    this.avatarImage = avatarImage;
    this.topAvatar = topAvatar;
    this.appEdit = appEdit;
    this.nameText = nameText;
    this.topTitle = topTitle;
    this.buttonChat = buttonChat;
    this.bottomLeft = bottomLeft;
    this.bottomRight = bottomRight;
    this.rvBottom = rvBottom;
    this.collectIcon = collectIcon;
    this.topTitleIcCollect = topTitleIcCollect;
    this.topArrow = topArrow;
    this.topArrowTips = topArrowTips;
    this.flowerPriceText = flowerPriceText;
    this.ivPublic = ivPublic;
    this.stubAvatar = stubAvatar;
    this.stubTitle = stubTitle;
    this.intimacyText = intimacyText;
    this.userAvatar = userAvatar;
    this.userNickname = userNickname;
    this.ivBack = ivBack;
    this.masterBackground = masterBackground;
  }

  /**
   * The subclass stores the bean, marks its views dirty and requests a rebind. Assigning
   * mCharacterDetail directly does none of that.
   */
  public abstract void setCharacterDetail(CharacterDetailBean characterDetail);
}
