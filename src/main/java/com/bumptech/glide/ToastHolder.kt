package com.bumptech.glide

import android.widget.Toast

/**
 * The app's one toast slot: a new toast cancels the one shown before it.
 */
object ToastHolder {
    @JvmField
    var currentToast: Toast? = null
}
