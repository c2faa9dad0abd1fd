/*
 * Backs two list screens with one adapter whose row type is fixed at construction. The callback
 * constructor builds Lang rows that show a checked or unchecked icon and pass clicks to a
 * LangClickListener. The no-argument constructor builds text chips whose selection lives in a
 * position-to-Boolean map, with position 0 selected at first. onCreateViewHolder inflates the
 * holder for kind and onBindViewHolder fills it. ItemClickListener updates the map and calls
 * notifyDataSetChanged, so every bind rereads the selection.
 */
package app.chat.adapter;

import app.databinding.ItemChatLangBinding;
import app.databinding.ItemChatLangBindingImpl;
import app.databinding.ListFeedbackCateListBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.solranor.aichat.R;
import com.solranor.aichat.model.Lang;

import java.io.Serializable;
import java.util.HashMap;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * kind 0 lists languages with a check icon; kind 1 lists texts where one position
 * (tracked in {@link #data}) is shown as selected.
 */
public final class LanguageAdapter extends BaseQuickAdapter<Object, RecyclerView.ViewHolder> {
    /**
     * Chooses the row type once: 0 binds Lang rows and data holds the callback, 1 binds String
     * rows and data holds a selection map. The switches in onBindViewHolder and onCreateViewHolder must cover the same kinds.
     */
    public final int kind;
    /**
     * Holds either the Function1 callback (kind 0) or the HashMap from position to Boolean (kind
     * 1), and every cast of it relies on kind to know which.
     */
    public final Object data;

    public LanguageAdapter(Function1<Object, Object> callback) {
        super();
        this.kind = 0;
        this.data = callback;
    }

    public LanguageAdapter() {
        super();
        this.kind = 1;
        // Row 0 starts selected, so before any click the first text is shown highlighted.
        this.data = new HashMap();
        ((HashMap) this.data).put(0, Boolean.TRUE);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, Object item) {
        switch (this.kind) {
            case 0:
                LangHolder langHolder = (LangHolder) holder;
                Lang lang = (Lang) item;
                Intrinsics.checkNotNullParameter(langHolder, "holder");
                // A null item leaves the row as it was last bound.
                if (lang != null) {
                    // Set on every bind so a reused holder does not keep the listener of its
                    // previous Lang.
                    langHolder.itemView.setOnClickListener(new LangClickListener(lang, 1, this));
                    // Only Boolean.TRUE from getCh counts as checked; null or false shows the
                    // unchecked icon.
                    if (Intrinsics.areEqual(lang.getCh(), Boolean.TRUE)) {
                        langHolder.binding.checkIcon.setImageResource(R.drawable.language_checked);
                    } else {
                        langHolder.binding.checkIcon.setImageResource(R.drawable.language_unchecked);
                    }
                    ItemChatLangBindingImpl langBinding = (ItemChatLangBindingImpl) langHolder.binding;
                    // The generated binding's field is set directly, so the dirty flag and
                    // notifyPropertyChanged are needed for the bound views to pick up the new
                    // lang. executePendingBindings then applies it at once rather than on a later
                    // frame.
                    langBinding.lang = lang;
                    synchronized (langBinding) {
                        langBinding.dirtyFlags |= 1;
                    }
                    langBinding.notifyPropertyChanged(7);
                    langBinding.executePendingBindings();
                    langHolder.binding.executePendingBindings();
                    return;
                }
                return;
            default:
                TextHolder textHolder = (TextHolder) holder;
                String text = (String) item;
                Intrinsics.checkNotNullParameter(textHolder, "holder");
                if (text != null) {
                    ListFeedbackCateListBinding textItemBinding = textHolder.binding;
                    textItemBinding.textView.setText(text);
                    // The listener captures position at bind time. A click triggers
                    // notifyDataSetChanged, so every row is rebound and gets a fresh position.
                    textHolder.itemView.setOnClickListener(new ItemClickListener(position, 0, this));
                    // A missing or false entry both mean unselected; only the single position
                    // mapped to true gets the selected chip and the accent text color.
                    if (Intrinsics.areEqual(((HashMap) this.data).get(position), Boolean.TRUE)) {
                        textItemBinding.textView.setBackgroundResource(R.drawable.chip_selected);
                        textItemBinding.textView.setTextColor(ContextCompat.getColor(getContext(), R.color.accent));
                    } else {
                        textItemBinding.textView.setBackgroundResource(R.drawable.chip_unselected);
                        textItemBinding.textView.setTextColor(ContextCompat.getColor(getContext(), R.color.chip_unselected_text));
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(Context context, ViewGroup parent, int type) {
        // The layout inflated here must match the holder type that onBindViewHolder casts to for the same kind.
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(parent, "parent");
                LayoutInflater inflater = LayoutInflater.from(context);
                ItemChatLangBinding langBinding = (ItemChatLangBinding) DataBindingUtil.inflate(inflater, R.layout.item_chat_lang, parent, false);
                Intrinsics.checkNotNullExpressionValue(langBinding, "inflate(...)");
                return new LangHolder(langBinding);
            default:
                Intrinsics.checkNotNullParameter(parent, "parent");
                LayoutInflater itemInflater = LayoutInflater.from(context);
                ListFeedbackCateListBinding textItemBinding = (ListFeedbackCateListBinding) DataBindingUtil.inflate(itemInflater, R.layout.list_feedback_cate_list, parent, false);
                Intrinsics.checkNotNullExpressionValue(textItemBinding, "inflate(...)");
                return new TextHolder(textItemBinding);
        }
    }

    /** Replaces the whole list; null empties it. */
    public void setList(java.util.List<?> list) {
        // The list is copied, so later changes to the caller's list do not reach the adapter.
        submitList(list == null ? null : new java.util.ArrayList<Object>(list));
    }

    /** Row of the chat-language list (item_chat_lang). */
    static final class LangHolder extends RecyclerView.ViewHolder {
        final ItemChatLangBinding binding;

        LangHolder(ItemChatLangBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
