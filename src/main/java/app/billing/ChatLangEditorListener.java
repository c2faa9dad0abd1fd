/*
 * Filters the chat language list when the user presses Done on the input bar's keyboard. A
 * non-empty query keeps only those languages from the view model whose locale contains the query,
 * ignoring case, and hands that new list to the adapter; an empty query restores the full
 * langList. Other editor actions do nothing.
 */
package app.billing;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.chad.library.adapter4.BaseQuickAdapter;
import app.databinding.InputBarBinding;

import com.solranor.aichat.model.Lang;
import com.solranor.aichat.view.ChatLangActivity;
import com.solranor.aichat.viewmodel.ChatLangViewModel;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ChatLangEditorListener implements TextView.OnEditorActionListener {
    public final ChatLangActivity activity;

    public ChatLangEditorListener(ChatLangActivity chatLangActivity) {
        this.activity = chatLangActivity;
    }

    /**
     * Always returns false, so the action is not reported as consumed and the editor's default
     * handling for it still runs.
     */
    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        ArrayList arrayList;
        ChatLangActivity chatLangActivity = this.activity;
        Intrinsics.checkNotNullParameter(chatLangActivity, "this$0");
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            InputBarBinding inputBarBinding = (InputBarBinding) chatLangActivity.binding;
            AppCompatEditText editText = inputBarBinding != null ? inputBarBinding.editText : null;
            String query = String.valueOf(editText != null ? editText.getText() : null);
            if (!TextUtils.isEmpty(query)) {
                BaseQuickAdapter langAdapter = chatLangActivity.langAdapter;
                // An adapter that is not yet set throws UninitializedPropertyAccessException
                // naming chatLangAdapter instead of continuing.
                if (langAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("chatLangAdapter");
                    throw null;
                }
                ChatLangViewModel chatLangViewModel = (ChatLangViewModel) chatLangActivity.viewModel;
                if (chatLangViewModel != null) {
                    // A new list is built on each call and langList itself is never changed, so a
                    // later empty query can restore every language.
                    ArrayList arrayList2 = new ArrayList();
                    for (Lang lang : (ArrayList<Lang>) chatLangViewModel.langList) {
                        // The third argument, true, makes the match case-insensitive: the query
                        // "EN" keeps a locale "en".
                        if (kotlin.text.StringsKt.contains(lang.getLocale(), query, true)) {
                            arrayList2.add(lang);
                        }
                    }
                    arrayList = arrayList2;
                } else {
                    // Without a view model the adapter receives null.
                    arrayList = null;
                }
                langAdapter.submitList(arrayList);
            } else {
                BaseQuickAdapter langAdapter2 = chatLangActivity.langAdapter;
                if (langAdapter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("chatLangAdapter");
                    throw null;
                }
                ChatLangViewModel chatLangViewModel2 = (ChatLangViewModel) chatLangActivity.viewModel;
                langAdapter2.submitList(chatLangViewModel2 != null ? chatLangViewModel2.langList : null);
            }
        }
        return false;
    }
}
