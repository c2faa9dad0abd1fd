/*
 * Abstract binding holding a form's two text inputs and its button as final fields; a subclass
 * resolves the views and passes them up once.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

public abstract class EditFormBindingBase extends ViewDataBinding {
    public final AppCompatEditText codeInput;

    public final AppCompatButton confirmButton;

    public final AppCompatEditText passwordInput;

    public EditFormBindingBase(View view, AppCompatEditText codeInput, AppCompatButton confirmButton, AppCompatEditText passwordInput) {
        // No binding component and no observable fields to track.
        super(null, view, 0);
        this.codeInput = codeInput;
        this.confirmButton = confirmButton;
        this.passwordInput = passwordInput;
    }

}
