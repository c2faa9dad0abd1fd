package com.solranor.aichat

import android.widget.Toast

/** The toast slot under the name the chat list gives it: one static Toast, kept in ToastSlot.current. */
object ToastHolder {
    var currentToast: Toast?
        get() = ToastSlot.current
        set(value) { ToastSlot.current = value }
}
