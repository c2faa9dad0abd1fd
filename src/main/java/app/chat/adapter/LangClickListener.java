package app.chat.adapter;

import android.view.View;

import com.solranor.aichat.model.Lang;

import kotlin.jvm.functions.Function1;

/**
 * kind 1: a row of the chat-language list (LanguageAdapter kind 0) was tapped. The adapter's
 * callback marks the chosen language in the list, then the list is redrawn.
 */
public final class LangClickListener implements View.OnClickListener {
    public final Lang lang;
    public final int kind;
    public final LanguageAdapter adapter;

    public LangClickListener(Lang lang, int kind, LanguageAdapter adapter) {
        this.lang = lang;
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        ((Function1) adapter.data).invoke(lang);
        adapter.notifyDataSetChanged();
    }
}
