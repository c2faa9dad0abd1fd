package app.chat.adapter;

import databinding.TextItemBinding;

/**
 * Created by LanguageAdapter kind 1, whose e reads binding.textView.
 */
public final class TextHolder extends M1.a_2 {
    public final TextItemBinding binding;

    public TextHolder(TextItemBinding textItemBinding) {
        super(textItemBinding.z);
        this.binding = textItemBinding;
    }
}
