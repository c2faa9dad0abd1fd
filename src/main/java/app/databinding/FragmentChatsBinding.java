/*
 * Holds the chats tab's seven view references, each set once by the constructor. The subclass
 * decides which mapped slot feeds each parameter.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the chats tab's views and also the root ConstraintLayout as rootLayout, so callers reach the
 * root through a typed field.
 */
public abstract class FragmentChatsBinding extends ViewDataBinding {
    public final AppCompatImageView avatarView;

    public final FrameLayout container;

    /**
     * titleView and footerView share the TextView type, so passing them in swapped order still
     * compiles.
     */
    public final TextView titleView;

    public final LinearLayoutCompat toolbar;

    public final AppCompatTextView subtitleView;

    public final TextView footerView;

    public final ConstraintLayout rootLayout;

    public FragmentChatsBinding(View view, AppCompatImageView avatarView, FrameLayout container, TextView titleView, LinearLayoutCompat toolbar, AppCompatTextView subtitleView, TextView footerView, ConstraintLayout rootLayout) {
        // No binding component and zero observable local fields are passed to the base class.
        super(null, view, 0);
        this.avatarView = avatarView;
        this.container = container;
        this.titleView = titleView;
        this.toolbar = toolbar;
        this.subtitleView = subtitleView;
        this.footerView = footerView;
        // Parameters arrive in field order, so each assignment simply mirrors its parameter.
        this.rootLayout = rootLayout;
    }

}
