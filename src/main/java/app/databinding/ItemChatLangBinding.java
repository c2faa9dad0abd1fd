package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.solranor.aichat.model.Lang;

/**
 * Holds the check icon and the Lang read by ItemChatLangBindingImpl. lang may be null.
 */
public abstract class ItemChatLangBinding extends androidx.databinding.ViewDataBinding {
	public static final int DEFAULT_VALUE;

	/** Read by the adapter that inflates this row, for the class to be loaded. */
	public static final int NO_ID = 0;

	public final AppCompatImageView checkIcon;

	public Lang lang;

	static {
		DEFAULT_VALUE = 0;
	}

	public ItemChatLangBinding(View view, AppCompatImageView checkIcon) {
		super(null, view, 0);
		this.checkIcon = checkIcon;
	}
}
