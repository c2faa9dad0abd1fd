package app.databinding;

import android.view.View;

import com.solranor.aichat.model.RechargePackageChildBean;

/**
 * Base for one recharge package row. It carries the package that RechargePackageBinding.executeBindings() reads.
 */
public abstract class RechargePackageBaseBinding extends androidx.databinding.ViewDataBinding {

  public final static int DEFAULT_INDEX = 0;
  public final androidx.appcompat.widget.AppCompatTextView extraText;
  public final androidx.appcompat.widget.AppCompatTextView coinText;
  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView priceText;
  /**
   * executeBindings() reads this once per pass into a local. A null here binds coin 0.
   */
  public RechargePackageChildBean mItem;
  public RechargePackageBaseBinding(View _root,
      androidx.appcompat.widget.AppCompatTextView extraText,
      androidx.appcompat.widget.AppCompatTextView coinText,
      androidx.appcompat.widget.AppCompatTextView priceText) {
    super(null, _root, 0);
    this.extraText = extraText;
    this.coinText = coinText;
    this.priceText = priceText;
  }
}
