package listeners

import com.solranor.aichat.base.App
import com.solranor.aichat.events.SwitchBottomNavigationEvent
import com.solranor.aichat.view.MainActivity

/**
 * Main's view-model observers, by kind: 0 login state (the user was fetched: the tabs rebind it), 1 balance,
 * 2 balance after an ad reward, 3/4/5 show the chats / favourites / mine tab, 6 VIP state.
 */
class MainObserver(private val activity: MainActivity, private val kind: Int) : kotlin.jvm.internal.Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val viewModel = activity.viewModel
        when (kind) {
            0 -> if (value == true) viewModel?.userInfoLive?.value = App.userInfo
            1, 2 -> if (value is Int) App.saveBalance(value)
            3 -> activity.switchPage(SwitchBottomNavigationEvent(2))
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
