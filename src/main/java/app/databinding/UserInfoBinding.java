package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.solranor.aichat.model.GlobalUserInfoBean;

/**
 * Holds the user profile views and one model, mGlobalUserInfo. Every view field is final and fixed
 * at construction.
 */
public abstract class UserInfoBinding extends ViewDataBinding {
  /**
   * Public and mutable. Assigning it directly skips setGlobalUserInfo and whatever the subclass
   * does there.
   */
  public GlobalUserInfoBean mGlobalUserInfo;

  public final AppCompatTextView gemNum;

  public final AppCompatImageView gemIcon;

  public final LinearLayoutCompat layoutGem;

  public final AppCompatImageView genderIcon;

  public final LinearLayoutCompat layoutGenderSelect;

  public final AppCompatImageView getVipIcon;

  public final LinearLayoutCompat layoutGetVip;

  public final AppCompatImageView linearIcon4;

  public final LinearLayoutCompat linearItem4;

  public final AppCompatImageView linearIcon5;

  public final AppCompatTextView linearPerpetual;

  public final AppCompatImageView linearPerpetualIcon;

  public final ConstraintLayout linearSystem;

  public final AppCompatTextView linearTitle;

  public final AppCompatTextView linearText;

  public final AppCompatTextView linearTh;

  public final LinearLayoutCompat linearVip;

  public final AppCompatImageView linearVip0;

  public final AppCompatTextView linearVipTitle;

  public final AppCompatButton openVipBtn;

  public final AppCompatImageView payment;

  public final LinearLayoutCompat paymentLayout;

  public final AppCompatImageView personStatus;

  public final AppCompatButton personStatusBtn;

  public final ConstraintLayout topLayout;

  public final LinearLayoutCompat vipLayout;

  /**
   * Takes 26 views in field order. Adjacent parameters often share a type, such as linearTitle,
   * linearText and linearTh, so a reordered argument compiles but wires the wrong view.
   */
  public UserInfoBinding(View view, AppCompatTextView gemNum, AppCompatImageView gemIcon,
      LinearLayoutCompat layoutGem, AppCompatImageView genderIcon,
      LinearLayoutCompat layoutGenderSelect, AppCompatImageView getVipIcon,
      LinearLayoutCompat layoutGetVip, AppCompatImageView linearIcon4,
      LinearLayoutCompat linearItem4, AppCompatImageView linearIcon5,
      AppCompatTextView linearPerpetual, AppCompatImageView linearPerpetualIcon,
      ConstraintLayout linearSystem, AppCompatTextView linearTitle, AppCompatTextView linearText,
      AppCompatTextView linearTh, LinearLayoutCompat linearVip, AppCompatImageView linearVip0,
      AppCompatTextView linearVipTitle, AppCompatButton openVipBtn, AppCompatImageView payment,
      LinearLayoutCompat paymentLayout, AppCompatImageView personStatus,
      AppCompatButton personStatusBtn, ConstraintLayout topLayout, LinearLayoutCompat vipLayout) {
    // The root view is the third argument.
    super(null, 0, view);
    this.gemNum = gemNum;
    this.gemIcon = gemIcon;
    this.layoutGem = layoutGem;
    this.genderIcon = genderIcon;
    this.layoutGenderSelect = layoutGenderSelect;
    this.getVipIcon = getVipIcon;
    this.layoutGetVip = layoutGetVip;
    this.linearIcon4 = linearIcon4;
    this.linearItem4 = linearItem4;
    this.linearIcon5 = linearIcon5;
    this.linearPerpetual = linearPerpetual;
    this.linearPerpetualIcon = linearPerpetualIcon;
    this.linearSystem = linearSystem;
    this.linearTitle = linearTitle;
    this.linearText = linearText;
    this.linearTh = linearTh;
    this.linearVip = linearVip;
    this.linearVip0 = linearVip0;
    this.linearVipTitle = linearVipTitle;
    this.openVipBtn = openVipBtn;
    this.payment = payment;
    this.paymentLayout = paymentLayout;
    this.personStatus = personStatus;
    this.personStatusBtn = personStatusBtn;
    this.topLayout = topLayout;
    this.vipLayout = vipLayout;
  }

  /**
   * The declared way to hand over the model. The subclass decides when the views pick it up.
   */
  public abstract void setGlobalUserInfo(GlobalUserInfoBean globalUserInfo);
}
