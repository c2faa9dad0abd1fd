package com.solranor.aichat;

import android.widget.Toast;

/**
 * The app's one toast slot: a new toast cancels the one shown before it.
 */
public final class ToastSlot {
    public static Toast current;
}
