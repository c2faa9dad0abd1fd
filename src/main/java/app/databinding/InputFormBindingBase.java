/*
 * Abstract binding exposing a submit button and three text inputs as public final fields set once
 * by a subclass, plus a constant DEFAULT_FLAG.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

public abstract class InputFormBindingBase extends ViewDataBinding {
    public final AppCompatButton submitButton;

    public final AppCompatEditText nameInput;

    public final AppCompatEditText emailInput;

    public final AppCompatEditText phoneInput;

    public InputFormBindingBase(View view, AppCompatButton submitButton, AppCompatEditText nameInput, AppCompatEditText emailInput, AppCompatEditText phoneInput) {
        // Zero observable fields are reserved for this binding.
        super(null, view, 0);
        this.submitButton = submitButton;
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.phoneInput = phoneInput;
    }

    /**
     * Blank static final, given its single assignment, 0, in the static block.
     */
    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;

    }
}
