package app.callbacks;

import android.text.TextUtils;

import java.util.Locale;

import app.datastore.SystemPrefs;

/** The language the chat translates into, as the chat stream's x-lang header names it. */
public final class ChatLanguage {
    private ChatLanguage() {
    }

    /**
     * The saved chat language code, else the device language, else defaultValue. "en" means the
     * chat needs no translation.
     */
    public static String getLanguage(String defaultValue) {
        String lang = SystemPrefs.loadString("data_store_key_of_chat_lang");
        if (TextUtils.isEmpty(lang)) {
            lang = Locale.getDefault().getLanguage();
        }
        return TextUtils.isEmpty(lang) ? defaultValue : lang;
    }
}
