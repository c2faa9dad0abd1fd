package com.bumptech.glide

import android.widget.Toast

/** The toast slot under the name the chat list gives it: one static Toast, kept in c_2.e. */
object ToastHolder {
    var currentToast: Toast?
        get() = c_2.e
        set(value) { c_2.e = value }
}
