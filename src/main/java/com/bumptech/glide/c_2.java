package com.bumptech.glide;

import android.widget.Toast;

/**
 * The app's one toast slot (the shrinker parked it in this package): a new toast cancels the one
 * shown before it.
 */
public final class c_2 {
    public static Toast e;
}
