package listeners

import com.solranor.aichat.view.MainActivity

/** A tap on Main's discount bubble (kind 2) opens the first-purchase offer, as the dialog at start does. */
class FloatingDiscountListener(private val activity: MainActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        PurchaseCallback(activity, 2).invoke()
    }
}
