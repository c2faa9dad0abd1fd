/*
 * Abstract binding that exposes three views of one layout as public final fields, filled once by a
 * subclass through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityAppLanguageBinding extends ViewDataBinding {
    public final AppCompatImageView iconView;

    public final RecyclerView listView;

    public final TextView titleView;

    public ActivityAppLanguageBinding(View view, AppCompatImageView iconView, RecyclerView listView, TextView titleView) {
        // Null binding component and zero observable-field slots, so nothing here is watched.
        super(null, view, 0);
        this.iconView = iconView;
        this.listView = listView;
        this.titleView = titleView;
    }

}
