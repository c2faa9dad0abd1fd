package appcontext

import android.content.Context
import com.solranor.aichat.base.App

/**
 * Static access to the running App and its context for code that has neither at hand.
 */
object AppContextHolder {
    @JvmStatic
    val app: App
        get() = App.instance

    @JvmStatic
    val context: Context
        get() = App.instance

    @JvmStatic
    fun saveBalance(balance: Int) = App.saveBalance(balance)

    /** The running App, as the Context that login and start-up code read services from. */
    @JvmStatic
    fun context(): App = App.instance

    @JvmStatic
    fun getAppContext(): Context = App.instance
}
