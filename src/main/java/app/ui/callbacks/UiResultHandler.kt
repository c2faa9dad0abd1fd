/*
 * Routes one result value into the matching screen or helper. Each instance is built with a target
 * object and a case number, and each call to invoke casts both the target and the result to the
 * types that case expects, then updates views, adapters, futures or resources on that target. Most
 * cases stop a pull-to-refresh, choose between filling a list and showing an empty or failure
 * state, and return Unit. The casts are not checked against caseId, so pairing a target with the
 * wrong case number throws a ClassCastException when invoke runs. Case numbers with no branch fall
 * through to formatting a collection element as a string.
 */
package app.ui.callbacks

import com.solranor.aichat.R
import android.view.View
import android.widget.Toast

// 各页面数据回调的合并实现：构造时传入页面对象 target，invoke 按 caseId 分发。
class UiResultHandler(@JvmField val target: Any, @JvmField val caseId: Int) : kotlin.jvm.internal.Lambda<Any>(1), (Any?) -> Any {

    /**
     * The return type depends on caseId: case 0 and the final branch return a String, and every
     * other case returns Unit.
     */
    override fun invoke(result: Any?): Any = when (caseId) {
        // Slices the target string by an inclusive range, so 0..2 applied to "hello" yields "hel".
        0 -> (target as String).substring(result as IntRange)
        // AllRecordsActivity：结束刷新，填充列表或显示空态.
        1 -> {
            val records = result as com.solranor.aichat.model.AllRecordsBean?
            val activity = target as com.solranor.aichat.view.AllRecordsActivity
            // Refresh is stopped before the null check, so the indicator ends for both a filled
            // result and a missing one.
            activity.binding?.refreshLayout?.finishRefresh()
            // A null bean and an empty list are both treated as no data and lead to the empty
            // layout.
            if (records != null && records.list.isNotEmpty()) {
                val adapter = activity.allRecordsAdapter
                adapter.setList(records.list)
            } else {
                activity.allRecordsAdapter.setEmptyView(activity, R.layout.empty_all_records)
                activity.allRecordsAdapter.setList(null)
            }
            Unit
        }
        // ChatLangActivity：按所选语言同步选中状态.
        2 -> {
            val lang = result as com.solranor.aichat.model.Lang
            val activity = target as com.solranor.aichat.view.ChatLangActivity
            val viewModel = activity.viewModel as com.solranor.aichat.viewmodel.ChatLangViewModel?
            val list = viewModel?.langList
            // If the view model or its list is absent, no selection flag changes.
            if (list != null) {
                var i = 0
                while (i < list.size) {
                    // Sets the flag on every entry by comparing codes, so choosing code X in [A,
                    // X, B] leaves the flags false, true, false.
                    list[i].ch = lang.code == list[i].code
                    i++
                }
            }
            Unit
        }
        // ChatShopDialog：更新数量文本.
        6 -> {
            val value = result as Int?
            val chatShopDialog = target as com.solranor.aichat.view.dialog.ChatShopDialog
            (chatShopDialog.binding?.balanceText as androidx.appcompat.widget.AppCompatTextView?)?.text = value.toString()
            Unit
        }
        // SplashActivity：在主线程作用域中启动协程.
        4 -> {
            val value = result as String?
            val activity = target as com.solranor.aichat.view.SplashActivity
            // Starts the splash navigation task for this activity in a new scope bound to the main
            // dispatcher.
            coroutines.CoroutineLauncher.launch(coroutines.CoroutineLauncher.createScope(kotlinx.coroutines.Dispatchers.Main), null, 0, app.billing.SplashNavigationTask(activity, null), 3)
            Unit
        }
        // SystemNotificationActivity：结束刷新，空态/填充通知列表.
        5 -> {
            val notices = result as com.solranor.aichat.model.SystemNotificationBean?
            val activity = target as com.solranor.aichat.view.SystemNotificationActivity
            activity.binding?.refreshLayout?.finishRefresh()
            // A null bean, or a null or empty list, selects the empty view. setList still runs
            // afterwards, so the list is replaced in every outcome.
            if (notices?.list == null || notices.list.isEmpty()) {
                activity.notificationAdapter?.setEmptyView(activity, R.layout.view_system_notification_empty)
            }
            activity.notificationAdapter?.setList(notices?.list)
            // Loading is hidden only after the list has been updated.
            activity.hideLoading()
            Unit
        }
        // RoleSearchActivity：无结果时 Toast 提示，否则填充列表.
        3 -> {
            val search = result as com.solranor.aichat.model.RoleSearchBean?
            val activity = target as com.solranor.aichat.view.RoleSearchActivity
            // A null result counts as a failed request: a toast is shown and the list is left
            // untouched.
            if (search == null) {
                val message = activity.getString(R.string.request_failed)
                val app = appcontext.AppContextHolder.app
                // 先取消上一个 Toast，再显示新的
                com.solranor.aichat.ToastSlot.current?.cancel()
                com.solranor.aichat.ToastSlot.current = Toast(app)
                val toast = Toast.makeText(app, message, Toast.LENGTH_SHORT)
                com.solranor.aichat.ToastSlot.current = toast
                toast.setText(message)
                com.solranor.aichat.ToastSlot.current!!.show()
            } else {
                // An empty list sets the empty view before setList replaces the rows.
                if (search.list.isEmpty()) activity.searchResultAdapter?.setEmptyView(activity, R.layout.view_search_empty)
                activity.searchResultAdapter?.setList(search.list)
                // The binding is cast to a nullable type, so a missing binding skips both
                // visibility changes.
                val roleSearchBinding = activity.binding as app.databinding.ActivityRoleSearchBinding?
                roleSearchBinding?.emptyView?.visibility = View.VISIBLE
                roleSearchBinding?.resultLayout?.visibility = View.GONE
            }
            Unit
        }
        // CategoryFragment：第一页替换数据，之后追加；无数据时更新 hasMore.
        7 -> {
            val roles = result as List<Nothing>?
            val fragment = target as com.solranor.aichat.view.fragments.CategoryFragment
            fragment.binding.refreshLayout.finishRefresh()
            fragment.binding.refreshLayout.finishLoadMore()
            // On page 1 an empty result only stops the indicators. On a later page it means the
            // end was reached, so load-more is switched off.
            if (roles.isNullOrEmpty()) {
                if (fragment.pageIndex != 1) {
                    fragment.hasMore = false
                    fragment.binding.refreshLayout.setEnableLoadMore(fragment.hasMore)
                }
            } else {
                // Page 1 replaces all rows, and later pages append to them.
                if (fragment.pageIndex == 1) fragment.adapter?.setList(roles)
                else {
                    val adapter = fragment.adapter
                    if (adapter != null && roles.isNotEmpty()) {
                        // When the adapter shows its empty view and holds no items, position 0 is
                        // reported as removed before the real rows are inserted.
                        if (adapter.isEmptyViewEnable && adapter.items.isEmpty()) adapter.notifyItemRemoved(0)
                        // The insertion start is taken before adding, so 20 existing items plus 10
                        // new ones notify the range from 20 to 29.
                        val start = adapter.items.size
                        // Observers are notified only when addAll reports that the data changed.
                        if (adapter.mutableData().addAll(roles)) adapter.notifyItemRangeInserted(start, roles.size)
                    }
                }
            }
            Unit
        }
        // ChatsFragment：更新数量文本.
        8 -> {
            val value = result as Int?
            val chatsFragment = target as com.solranor.aichat.view.fragments.ChatsFragment
            (chatsFragment.binding as app.databinding.FragmentChatsBinding).subtitleView.setText(value.toString())
            Unit
        }
        // HeartbeatFragment：前三名单独展示，其余进入列表.
        9 -> {
            val rank = result as com.solranor.aichat.model.IntimacyRankBean?
            val fragment = target as com.solranor.aichat.view.fragments.HeartbeatFragment
            val listBinding = fragment.binding as app.databinding.ListFragmentBinding
            listBinding.refreshLayout.finishRefresh()
            // A null rank hides the podium and the list and shows the fallback layout.
            if (rank == null) {
                listBinding.rootLayout.visibility = View.GONE
                listBinding.recyclerView.visibility = View.GONE
                listBinding.linearLayout.visibility = View.VISIBLE
            } else {
                // Exactly three entries fill the podium only, and the recycler view's visibility
                // is left as it was.
                if (rank.list.size == 3) {
                    com.solranor.aichat.view.fragments.HeartbeatFragment.bindFirstRankItem(fragment, rank.list[0])
                    com.solranor.aichat.view.fragments.HeartbeatFragment.bindSecondRankItem(fragment, rank.list[1])
                    com.solranor.aichat.view.fragments.HeartbeatFragment.bindThirdRankItem(fragment, rank.list[2])
                    listBinding.rootLayout.visibility = View.VISIBLE
                    listBinding.linearLayout.visibility = View.GONE
                } else if (rank.list.size > 3) {
                    com.solranor.aichat.view.fragments.HeartbeatFragment.bindFirstRankItem(fragment, rank.list[0])
                    com.solranor.aichat.view.fragments.HeartbeatFragment.bindSecondRankItem(fragment, rank.list[1])
                    com.solranor.aichat.view.fragments.HeartbeatFragment.bindThirdRankItem(fragment, rank.list[2])
                    // With 10 entries, indices 3 to 9 (7 items) go to the list below the top
                    // three. subList is a view backed by rank.list.
                    val sublist = rank.list.subList(3, rank.list.size)
                    // The flag is true here and false in the one-or-two-entry branch, so the
                    // adapter can tell the two layouts apart.
                    fragment.adapter?.afterTopThree = true
                    fragment.adapter?.setList(sublist)
                    listBinding.rootLayout.visibility = View.VISIBLE
                    listBinding.recyclerView.visibility = View.VISIBLE
                    listBinding.linearLayout.visibility = View.GONE
                    (listBinding.recyclerView.layoutParams as androidx.constraintlayout.widget.ConstraintLayout.LayoutParams).topMargin = com.solranor.aichat.utils.DimensionUtils.dpToPx(8)
                    // Assigning the same params object back makes the view apply the changed top
                    // margin.
                    listBinding.recyclerView.layoutParams = listBinding.recyclerView.layoutParams
                } else if (rank.list.size in 1..2) {
                    fragment.adapter?.afterTopThree = false
                    fragment.adapter?.setList(rank.list)
                    listBinding.rootLayout.visibility = View.GONE
                    listBinding.recyclerView.visibility = View.VISIBLE
                    (listBinding.recyclerView.layoutParams as androidx.constraintlayout.widget.ConstraintLayout.LayoutParams).topMargin = com.solranor.aichat.utils.DimensionUtils.dpToPx(120)
                    listBinding.recyclerView.layoutParams = listBinding.recyclerView.layoutParams
                    listBinding.linearLayout.visibility = View.GONE
                } else {
                    listBinding.rootLayout.visibility = View.GONE
                    listBinding.recyclerView.visibility = View.GONE
                    listBinding.linearLayout.visibility = View.VISIBLE
                }
                // Loading is hidden only when a rank result arrived and the fragment is attached
                // to an activity.
                if (fragment.activity != null) (fragment.activity as com.solranor.aichat.view.MainActivity).hideLoading()
            }
            Unit
        }
        // 完成时释放句柄.
        10 -> { result as Throwable?; (target as app.sync.CompletionHandle).release(); Unit }
        // 完成/取消/异常同步到 future.
        11 -> with(result as Throwable?) {
            val future = target as app.work.FutureHolder
            // On normal completion this only asserts that the future is already done, and require
            // throws IllegalArgumentException otherwise. Cancellation cancels the future with
            // interruption. Any other error is set on the future, unwrapped to its cause when it
            // has one.
            if (this == null) require(future.future.isDone)
            else if (this is java.util.concurrent.CancellationException) future.future.cancel(true)
            else future.future.setException(this.cause ?: this)
            Unit
        }
        // 失败时发布 FailureResult，并关闭已初始化的资源.
        12 -> { val error = result as Throwable?; val holder = target as app.store.ViewModelHolder; if (error != null) holder.results.publish(app.store.FailureResult(error)); if (holder.resource.isInitialized()) (holder.resource.value as app.storage.StorageHandle).close(); Unit }
        else -> if (result === (target as app.collections.SelfCollection)) "(this Collection)" else result.toString()
    }
}
