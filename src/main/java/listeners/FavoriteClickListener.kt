package listeners

import android.view.View
import com.chad.library.adapter4.BaseQuickAdapter
import com.solranor.aichat.model.CharacterBean
import com.solranor.aichat.model.FavoriteListBean
import com.solranor.aichat.view.CharacterDetailActivity
import androidx.fragment.app.Fragment

/** A tap on a role card opens its detail: kind 10 a favourite (FavoriteFragment), kind 2 a category's role. */
class FavoriteClickListener(private val fragment: Fragment, private val kind: Int) : BaseQuickAdapter.OnItemClickListener<Any> {
    override fun onClick(adapter: BaseQuickAdapter<Any, *>, view: View, position: Int) {
        val id = when (val item = adapter.getItem(position)) {
            is FavoriteListBean -> item.id
            is CharacterBean -> item.id
            else -> return
        }
        CharacterDetailActivity.start(fragment.context, id)
    }
}
