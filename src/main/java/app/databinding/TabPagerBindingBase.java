/*
 * Abstract binding exposing six views of a paged layout, including a MagicIndicator and a
 * ViewPager, as public final fields assigned once by a subclass constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class TabPagerBindingBase extends ViewDataBinding {
    public final AppCompatImageView iconView;

    public final MagicIndicator indicatorView;

    public final ViewPager pagerView;

    public final LinearLayoutCompat tabBar;

    public final AppCompatTextView labelView;

    public final LinearLayout panelLayout;

    /**
     * Arguments are stored as given, so a null view passed in stays null in its field.
     */
    public TabPagerBindingBase(View view, AppCompatImageView iconView, MagicIndicator indicatorView, ViewPager pagerView, LinearLayoutCompat tabBar, AppCompatTextView labelView, LinearLayout panelLayout) {
        // No binding component and zero observable-field slots, so subclasses have no fields to
        // watch.
        super(null, view, 0);
        this.iconView = iconView;
        this.indicatorView = indicatorView;
        this.pagerView = pagerView;
        this.tabBar = tabBar;
        this.labelView = labelView;
        this.panelLayout = panelLayout;
    }

}
