package com.solranor.aichat.utils

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout

/**
 * Keeps a full-screen activity's content above the soft keyboard: on each layout pass the content's
 * height is set to the part of the window that the keyboard leaves visible.
 */
class SoftKeyboardFix : ViewTreeObserver.OnGlobalLayoutListener {
    var fullScreen = false
    var statusBarHeight = 0
    var contentView: View? = null
    var contentLayoutParams: FrameLayout.LayoutParams? = null
    private var usableHeightPrevious = 0

    override fun onGlobalLayout() {
        val view = contentView ?: return
        val params = contentLayoutParams ?: return
        val frame = Rect()
        view.getWindowVisibleDisplayFrame(frame)
        // Under a full-screen window the frame starts below the status bar, which the content covers.
        val usableHeight = if (fullScreen) frame.bottom - frame.top + statusBarHeight else frame.bottom - frame.top
        if (usableHeight == usableHeightPrevious) return
        val fullHeight = view.rootView.height
        if (fullHeight == 0) return
        val keyboardHeight = fullHeight - usableHeight
        params.height = if (keyboardHeight > fullHeight / 4) fullHeight - keyboardHeight else fullHeight
        view.requestLayout()
        usableHeightPrevious = usableHeight
    }
}
