package handlers

import com.solranor.aichat.model.FavoriteListBean
import com.solranor.aichat.view.fragments.FavoriteFragment
import com.solranor.aichat.view.fragments.loadFavorites

/** The favourites tab's observers, by kind: 0 the user changed (reload), 1 the favourites (finish the refresh, fill the list). */
class FavoriteObserver(private val fragment: FavoriteFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (kind == 0) {
            fragment.viewModel?.loadFavorites()
            return
        }
        @Suppress("UNCHECKED_CAST")
        val list = value as List<FavoriteListBean>?
        fragment.binding.refreshLayout.finishRefresh()
        fragment.favoriteAdapter?.setList(list ?: emptyList<FavoriteListBean>())
    }
}
