/*
 * Holds the check-in screen's views in fifteen final fields, filled once by the subclass
 * constructor from fourteen view arguments. watchAdCountView has no parameter of its own and is
 * set to the same object as intimacyView. The base is created with no binding component and no
 * observable local fields, so nothing here watches data for changes.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of the check-in screen for callers. The Impl binds no data into them.
 */
public abstract class ActivityCheckInBinding extends androidx.databinding.ViewDataBinding {
    public final AppCompatTextView messageView;
    public final AppCompatImageView coverView;
    public final View bottomLine;
    public final AppCompatButton followButton;
    public final FrameLayout menuContainer;
    public final AppCompatTextView introView;
    public final LinearLayoutCompat tagLayout;
    public final AppCompatTextView countView;
    public final AppCompatTextView flowerCountView;
    public final AppCompatTextView intimacyView;
    /**
     * The watch-ad label with today's count, "(n/max)": the view of intimacyView.
     */
    public final AppCompatTextView watchAdCountView;
    public final RecyclerView tagList;
    public final ConstraintLayout contentLayout;
    public final AppCompatTextView descView;
    public final ConstraintLayout rootLayout;
   
    /**
     * Parameter order differs from field declaration order; a subclass must pass views in this
     * order, messageView first and rootLayout last.
     */
    public ActivityCheckInBinding(View _root
        , AppCompatTextView messageView
        , AppCompatImageView coverView
        , View bottomLine
        , AppCompatButton followButton
        , FrameLayout menuContainer
        , AppCompatTextView introView
        , LinearLayoutCompat tagLayout
        , AppCompatTextView countView
        , AppCompatTextView flowerCountView
        , AppCompatTextView intimacyView
        , RecyclerView tagList
        , ConstraintLayout contentLayout
        , AppCompatTextView descView
        , ConstraintLayout rootLayout
   ) {
        // The zero tells the base there are no observable local fields to track.
        super(null, _root, 0);
        this.messageView = messageView;
        this.coverView = coverView;
        this.bottomLine = bottomLine;
        this.followButton = followButton;
        this.menuContainer = menuContainer;
        this.introView = introView;
        this.tagLayout = tagLayout;
        this.countView = countView;
        this.flowerCountView = flowerCountView;
        this.intimacyView = intimacyView;
        // Aliases intimacyView: both fields refer to one view, so text set through either appears
        // on the same TextView.
        this.watchAdCountView = intimacyView;
        this.tagList = tagList;
        this.contentLayout = contentLayout;
        this.descView = descView;
        this.rootLayout = rootLayout;
    }

}
