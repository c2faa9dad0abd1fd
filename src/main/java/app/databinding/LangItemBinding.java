/*
 * Holds a language row's four views plus the nullable Lang item that the subclass reads when it
 * binds.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.solranor.aichat.model.Lang;

public abstract class LangItemBinding extends androidx.databinding.ViewDataBinding {

    public static final int DEFAULT_VALUE;

    /**
     * Set by the subclass's setVariable(); while null, the bound texts are written as null.
     */
    @androidx.annotation.Nullable
    public Lang mItem;
    public final AppCompatImageView checkIcon;
    public final TextView localeView;
    public final TextView backgroundView;
    public final TextView transView;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Parameter order differs from field order: backgroundView comes first and localeView last.
     */
    public LangItemBinding(View _root
        , TextView backgroundView
        , AppCompatImageView checkIcon
        , TextView transView
        , TextView localeView
    ) {
        super(null, _root, 0);
        this.backgroundView = backgroundView;
        this.checkIcon = checkIcon;
        this.transView = transView;
        this.localeView = localeView;
    }

}
