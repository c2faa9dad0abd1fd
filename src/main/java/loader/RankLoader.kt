/*
 * Starts the ranking request and returns Unit at once, without suspending. The answer arrives on
 * an OkHttp callback, so results are handed over with postValue. Code 2000 posts the ranking data;
 * any other code, or a failed call, posts null.
 */
package loader

import com.solranor.aichat.model.IntimacyRankBean
import com.solranor.aichat.utils.GsonUtil
import com.solranor.aichat.viewmodel.HeartbeatViewModel
import kotlinx.coroutines.CoroutineScope
import network.ApiClient
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException
import kotlin.coroutines.Continuation

/** Loads the user's intimacy ranking (GET /v1/intimacy_rank) into intimacyRank: null when the load failed. */
class RankLoader(private val viewModel: HeartbeatViewModel, completion: Continuation<*>?) :
    (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        ApiClient.get("https://backend.example/v1/intimacy_rank", object : Callback {
            override fun onResponse(call: Call, response: Response) {
                val result = GsonUtil.jsonToObject(response.body?.string() ?: "", IntimacyRankBean::class.java)
                viewModel.intimacyRank.postValue(if (result.code == 2000) result.data else null)
            }

            override fun onFailure(call: Call, e: IOException) {
                viewModel.intimacyRank.postValue(null)
            }
        })
        // Unit is returned before the response arrives, so the caller's completion never waits for
        // the data.
        return Unit
    }
}
