/*
 * Reacts to a tap on either list of the role search screen, reading the tapped item from the
 * adapter by position. Kind 0 treats items as strings: it puts the word into the search box and
 * runs the same search as the keyboard's search key. Kind 1 treats items as RoleSearchItemBean and
 * opens CharacterDetailActivity for the item's id.
 */
package viewcallbacks;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.solranor.aichat.model.RoleSearchItemBean;
import com.solranor.aichat.view.CharacterDetailActivity;
import com.solranor.aichat.view.RoleSearchActivity;

/**
 * Taps in the role search: kind 0 a hot word (typed into the box and searched), kind 1 a found role
 * (its detail opens).
 */
public final class RoleSearchItemClickListener implements BaseQuickAdapter.OnItemClickListener<Object> {
    public final RoleSearchActivity activity;
    public final int kind;

    public RoleSearchItemClickListener(RoleSearchActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(BaseQuickAdapter<Object, ?> adapter, View view, int position) {
        Object item = adapter.getItems().get(position);
        if (kind == 0) {
            String word = (String) item;
            // The search still runs if the binding or its input is missing; only the text box
            // update is skipped.
            if (activity.binding != null && activity.binding.searchInput != null) {
                activity.binding.searchInput.setText(word);
                // Puts the cursor after the last character, for example at 4 for "luna".
                activity.binding.searchInput.setSelection(word.length());
            }
            SearchEditorActionListener.search(activity, word);
        } else {
            Intent intent = new Intent(activity, CharacterDetailActivity.class);
            // The role's id goes under the extra key roleId.
            intent.putExtra("roleId", ((RoleSearchItemBean) item).getId());
            activity.startActivity(intent);
        }
    }
}
