package com.solranor.aichat.utils;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * The app's image-loading binding adapters (Glide). Each one does nothing for a null view, so a
 * binding slot missing from its layout is skipped; a null url shows the placeholder, if any.
 */
public final class ImageLoader {
    /** Side, in pixels, of the bitmap a locked image is decoded to before it is stretched. */
    private static final int LOCKED_SIZE = 24;

    private ImageLoader() {
    }

    /** An avatar, cropped to a circle. */
    public static void loadAvatar(ImageView imageView, String url) {
        if (imageView == null) return;
        Glide.with(imageView).load(url).circleCrop().into(imageView);
    }

    /** A cover or background image, as it comes. */
    public static void loadImage(ImageView imageView, String url) {
        if (imageView == null) return;
        Glide.with(imageView).load(url).into(imageView);
    }

    /** An image with a placeholder, shown while it loads and when it fails. */
    public static void loadWithPlaceholder(ImageView imageView, String url, Drawable placeholder) {
        if (imageView == null) return;
        Glide.with(imageView).load(url).placeholder(placeholder).error(placeholder).into(imageView);
    }

    /**
     * A locked image: decoded at a tiny size, so the view stretches it into a blur that hides the
     * picture until it is unlocked.
     */
    public static void loadLocked(ImageView imageView, String url, Drawable placeholder) {
        if (imageView == null) return;
        Glide.with(imageView).load(url).override(LOCKED_SIZE).placeholder(placeholder).error(placeholder)
                .into(imageView);
    }
}
