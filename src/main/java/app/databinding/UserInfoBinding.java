/*
 * Declares a user screen's binding: it keeps the views passed to its constructor in final fields
 * and holds one user model. setGlobalUserInfo and setUserInfo are left to subclasses.
 * getGlobalUserInfo and getUserInfo both read mGlobalUserInfo, so a setter's value shows through
 * either getter only if the subclass writes that field. The base class gets no binding component
 * and no observable-field slots.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.solranor.aichat.model.GlobalUserInfoBean;

public abstract class UserInfoBinding extends ViewDataBinding {
  /**
   * Both getters read this field, and nothing in this class writes it, so subclasses must set it
   * in their setters for the getters to return the model.
   */
  public GlobalUserInfoBean mGlobalUserInfo;

  public final AppCompatTextView gemNum;

  public final AppCompatImageView imageView1;

  public final LinearLayoutCompat linearLayout1;

  public final AppCompatImageView imageView2;

  public final LinearLayoutCompat linearLayout2;

  public final AppCompatImageView imageView3;

  public final LinearLayoutCompat layoutGetVip;

  public final AppCompatImageView vipView;

  public final LinearLayoutCompat linearLayout4;

  public final AppCompatImageView imageView5;

  public final AppCompatTextView textView2;

  public final AppCompatImageView avatarImage;

  public final ConstraintLayout rootLayout;

  public final AppCompatTextView textView3;

  public final AppCompatTextView nicknameText;

  public final AppCompatTextView linearTh;

  public final LinearLayoutCompat linearLayout5;

  public final AppCompatImageView linearVip0;

  public final AppCompatTextView textView6;

  public final AppCompatButton button1;

  public final AppCompatImageView vipIcon;

  public final LinearLayoutCompat linearLayout6;

  public final AppCompatImageView imageView9;

  public final AppCompatButton button2;

  public final ConstraintLayout rootLayout2;

  public final LinearLayoutCompat linearLayout7;

  /** Opens the system messages. */
  public AppCompatImageView notificationIcon;

  /** Opens the report screen. */
  public LinearLayoutCompat chatsReportLayout;

  /** Dims the screen while the profile dialog is open. */
  public View alphaView;

  /**
   * Several parameters are stored under other names: linearIcon4 as vipView, linearPerpetualIcon
   * as avatarImage, linearSystem as rootLayout, linearText as nicknameText, payment as vipIcon and
   * topLayout as rootLayout2. notificationIcon, chatsReportLayout and alphaView are not
   * parameters, so they stay null until something assigns them.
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
    super(null, view, 0);
    this.gemNum = gemNum;
    this.imageView1 = gemIcon;
    this.linearLayout1 = layoutGem;
    this.imageView2 = genderIcon;
    this.linearLayout2 = layoutGenderSelect;
    this.imageView3 = getVipIcon;
    this.layoutGetVip = layoutGetVip;
    this.vipView = linearIcon4;
    this.linearLayout4 = linearItem4;
    this.imageView5 = linearIcon5;
    this.textView2 = linearPerpetual;
    this.avatarImage = linearPerpetualIcon;
    this.rootLayout = linearSystem;
    this.textView3 = linearTitle;
    this.nicknameText = linearText;
    this.linearTh = linearTh;
    this.linearLayout5 = linearVip;
    this.linearVip0 = linearVip0;
    this.textView6 = linearVipTitle;
    this.button1 = openVipBtn;
    this.vipIcon = payment;
    this.linearLayout6 = paymentLayout;
    this.imageView9 = personStatus;
    this.button2 = personStatusBtn;
    this.rootLayout2 = topLayout;
    this.linearLayout7 = vipLayout;
  }

  /**
   * Left abstract: the implementation decides whether it registers the model for change callbacks
   * and requests a rebind.
   */
  public abstract void setGlobalUserInfo(GlobalUserInfoBean globalUserInfo);

  /** The same model under its other name: sets it and rebinds. */
  public abstract void setUserInfo(GlobalUserInfoBean userInfo);

  /**
   * Returns the same field as getUserInfo, which is null until a subclass assigns it.
   */
  public GlobalUserInfoBean getGlobalUserInfo() {
    return mGlobalUserInfo;
  }

  public GlobalUserInfoBean getUserInfo() {
    return mGlobalUserInfo;
  }
}
