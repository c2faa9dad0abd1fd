package clicks;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.solranor.aichat.model.CharacterDetailBean;
import com.solranor.aichat.model.ImageBean;
import com.solranor.aichat.view.CardActivity;
import com.solranor.aichat.view.CharacterDetailActivity;

import java.util.ArrayList;

/**
 * A tap on a card in the character detail's image grid (kind 6): opens the card screen at that card,
 * with the role's cards, the user's intimacy with the role and the role id.
 */
public final class ItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final CharacterDetailActivity activity;
    public final int kind;

    public ItemClickListener(CharacterDetailActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(BaseQuickAdapter adapter, View view, int position) {
        CharacterDetailBean detail = activity.binding != null ? activity.binding.characterDetail : null;
        ArrayList<ImageBean> cards = new ArrayList<>();
        for (Object item : adapter.getItems()) {
            cards.add((ImageBean) item);
        }
        Intent intent = new Intent(activity, CardActivity.class);
        intent.putExtra("card_list", cards);
        intent.putExtra("show_index", position);
        intent.putExtra("intimacy", detail != null ? detail.getUser_intimacy() : 0);
        intent.putExtra("roleId", activity.roleId);
        activity.startActivity(intent);
    }
}
