package app.chat.adapter;

import android.view.View;

import com.solranor.aichat.model.Lang;

/**
 * kind 0: a row of the app-language list (MultiItemAdapter view type 1) was tapped. The tapped
 * language becomes the only checked one and the list is redrawn.
 */
public final class AdapterClickListener implements View.OnClickListener {
    public final Lang lang;
    public final int kind;
    public final MultiItemAdapter adapter;

    public AdapterClickListener(Lang lang, int kind, MultiItemAdapter adapter) {
        this.lang = lang;
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        for (Object item : adapter.getItems()) {
            ((Lang) item).setCh(item == lang);
        }
        adapter.notifyDataSetChanged();
    }
}
