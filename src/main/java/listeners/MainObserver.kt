package listeners

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.api.request.LoadChatListRequest
import com.solranor.aichat.base.App
import com.solranor.aichat.events.SwitchBottomNavigationEvent
import com.solranor.aichat.view.MainActivity
import com.solranor.aichat.viewmodel.ChatChildViewModel
import coroutines.CoroutineLauncher
import kotlinx.coroutines.Dispatchers

/**
 * Main's view-model observers, by kind: 0 login state (the user was fetched: the tabs rebind it), 1 balance,
 * 2 balance after an ad reward, 3 reload the chats tab's conversations (MainViewModel.refresh), 4/5 show the favourites /
 * mine tab, 6 VIP state.
 */
class MainObserver(private val activity: MainActivity, private val kind: Int) : kotlin.jvm.internal.Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val viewModel = activity.viewModel
        when (kind) {
            0 -> if (value == true) viewModel?.userInfoLive?.value = App.userInfo
            1, 2 -> if (value is Int) App.saveBalance(value)
            3 -> ViewModelProvider(activity)[ChatChildViewModel::class.java].let {
                CoroutineLauncher.launch(it.viewModelScope, Dispatchers.IO, 0, LoadChatListRequest(it, null), 2)
            }
            4 -> activity.switchPage(SwitchBottomNavigationEvent(1))
            5 -> activity.switchPage(SwitchBottomNavigationEvent(3))
            else -> {
                val vip = value == true
                App.userInfo.is_vip = vip
                App.vipLiveData.value = vip
                viewModel?.vipLive?.value = vip
            }
        }
    }
}
