package app.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Binding of a row that is one text view (list_character_tag_layout): the root is the text.
 */
public final class TextRowBinding {
    @NonNull
    public final AppCompatTextView root;
    @NonNull
    public final AppCompatTextView text;

    public TextRowBinding(@NonNull AppCompatTextView root, @NonNull AppCompatTextView text) {
        this.root = root;
        this.text = text;
    }
}
