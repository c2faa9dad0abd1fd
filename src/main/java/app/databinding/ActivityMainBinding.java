/*
 * Keeps the main screen's views in final fields that the subclass constructor fills once: it looks
 * each view up by slot, casts it and passes it in the fixed parameter order. The base
 * ViewDataBinding gets no binding component and zero observable fields, so nothing here tracks
 * data. After construction the fields never change. @NonNull is a lint annotation and adds no
 * runtime null check.
 */
package app.databinding;

import android.view.View;

/**
 * Base for the main screen: the tab content frame and four image-and-text tabs. Every view is required by
 * annotation.
 */
public abstract class ActivityMainBinding extends androidx.databinding.ViewDataBinding {

    /**
     * The subclass passes the layout root from slot 0 and later clears the root's tag through this
     * field.
     */
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * In the subclass, frameLayout holds slot 1.
     */
    @androidx.annotation.NonNull
    public final android.widget.FrameLayout frameLayout;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout topBar;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageView1;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageView2;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageView3;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageView4;
    /**
     * panelA and panelB come from slots 3 and 9 in the subclass. panelC, declared after them,
     * comes from slot 6.
     */
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout panelA;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout panelB;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout panelC;
    /**
     * textA to textD are filled from slots 14, 5, 11 and 8, so the letters do not follow slot
     * order.
     */
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView textA;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView textB;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView textC;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView textD;
    /**
     * The parameter order is fixed and panelC comes last, after the four texts. Subclasses must
     * pass slots in exactly this order.
     */
    public ActivityMainBinding(View _root,
        androidx.constraintlayout.widget.ConstraintLayout rootLayout,
        android.widget.FrameLayout frameLayout,
        android.widget.LinearLayout topBar,
        androidx.appcompat.widget.AppCompatImageView imageView1,
        androidx.appcompat.widget.AppCompatImageView imageView2,
        androidx.appcompat.widget.AppCompatImageView imageView3,
        androidx.appcompat.widget.AppCompatImageView imageView4,
        android.widget.LinearLayout panelA, android.widget.LinearLayout panelB,
        androidx.appcompat.widget.AppCompatTextView textA,
        androidx.appcompat.widget.AppCompatTextView textB,
        androidx.appcompat.widget.AppCompatTextView textC,
        androidx.appcompat.widget.AppCompatTextView textD, android.widget.LinearLayout panelC) {
        // No data fields are tracked, so the subclass returns false from onFieldChange().
        super(null, _root, 0);
        // Assignment follows parameter order rather than declaration order, which is why panelC is
        // stored last.
        this.rootLayout = rootLayout;
        this.frameLayout = frameLayout;
        this.topBar = topBar;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.panelA = panelA;
        this.panelB = panelB;
        this.textA = textA;
        this.textB = textB;
        this.textC = textC;
        this.textD = textD;
        this.panelC = panelC;
    }
}
