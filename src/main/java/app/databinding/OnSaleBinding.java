/*
 * Exposes five views of a mapBindings array as typed fields: slots 1 to 5 become the back image,
 * three texts and the buy button, in that order. Slot 0, the root, is not kept, and all binding
 * behaviour comes from NoVariableBinding.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * The views of activity_on_sale as OnSaleActivity reads them; ActivityOnSaleBinding
 * is the binding the mapper makes.
 */
public abstract class OnSaleBinding extends NoVariableBinding {
    public final AppCompatImageView backView;
    public final AppCompatTextView coinText;
    public final AppCompatTextView tipText;
    public final AppCompatTextView priceText;
    public final AppCompatTextView buyButton;

    /**
     * bindings needs at least six entries; a view of the wrong type in any slot fails here with
     * ClassCastException.
     */
    protected OnSaleBinding(View root, Object[] bindings) {
        super(root);
        this.backView = (AppCompatImageView) bindings[1];
        this.coinText = (AppCompatTextView) bindings[2];
        this.tipText = (AppCompatTextView) bindings[3];
        this.priceText = (AppCompatTextView) bindings[4];
        this.buyButton = (AppCompatTextView) bindings[5];
    }
}
