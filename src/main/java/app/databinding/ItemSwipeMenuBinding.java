package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Holds four views of a swipe menu row. The fields are declared below the constructor, are final,
 * and are set there.
 */
public abstract class ItemSwipeMenuBinding extends androidx.databinding.m_2 {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public ItemSwipeMenuBinding(View root
        ,AppCompatTextView titleView
        ,AppCompatTextView subtitleView
        ,AppCompatImageView itemIconView
        ,AppCompatTextView itemCountView
    ) {
        super(null, 0, root);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.itemIconView = itemIconView;
        this.itemCountView = itemCountView;
    }
    public final AppCompatTextView titleView;
    public final AppCompatTextView subtitleView;
    public final AppCompatImageView itemIconView;
    public final AppCompatTextView itemCountView;

}
