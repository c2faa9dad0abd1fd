package app.api.request

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import app.callbacks.CallbackAdapter
import appcontext.AppContextHolder
import app.datastore.ForeverStore
import network.ApiClient
import com.google.gson.Gson
import com.solranor.aichat.utils.DimensionUtils
import okhttp3.Request
import com.solranor.aichat.model.IpAddress
import com.solranor.aichat.viewmodel.LoginViewModel
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.withTimeoutOrNull

class DeviceInfoLoginRequest(private val type: String, private val email: String, private val password: String, private val model: LoginViewModel) {

    suspend fun send(scope: CoroutineScope) {
        val argMap: MutableMap<String, Any?> = HashMap()
        argMap["type"] = type
        argMap["email"] = email
        argMap["password"] = password
        // Awaited at once, so the lookup finishes before anything else is gathered; a null address
        // leaves out all three ip keys.
        val address: IpAddress? = scope.async { lookup() }.await()
        if (address != null) {
            argMap["ip"] = address.ip
            argMap["ip_asn"] = address.asn
            argMap["ip_country"] = address.country_code
        }
        val tm = AppContextHolder.context().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val key1 = "sim_country"
        // Locale.ROOT keeps the uppercasing the same under every device locale.
        val value = tm.simCountryIso.uppercase(Locale.ROOT)
        argMap[key1] = value
        val connMgr = AppContextHolder.context().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val key2 = "is_vpn"
        // No VPN network info is reported as false.
        val value1 = connMgr.getNetworkInfo(ConnectivityManager.TYPE_VPN)?.isConnected ?: false
        argMap[key2] = value1
        val context = AppContextHolder.context()
        var packageInfo: PackageInfo? = null
        try {
            packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        } catch (e1: PackageManager.NameNotFoundException) {
            // If the lookup fails, the version and first_install keys are left out of the request.
            e1.fillInStackTrace()
        }
        if (packageInfo != null) {
            // longVersionCode exists from API 28; older devices send versionCode, and both are
            // sent as strings.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                argMap["app_version_code"] = packageInfo.longVersionCode.toString()
            } else {
                argMap["app_version_code"] = packageInfo.versionCode.toString()
            }
            argMap["app_version"] = packageInfo.versionName
            argMap["first_install"] = packageInfo.firstInstallTime
        }
        val key4 = "source"
        val context2 = AppContextHolder.context()
        var value2: String
        val packageManager = context2.packageManager
        // getInstallSourceInfo needs API 30; with no known installer the source is an empty
        // string.
        if (Build.VERSION.SDK_INT >= 30) {
            value2 = packageManager.getInstallSourceInfo(context2.packageName).installingPackageName ?: ""
        } else {
            value2 = packageManager.getInstallerPackageName(context2.packageName) ?: ""
        }
        argMap[key4] = value2
        argMap["model"] = Build.MODEL
        argMap["vendor"] = Build.BRAND
        argMap["os"] = "android"
        argMap["os_version"] = Build.VERSION.RELEASE
        val key5 = "device_id"
        // A null ANDROID_ID throws here, so no login request is sent.
        val value3 = Settings.System.getString(AppContextHolder.context().contentResolver, Settings.Secure.ANDROID_ID)!!
        argMap[key5] = value3
        argMap["country"] = Locale.getDefault().country
        val key6 = "timezone"
        val value4 = TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT)
        argMap[key6] = value4
        val key7 = "language"
        val value5 = DimensionUtils.getLanguage()
        argMap[key7] = value5
        val key8 = "attr_network"
        val value6 = ForeverStore.loadString("data_store_key_of_attr_network")
        argMap[key8] = value6
        val key9 = "attr_campaign"
        val value7 = ForeverStore.loadString("data_store_key_of_attr_campaign")
        argMap[key9] = value7
        val key10 = "fcm_token"
        val value8 = ForeverStore.loadString("data_store_key_of_fcm_token")
        argMap[key10] = value8
        val key11 = "referrer"
        var value9: String
        val refer = ForeverStore.loadString("data_store_key_of_refer")
        // A stored referrer is reused. A fetched one is stored only if it is non-empty and not
        // "error", so failures are fetched again on the next login.
        if (refer.isNotEmpty()) {
            value9 = refer
        } else {
            try {
                val v = withTimeoutOrNull(LOOKUP_TIMEOUT) { InstallReferrerFetcher(model).fetch() } ?: ""
                if (v.isNotEmpty() && v != "error") {
                    ForeverStore.saveString("data_store_key_of_refer", v)
                    value9 = v
                } else {
                    value9 = ""
                }
            } catch (e: Exception) {
                e.printStackTrace()
                value9 = ""
            }
        }
        argMap[key11] = value9
        val key12 = "gaid"
        var value10: String
        try {
            val v = withTimeoutOrNull(LOOKUP_TIMEOUT) { GaidFetcher(model).fetch() } ?: ""
            // The empty result and every error marker become "", so the server never receives a
            // marker as the gaid.
            value10 = if (v.isEmpty() || v == "error1" || v == "error2" || v == "error3") "" else v
        } catch (e: Exception) {
            e.printStackTrace()
            value10 = ""
        }
        argMap[key12] = value10

        // The 13 passed to the adapter tags this response as the login result.
        ApiClient.post("https://api.service.example/auth/login", argMap, CallbackAdapter(model, 13))
    }

    /**
     * Where the device is seen from: the public IP and its network and country, as the GeoIP service
     * answers. Gives up with null when the service does not answer in time or the answer is unreadable.
     */
    private fun lookup(): IpAddress? = try {
        val call = ApiClient.httpClient.value.newCall(Request.Builder().url(GEO_IP_URL).build())
        call.timeout().timeout(LOOKUP_TIMEOUT, TimeUnit.MILLISECONDS)
        call.execute().use {
            if (it.isSuccessful) Gson().fromJson(it.body?.string(), IpAddress::class.java) else null
        }
    } catch (e: Exception) {
        null
    }

    companion object {
        private const val GEO_IP_URL = "https://geoip.service.example/geoip"
        private const val LOOKUP_TIMEOUT = 5000L
    }
}
