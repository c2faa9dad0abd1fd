/*
 * Reuses a generic image-grid binding: the five images after the first act as stars, and the first
 * acts as a close icon. Tapping a star records its 1-based position and redraws all five, filled
 * up to that count. Submit does nothing until a star is picked. After that, if the host context is
 * a ViewModelStoreOwner, it launches RewardFiveStarRequest on the host's MainViewModel scope with
 * the IO dispatcher, then closes and reports true.
 */
package com.solranor.aichat.view.dialog

import android.content.Context
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import app.api.request.RewardFiveStarRequest
import app.databinding.ImageGridBindingBase
import com.lxj.xpopup.core.CenterPopupView
import com.solranor.aichat.R
import com.solranor.aichat.viewmodel.MainViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Rate us (Mine tab, dialog_rate_us): five stars; submit sends the star count to the five-star
 * reward (RewardFiveStarRequest on the host's MainViewModel) and tells [onRated] whether a rating
 * was given. The close icon tells it false.
 */
class RateUsDialog(context: Context, private val onRated: (Boolean) -> Any?) : CenterPopupView(context) {

    /**
     * 0 means no star has been picked yet; after any tap it holds 1 to 5.
     */
    private var star = 0

    override fun getImplLayoutId(): Int = R.layout.dialog_rate_us

    override fun onCreate() {
        val grid = DataBindingUtil.bind<ImageGridBindingBase>(centerPopupContainer.getChildAt(0)) ?: return
        val stars = listOf(grid.imageTwo, grid.imageThree, grid.imageFour, grid.imageFive, grid.imageSix)
        stars.forEachIndexed { index, view ->
            view.setImageResource(android.R.drawable.star_big_off)
            view.setOnClickListener {
                // For example, tapping the third view (index 2) sets star to 3, so indices 0 to 2
                // show star_big_on and indices 3 and 4 show star_big_off.
                star = index + 1
                stars.forEachIndexed { starIndex, starView ->
                    starView.setImageResource(if (starIndex < star) android.R.drawable.star_big_on else android.R.drawable.star_big_off)
                }
            }
        }
        grid.imageOne.setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
        grid.actionButton.setText(R.string.dialog_submit)
        grid.imageOne.setOnClickListener {
            dismiss()
            onRated(false)
        }
        grid.actionButton.setOnClickListener {
            if (star == 0) return@setOnClickListener
            // When the context is not a ViewModelStoreOwner, the request is skipped, but the
            // dialog still closes and reports true.
            val owner = context as? ViewModelStoreOwner
            if (owner != null) {
                // ViewModelProvider returns the host's existing MainViewModel, so the request runs
                // in that view model's scope and is not tied to this dialog's lifetime.
                val vm = ViewModelProvider(owner)[MainViewModel::class.java]
                @Suppress("UNCHECKED_CAST")
                vm.viewModelScope.launch(Dispatchers.IO, block = RewardFiveStarRequest(star, vm, null) as suspend CoroutineScope.() -> Unit)
            }
            dismiss()
            onRated(true)
        }
    }
}
