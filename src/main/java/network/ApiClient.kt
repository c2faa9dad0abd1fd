package network

import android.text.TextUtils
import app.callbacks.CallbackAdapter
import com.solranor.aichat.model.ResultData
import com.solranor.aichat.model.UserPurchaseBean
import kotlin.coroutines.suspendCoroutine
import app.datastore.SystemPrefs
import com.google.gson.Gson
import com.solranor.aichat.model.GlobalConfigBean
import com.solranor.aichat.model.UploadFileBean
import com.solranor.aichat.model.UserInfoBean
import com.solranor.aichat.utils.GsonUtil
import okhttp3.Callback
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * The app's HTTP client for the backend. Requests carry the app id, the user's token, the time and the
 * chat language as headers; POST bodies are JSON. The code names placeholder hosts (`*.example`); the
 * setting `backendUrl` (system property `aichat.backend`) says which server answers for them.
 */
object ApiClient {
    @JvmField
    var backendUrl: String = System.getProperty("aichat.backend", "http://127.0.0.1:8080")

    private val JSON = "application/json;charset=utf-8".toMediaType()

    private val hostSetting = Interceptor { chain ->
        var request = chain.request()
        if (request.url.host.endsWith(".example")) {
            val target = backendUrl.toHttpUrl()
            request = request.newBuilder()
                .url(request.url.newBuilder().scheme(target.scheme).host(target.host).port(target.port).build())
                .build()
        }
        chain.proceed(request)
    }

    @JvmField
    val httpClient: Lazy<OkHttpClient> = lazy {
        OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(hostSetting)
            .build()
    }

    private fun builder(url: String): Request.Builder {
        var lang = SystemPrefs.loadString("data_store_key_of_chat_lang")
        if (TextUtils.isEmpty(lang)) lang = Locale.getDefault().language
        return Request.Builder().url(url)
            .addHeader("x-app-id", "YOUR_APP_ID")
            .addHeader("x-token", SystemPrefs.loadToken() ?: "")
            .addHeader("x-time", System.currentTimeMillis().toString())
            .addHeader("x-lang", lang ?: "")
    }

    private fun jsonBody(params: Map<String, Any?>) = Gson().toJson(params).toRequestBody(JSON)

    @JvmStatic
    fun get(url: String, callback: Callback) {
        httpClient.value.newCall(builder(url).get().build()).enqueue(callback)
    }

    @JvmStatic
    fun post(url: String, params: Map<String, Any?>, callback: Callback) {
        httpClient.value.newCall(builder(url).post(jsonBody(params)).build()).enqueue(callback)
    }

    /** Runs a GET on the calling thread and gives the answer's text, or "" when the call fails. */
    private fun getText(url: String): String = try {
        httpClient.value.newCall(builder(url).get().build()).execute().use { it.body?.string() ?: "" }
    } catch (e: Exception) {
        ""
    }

    @JvmStatic
    fun fetchUser(): UserInfoBean? {
        val result = GsonUtil.jsonToObject(getText("https://api.service.example/user/info"), UserInfoBean::class.java)
        return if (result.code == 2000) result.data else null
    }

    @JvmStatic
    fun fetchConfig(): GlobalConfigBean? {
        val result = GsonUtil.jsonToObject(getText("https://api.service.example/v1/config"), GlobalConfigBean::class.java)
        return if (result.code == 2000) result.data else null
    }

    /** Uploads the file at [path]; gives its URL on the server, or "" when the upload fails. */
    @JvmStatic
    fun uploadFile(path: String): String {
        val file = File(path)
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("file", file.name, file.asRequestBody("application/octet-stream".toMediaType()))
            .build()
        return try {
            val text = httpClient.value.newCall(builder("https://api.service.example/v1/upload").post(body).build())
                .execute().use { it.body?.string() ?: "" }
            val result = GsonUtil.jsonToObject(text, UploadFileBean::class.java)
            if (result.code == 2000) result.data?.url ?: "" else ""
        } catch (e: Exception) {
            ""
        }
    }

    /** Sends a Play purchase to the backend for checking; the backend credits it only once, when Play's token is its own. */
    @JvmStatic
    suspend fun verifyPurchase(params: HashMap<String, Any>): ResultData<UserPurchaseBean?> = suspendCoroutine { cont ->
        post("https://api.service.example/pay/verify", params, CallbackAdapter(cont, 5))
    }
}
