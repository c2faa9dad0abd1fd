package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.solranor.aichat.model.Lang;

/**
 * Holds the avatar view and the Lang read by LangTextBinding. lang may be null.
 */
public abstract class LangAvatarBinding extends androidx.databinding.m_2 {
	public static final int DEFAULT_VALUE;

	public final AppCompatImageView avatarView;

	public Lang lang;

	static {
		DEFAULT_VALUE = 0;
	}

	public LangAvatarBinding(View view, AppCompatImageView avatarView) {
		super(null, 0, view);
		this.avatarView = avatarView;
	}
}
