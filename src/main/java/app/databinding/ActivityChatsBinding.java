/*
 * Holds the chat screen's views and the character they show, for a subclass to bind. The
 * constructor stores each view it is given in the final field of the same role. The character is
 * set only through setCharacterDetail, which each subclass implements.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.solranor.aichat.model.CharacterDetailBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The chat screen's views and its character.
 */
public abstract class ActivityChatsBinding extends androidx.databinding.ViewDataBinding {

	/**
	 * Public and not final, so it can be read directly. It holds whatever the subclass's
	 * setCharacterDetail stores and is null until then.
	 */
	public CharacterDetailBean characterDetail;

	public final AppCompatImageView avatarImage;

	public final AppCompatImageView coverImage;

	public final AppCompatImageView backImage;

	public final AppCompatImageView shareImage;

	public final AppCompatTextView nameText;

	public final RecyclerView postList;

	public final AppCompatImageView moreImage;

	public final AppCompatTextView descriptionText;

	public final AppCompatTextView chatText;

	public final AppCompatImageView editImage;

	public final SmartRefreshLayout refreshLayout;

	public final AppCompatEditText inputField;

	public final AppCompatImageView sendImage;

	public final AppCompatImageView emojiImage;

	public final AppCompatTextView countText;

	public final AppCompatImageView closeImage;

	/**
	 * Most view parameters are image views or text views, so two arguments of the same type
	 * swapped by mistake still compile and bind the wrong view.
	 */
	public ActivityChatsBinding(
		View view,
		AppCompatImageView avatarImage,
		AppCompatImageView coverImage,
		AppCompatImageView backImage,
		AppCompatImageView shareImage,
		AppCompatTextView nameText,
		RecyclerView postList,
		AppCompatImageView moreImage,
		AppCompatTextView descriptionText,
		AppCompatTextView chatText,
		AppCompatImageView editImage,
		SmartRefreshLayout refreshLayout,
		AppCompatEditText inputField,
		AppCompatImageView sendImage,
		AppCompatImageView emojiImage,
		AppCompatTextView countText,
		AppCompatImageView closeImage
	) {
		// Passes no binding component and reserves one local field slot for observed data.
		super(null, view, 1);

		this.avatarImage = avatarImage;
		this.coverImage = coverImage;
		this.backImage = backImage;
		this.shareImage = shareImage;
		this.nameText = nameText;
		this.postList = postList;
		this.moreImage = moreImage;
		this.descriptionText = descriptionText;
		this.chatText = chatText;
		this.editImage = editImage;
		this.refreshLayout = refreshLayout;
		this.inputField = inputField;
		this.sendImage = sendImage;
		this.emojiImage = emojiImage;
		this.countText = countText;
		this.closeImage = closeImage;
	}

	public abstract void setCharacterDetail(CharacterDetailBean characterDetail);
}
