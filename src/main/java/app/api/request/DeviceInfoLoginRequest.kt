/*
 * Builds the login body from the credentials plus readings of the device, network and install,
 * then posts it with a CallbackAdapter built from the view model and code 13. The steps run in
 * order inside send: GeoIP lookup, telephony and VPN state, package and installer data, stored
 * attribution values, install referrer, advertising ID. A lookup that fails or times out either
 * leaves its keys out or sends an empty string, and the login still goes ahead.
 */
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
        // async followed at once by await still waits for the lookup. A null result, from a
        // timeout, a failed status or an exception, leaves ip, ip_asn and ip_country out of the
        // body.
        val address: IpAddress? = scope.async { lookup() }.await()
        if (address != null) {
            argMap["ip"] = address.ip
            argMap["ip_asn"] = address.asn
            argMap["ip_country"] = address.country_code
        }
        val tm = AppContextHolder.context().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        argMap["sim_country"] = tm.simCountryIso.uppercase(Locale.ROOT)
        val connMgr = AppContextHolder.context().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        argMap["is_vpn"] = connMgr.getNetworkInfo(ConnectivityManager.TYPE_VPN)?.isConnected ?: false
        val context = AppContextHolder.context()
        var packageInfo: PackageInfo? = null
        try {
            packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            e.fillInStackTrace()
        }
        // Without package info, app_version_code, app_version and first_install are all left out.
        if (packageInfo != null) {
            // From API 28 the long version code is read, and older releases use the int
            // versionCode. Either way it is sent as a string, so 42 becomes "42".
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                argMap["app_version_code"] = packageInfo.longVersionCode.toString()
            } else {
                argMap["app_version_code"] = packageInfo.versionCode.toString()
            }
            argMap["app_version"] = packageInfo.versionName
            argMap["first_install"] = packageInfo.firstInstallTime
        }
        val appContext = AppContextHolder.context()
        var source: String
        val packageManager = appContext.packageManager
        // API 30 added getInstallSourceInfo, and earlier releases use getInstallerPackageName. A
        // missing installer name is sent as an empty string.
        if (Build.VERSION.SDK_INT >= 30) {
            source = packageManager.getInstallSourceInfo(appContext.packageName).installingPackageName ?: ""
        } else {
            source = packageManager.getInstallerPackageName(appContext.packageName) ?: ""
        }
        argMap["source"] = source
        argMap["model"] = Build.MODEL
        argMap["vendor"] = Build.BRAND
        argMap["os"] = "android"
        argMap["os_version"] = Build.VERSION.RELEASE
        argMap["device_id"] = Settings.System.getString(AppContextHolder.context().contentResolver, Settings.Secure.ANDROID_ID)!!
        argMap["country"] = Locale.getDefault().country
        argMap["timezone"] = TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT)
        argMap["language"] = DimensionUtils.getLanguage()
        argMap["attr_network"] = ForeverStore.loadString("data_store_key_of_attr_network")
        argMap["attr_campaign"] = ForeverStore.loadString("data_store_key_of_attr_campaign")
        argMap["fcm_token"] = ForeverStore.loadString("data_store_key_of_fcm_token")
        var referrer: String
        // A referrer saved by an earlier login is reused, so the referrer service is asked only
        // until one usable value has been stored.
        val refer = ForeverStore.loadString("data_store_key_of_refer")
        if (refer.isNotEmpty()) {
            referrer = refer
        } else {
            try {
                // A timeout gives null, which becomes empty. Empty answers and "error" are not
                // saved, so the next login asks again. Exceptions also leave the referrer empty.
                val v = withTimeoutOrNull(LOOKUP_TIMEOUT) { InstallReferrerFetcher(model).fetch() } ?: ""
                if (v.isNotEmpty() && v != "error") {
                    ForeverStore.saveString("data_store_key_of_refer", v)
                    referrer = v
                } else {
                    referrer = ""
                }
            } catch (e: Exception) {
                e.printStackTrace()
                referrer = ""
            }
        }
        argMap["referrer"] = referrer
        var gaid: String
        try {
            // The advertising ID is fetched on every call and never cached. A timeout, an empty ID
            // or one of the fetcher's error markers all become an empty gaid.
            val v = withTimeoutOrNull(LOOKUP_TIMEOUT) { GaidFetcher(model).fetch() } ?: ""
            gaid = if (v.isEmpty() || v == "error1" || v == "error2" || v == "error3") "" else v
        } catch (e: Exception) {
            e.printStackTrace()
            gaid = ""
        }
        argMap["gaid"] = gaid

        ApiClient.post("https://api.service.example/auth/login", argMap, CallbackAdapter(model, 13))
    }

    /**
     * Where the device is seen from: the public IP and its network and country, as the GeoIP service
     * answers. Gives up with null when the service does not answer in time or the answer is unreadable.
     */
    private fun lookup(): IpAddress? = try {
        val call = ApiClient.httpClient.value.newCall(Request.Builder().url(GEO_IP_URL).build())
        // This call timeout spans the whole request, from connecting through reading the body, so
        // the lookup stops after LOOKUP_TIMEOUT ms.
        call.timeout().timeout(LOOKUP_TIMEOUT, TimeUnit.MILLISECONDS)
        call.execute().use {
            // A non-success status gives null. A body Gson cannot parse throws, and the catch
            // below turns that into null too.
            if (it.isSuccessful) Gson().fromJson(it.body?.string(), IpAddress::class.java) else null
        }
    } catch (e: Exception) {
        null
    }

    companion object {
        private const val GEO_IP_URL = "https://geoip.service.example/geoip"
        /**
         * Milliseconds. The GeoIP call, the referrer fetch and the advertising ID fetch each use
         * this limit, so these lookups can hold the login for up to about 15 s.
         */
        private const val LOOKUP_TIMEOUT = 5000L
    }
}
