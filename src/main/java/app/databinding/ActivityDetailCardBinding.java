/*
 * Holds the card viewer's views: a Banner, an action button, a divider, three icons and a title,
 * each stored once from the constructor. Parameter order differs from field order, so a subclass
 * must pass topIconView first and divider last.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.youth.banner.Banner;

/**
 * Holds the card viewer's views, one final field per constructor argument.
 */
public abstract class ActivityDetailCardBinding extends androidx.databinding.ViewDataBinding {
    public final Banner banner;
    public final AppCompatButton actionButton;
    public final View divider;
    public final AppCompatImageView topIconView;
    public final AppCompatImageView bottomIconView;
    public final AppCompatImageView sideIconView;
    public final AppCompatTextView titleView;

    public ActivityDetailCardBinding(View _root
        , AppCompatImageView topIconView
        , AppCompatImageView bottomIconView
        , Banner banner
        , AppCompatImageView sideIconView
        , AppCompatButton actionButton
        , AppCompatTextView titleView
        , View divider
   ) {
        // No binding component and zero observable local fields are passed to the base.
        super(null, _root, 0);
        this.topIconView = topIconView;
        this.bottomIconView = bottomIconView;
        this.banner = banner;
        this.sideIconView = sideIconView;
        this.actionButton = actionButton;
        this.titleView = titleView;
        this.divider = divider;
    }

}
