package handlers

import android.util.Log
import com.solranor.aichat.utils.DimensionUtils

/** The chat list's load state: it holds no screen, so it only logs the state. */
class ChatStateObserver private constructor() : kotlin.jvm.internal.Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(value: Any?) {
        Log.d(DimensionUtils.TAG, "chat list state: $value")
    }

    companion object {
        @JvmField
        val INSTANCE = ChatStateObserver()
    }
}
