package viewcallbacks;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.lifecycle.ViewModelKt;

import com.solranor.aichat.view.RoleSearchActivity;

import app.api.request.SearchRoleTask;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.Dispatchers;

/**
 * Kind 0: the search key of the role search box searches the roles whose name holds the typed text.
 */
public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final RoleSearchActivity activity;
    public final int kind;

    public SearchEditorActionListener(RoleSearchActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        String keyword = view.getText() != null ? view.getText().toString().trim() : "";
        if (TextUtils.isEmpty(keyword)) {
            return true;
        }
        search(activity, keyword);
        return true;
    }

    /** Searches for [keyword]; the answer reaches the screen through searchResult. */
    static void search(RoleSearchActivity activity, String keyword) {
        if (activity.viewModel != null) {
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(activity.viewModel), Dispatchers.getIO(), 0, new SearchRoleTask(keyword, activity.viewModel, null), 2);
        }
    }
}
