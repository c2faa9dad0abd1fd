/*
 * Holder built on QuickViewHolder that uses the inflated list_feedback_cate_list binding's root as
 * the row and keeps the binding for text and background updates.
 */
package app.chat.adapter;

import app.databinding.ListFeedbackCateListBinding;

import com.chad.library.adapter4.viewholder.QuickViewHolder;

/**
 * Created by LanguageAdapter kind 1, whose onBindViewHolder reads binding.textView.
 */
public final class TextHolder extends QuickViewHolder {
    public final ListFeedbackCateListBinding binding;

    public TextHolder(ListFeedbackCateListBinding textItemBinding) {
        super(textItemBinding.getRoot());
        this.binding = textItemBinding;
    }
}
