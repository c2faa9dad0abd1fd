/*
 * Updates views on each animation frame, with mode choosing the target: typing-row dots, the Y
 * rotation of a detail screen's image, a floating bubble's position, or an end icon's alpha.
 * target is cast to the type its mode expects, so the two must match.
 */
package app.chat.adapter

import android.animation.ValueAnimator
import app.databinding.CharacterDetailBinding
import app.floating.FloatingBubbleHost
import com.solranor.aichat.view.CharacterDetailActivity

class ChatAnimationListener(
    val target: Any,
    val mode: Int
) : ValueAnimator.AnimatorUpdateListener {
    /**
     * Mode 0 reads an Int animated value and the other modes read a Float, so the animator must
     * produce the matching value type.
     */
    override fun onAnimationUpdate(va : ValueAnimator) {
        when (mode) {
            0 -> {
                // Values 0 to 3 show three to six dots.
                when (va.animatedValue as Int) {
                    0 -> (target as TypingHolder).binding.textView.text = "..."
                    1 -> (target as TypingHolder).binding.textView.text = "...."
                    2 -> (target as TypingHolder).binding.textView.text = "....."
                    3 -> (target as TypingHolder).binding.textView.text = "......"
                }
            }
            1 -> ((target as CharacterDetailActivity).binding as CharacterDetailBinding?)?.let {
                it.imageView2?.rotationY = va.animatedValue as Float
            }
            2 -> (target as FloatingBubbleHost).apply {
                val t = va.animatedValue as Float

                // Linear interpolation from start to end: with startX 100, endX 300 and t 0.25,
                // newX is 150. Equal ends skip the arithmetic.
                val newX = if (startX == endX) startX else (endX - startX) * t + startX
                val newY = if (startY == endY) startY else (endY - startY) * t + startY

                containerView?.updateXY(newX, newY)
            }
            else -> {
                val delegate = target as com.google.android.material.textfield.ClearTextEndIcon
                delegate.endIconView.alpha = va.animatedValue as Float
            }
        }
    }
}
