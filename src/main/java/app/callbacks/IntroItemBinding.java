package app.callbacks;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the chat intro row (layout list_chat_intro_layout), filled in by ChatAdapter: the root layout, the
 * intro text and its translate button. iconButton is the root itself.
 */
public final class IntroItemBinding {
    public ConstraintLayout root;
    public AppCompatTextView txtIntro;
    public AppCompatImageView txtTranslate;
    public ConstraintLayout iconButton;
}
