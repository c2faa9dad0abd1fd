/*
 * Text watcher for four kinds of fields, chosen by kind: the language search bar of
 * ChatLangActivity (0), the search bar of RoleSearchActivity (1), a SearchView (2) and a
 * TextInputLayout (any other value). Only onTextChanged does any work, and only for kinds 0 and 1:
 * on every change it switches views between an empty state and a typed state. For kind 0 the empty
 * state also restores the full language list, while filtering on typed text waits for
 * ChatLangEditorListener when Done is pressed. afterTextChanged and beforeTextChanged change
 * nothing for any kind.
 */
package app.billing;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SearchView;

import com.chad.library.adapter4.BaseQuickAdapter;
import app.databinding.InputBarBinding;
import app.databinding.RoleSearchBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.solranor.aichat.view.ChatLangActivity;
import com.solranor.aichat.view.RoleSearchActivity;
import com.solranor.aichat.viewmodel.ChatLangViewModel;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class SearchTextWatcher implements TextWatcher {
    public final int kind;
    /**
     * Held as KeyEvent.Callback, a type that both activities and views implement. Each branch
     * casts it to the class its kind expects, and a mismatch throws ClassCastException.
     */
    public final KeyEvent.Callback target;

    public SearchTextWatcher(KeyEvent.Callback target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    private final void onEditableCleared(Editable editable) {
    }

    private final void onEditableSettled(Editable editable) {
    }

    private final void onEditableUpdated(Editable editable) {
    }

    private final void onTextCommitted(int start, int before, int count, CharSequence charSequence) {
    }

    private final void onTextDeleted(int start, int before, int count, CharSequence charSequence) {
    }

    private final void onTextReplaced(int start, int before, int count, CharSequence charSequence) {
    }

    private final void onTextSelected(int start, int before, int count, CharSequence charSequence) {
    }

    private final void onTextTyped(int start, int before, int count, CharSequence charSequence) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
                return;
            default:
                TextInputLayout textInputLayout = (TextInputLayout) this.target;
                // TextInputLayout's own watcher (library code): its label, counter and placeholder
                // updates are private to the library, and the widget makes them itself.
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        // The switch has no cases, so no kind acts before a change.
        switch (this.kind) {
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Nullable locals shared across branches: a null binding or field leaves them null, so the
        // matching visibility call is skipped. list is the null fallback handed to the adapter
        // when there is no view model.
        LinearLayoutCompat linearLayoutCompat = null;
        ArrayList list = null;
        AppCompatImageView appCompatImageView = null;
        int visibility = 0;
        switch (this.kind) {
            case 0:
                ChatLangActivity chatLangActivity = (ChatLangActivity) this.target;
                // isEmpty is true both for null and for zero length, so clearing the field fully
                // resets the screen.
                if (TextUtils.isEmpty(charSequence)) {
                    InputBarBinding inputBarBinding2 = (InputBarBinding) chatLangActivity.binding;
                    View view = inputBarBinding2 != null ? inputBarBinding2.imageView2 : null;
                    if (view != null) {
                        // 8 is View.GONE and 0 is View.VISIBLE: the clear icon is hidden and the
                        // list is shown again.
                        view.setVisibility(8);
                    }
                    InputBarBinding inputBarBinding3 = (InputBarBinding) chatLangActivity.binding;
                    View view2 = inputBarBinding3 != null ? inputBarBinding3.recyclerView : null;
                    if (view2 != null) {
                        view2.setVisibility(0);
                    }
                    BaseQuickAdapter langAdapter = chatLangActivity.langAdapter;
                    if (langAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("chatLangAdapter");
                        throw null;
                    }
                    ChatLangViewModel chatLangViewModel = (ChatLangViewModel) chatLangActivity.viewModel;
                    // Passing the unfiltered langList undoes any filter applied on Done.
                    langAdapter.submitList(chatLangViewModel != null ? chatLangViewModel.langList : list);
                    return;
                }
                // Typed text only shows the clear icon; the list keeps whatever it showed last.
                InputBarBinding inputBarBinding4 = (InputBarBinding) chatLangActivity.binding;
                if (inputBarBinding4 != null) {
                    appCompatImageView = inputBarBinding4.imageView2;
                }
                if (appCompatImageView != null) {
                    appCompatImageView.setVisibility(0);
                }
                return;
            case 1:
                RoleSearchActivity roleSearchActivity = (RoleSearchActivity) this.target;
                // Empty text returns to the default layout. Typed text only reveals the clear icon
                // and leaves resultView and defaultLayout as they are, so results are never shown
                // from here.
                if (TextUtils.isEmpty(charSequence)) {
                    RoleSearchBinding roleSearchBinding = (RoleSearchBinding) roleSearchActivity.binding;
                    View clearView = roleSearchBinding != null ? roleSearchBinding.clearIcon : null;
                    if (clearView != null) {
                        clearView.setVisibility(8);
                    }
                    RoleSearchBinding roleSearchBinding2 = (RoleSearchBinding) roleSearchActivity.binding;
                    View resultView = roleSearchBinding2 != null ? roleSearchBinding2.resultView : null;
                    if (resultView != null) {
                        resultView.setVisibility(8);
                    }
                    RoleSearchBinding roleSearchBinding3 = (RoleSearchBinding) roleSearchActivity.binding;
                    if (roleSearchBinding3 != null) {
                        linearLayoutCompat = roleSearchBinding3.defaultLayout;
                    }
                    if (linearLayoutCompat != null) {
                        linearLayoutCompat.setVisibility(0);
                    }
                } else {
                    RoleSearchBinding roleSearchBinding4 = (RoleSearchBinding) roleSearchActivity.binding;
                    if (roleSearchBinding4 != null) {
                        appCompatImageView = roleSearchBinding4.clearIcon;
                    }
                    if (appCompatImageView != null) {
                        appCompatImageView.setVisibility(0);
                    }
                }
                return;
            case 2:
                SearchView searchView = (SearchView) this.target;
                // SearchView's own watcher (library code): the stored query and the submit, voice
                // and close buttons it updates are private to the library; the widget does that
                // itself.
                charSequence.toString();
                return;
            // The TextInputLayout kind does nothing when the text changes.
            default:
                return;
        }
    }
}
