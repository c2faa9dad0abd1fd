/*
 * Turns each incoming data push into a custom notification and sends refreshed push tokens to the
 * server. onMessageReceived ignores messages whose data map is empty. Otherwise it logs an
 * analytics event tagged with push_key and fills small and big RemoteViews with role_name and
 * role_message. It also builds a PendingIntent that opens SplashActivity carrying role_id and
 * push_key. Glide then loads role_icon as a circle-cropped bitmap into a NotificationIconTarget,
 * which receives the views, builder, manager, service and PendingIntent. onNewToken stores every
 * new token and posts it only when a stored token under data_store_key_of_token is present.
 */
package com.solranor.aichat.service

import android.app.NotificationChannel

import androidx.core.app.NotificationCompat

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.widget.RemoteViews

import appcontext.AppContextHolder

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.solranor.aichat.R
import com.solranor.aichat.utils.DimensionUtils
import com.solranor.aichat.view.SplashActivity

import app.datastore.ForeverStore
import app.datastore.SystemPrefs

import network.ApiClient

import notification.NotificationIconTarget

class ChatFcmService : FirebaseMessagingService() {

    val notificationId = 121
    /**
     * Channel id used both for the channel created on API 26 and later and for the builder on
     * those versions.
     */
    val channelId = "007"

    override fun onMessageReceived(message: RemoteMessage) {
        val data: MutableMap<String, String> = message.data
        if (data.isNotEmpty()) {
            val pushKey = data["push_key"]
            val bundle = Bundle()
            // The event parameter name embeds the push key: push_key "abc" gives "receivedabc",
            // and a missing key gives "receivednull" through Kotlin string templating.
            bundle.putString("received$pushKey", "1")
            FirebaseAnalytics.getInstance(AppContextHolder.context).logEvent(
                "onMessageReceived",
                bundle
            )
            val roleIcon = data["role_icon"]
            val roleName = data["role_name"]
            val roleMessage = data["role_message"]
            val roleId = data["role_id"]

            val notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            val builder: NotificationCompat.Builder
            // Channels exist only from API 26. Re-creating a channel with an existing id does not
            // add a duplicate, so running this on every message still leaves one channel. Older
            // versions use the channel-less Builder.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channelName = "${getString(R.string.app_name)} Role"

                val notificationChannel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT)
                notificationChannel.description = getString(R.string.some_text)
                notificationManager.createNotificationChannel(notificationChannel)
                builder = NotificationCompat.Builder(this, channelId)
            } else {
                builder = NotificationCompat.Builder(this)
            }
            val smallViews = RemoteViews(packageName, R.layout.receive_small_notificatio)
            smallViews.setTextViewText(R.id.title, roleName)
            smallViews.setTextViewText(R.id.text, roleMessage)
            val bigViews = RemoteViews(packageName, R.layout.receive_b_notification)
            bigViews.setTextViewText(R.id.title, roleName)
            bigViews.setTextViewText(R.id.text, roleMessage)
            val intent = Intent()
            intent.setClass(this, SplashActivity::class.java)
            // NEW_TASK is required to start an activity from a service context. CLEAR_TASK drops
            // any existing task, so tapping the notification always starts fresh at the splash
            // screen.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.putExtra("role_id", roleId)
            intent.putExtra("push_key", pushKey)

            // From API 31 a PendingIntent must state its mutability, so FLAG_IMMUTABLE is used
            // there, with FLAG_UPDATE_CURRENT so that the shared request code 0 carries this
            // message's role.
            val pendingIntent: PendingIntent?;
            pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.getActivity(
                    this,
                    0,
                    intent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
            } else {
                PendingIntent.getActivity(
                    this,
                    0,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT

                )
            }
            // Target size of the role icon: 40 dp converted to pixels for the current screen.
            val iconSize = DimensionUtils.dpToPx(40)
            val requestBuilder = Glide.with(this).asBitmap()

            // Circle-crop request options, built once and cached
            val request =
                requestBuilder.apply(RequestOptions.circleCropTransform()).load(roleIcon)
            // Glide loads the bitmap asynchronously, so this method returns before the icon
            // arrives; the target is handed everything it needs to complete the notification.
            request.into(
                NotificationIconTarget(
                    iconSize,
                    smallViews,
                    bigViews,
                    builder,
                    notificationManager,
                    this,
                    pendingIntent
                )
            )
        }
    }

    override fun onNewToken(token: String) {
        // The token is saved before the check below, so the latest token is kept whether or not it
        // is sent now.
        ForeverStore.saveString("data_store_key_of_fcm_token", token)
        val tokenValue: String? = SystemPrefs.loadString("data_store_key_of_token")
        // TextUtils.isEmpty treats null and an empty string alike, so the server update is skipped
        // in both cases.
        if (!TextUtils.isEmpty(tokenValue)) {
            val params: MutableMap<String, Any?> = HashMap()
            params["fcm_token"] = token
            // The request body holds only fcm_token; FcmTokenCallback handles the response.
            ApiClient.post(
                "https://api.service.example/user/update_info", params, callbacks.FcmTokenCallback(14))
        }
    }
}
