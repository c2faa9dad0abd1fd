package com.solranor.aichat.service

import C3.d_2

import G.D_2

import T2.V_2

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.widget.RemoteViews

import appcontext.AppContextHolder

import com.bumptech.glide.b_2
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.solranor.aichat.R
import com.solranor.aichat.base.App
import com.solranor.aichat.utils.DimensionUtils
import com.solranor.aichat.view.SplashActivity

import app.datastore.ForeverStore
import app.datastore.SystemPrefs

import network.ApiClient

import notification.NotificationIconTarget

import u1.o_2

class ChatFcmService : FirebaseMessagingService() {

    val notificationId = 121
    /**
     * The channel is looked up by this id, so changing it makes a new channel and leaves user
     * settings on the old one.
     */
    val channelId = "007"

    override fun onMessageReceived(message: RemoteMessage) {
        val data: MutableMap<String, String> = message.data
        // Only data payloads are handled; a message whose data map is empty posts nothing.
        if (data.isNotEmpty()) {
            val pushKey = data["push_key"]
            val tag = DimensionUtils.TAG
            val bundle = Bundle()
            // The key is "received" plus push_key, so a missing push_key gives "receivednull".
            bundle.putString("received$pushKey", "1")
            val app = App.instance
            FirebaseAnalytics.getInstance(AppContextHolder.appContext()).logEvent(
                "onMessageReceived",
                bundle
            )
            val roleIcon = data["role_icon"]
            val roleName = data["role_name"]
            val roleMessage = data["role_message"]
            val roleId = data["role_id"]
            val pushKey1 = data["push_key"]

            val notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            val builder: D_2
            // Notification channels exist only from API 26; the channel is registered on every
            // message before the builder is bound to it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                V_2.m()
                val channelName = "${getString(R.string.app_name)} Role"

                val notificationChannel = d_2.d(channelId, channelName)
                notificationChannel.description = getString(R.string.some_text)
                notificationManager.createNotificationChannel(notificationChannel)
                builder = D_2(this, channelId)
            } else {
                builder = D_2(this, null)
            }
            // The small and big layouts get the same title and text.
            val remoteViews = RemoteViews(packageName, R.layout.receive_small_notificatio)
            remoteViews.setTextViewText(R.id.title, roleName)
            remoteViews.setTextViewText(R.id.text, roleMessage)
            val remoteViews2 = RemoteViews(packageName, R.layout.receive_b_notification)
            remoteViews2.setTextViewText(R.id.title, roleName)
            remoteViews2.setTextViewText(R.id.text, roleMessage)
            val intent2 = Intent()
            intent2.setClass(this, SplashActivity::class.java)
            intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent2.putExtra("role_id", roleId)
            intent2.putExtra("push_key", pushKey1)

            // From API 31 a PendingIntent must state its mutability, so FLAG_IMMUTABLE is used
            // there. Request code 0 is shared by every message.
            val pendingIntent: PendingIntent?;
            pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.getActivity(
                    this,
                    0,
                    intent2,
                    PendingIntent.FLAG_IMMUTABLE
                )
            } else {
                PendingIntent.getActivity(
                    this,
                    0,
                    intent2,
                    PendingIntent.FLAG_UPDATE_CURRENT

                )
            }
            val r = DimensionUtils.dpToPx(40)
            val requestBuilder = b_2.b(this).b(this).l()

            // Circle-crop request options, built once and cached
            if (D1.e_2.O == null) {
                val options = D1.e_2()
                val strategy = o_2.b
                D1.e_2.O = (options.A(u1.j_2()) as D1.e_2).b() as D1.e_2
            }
            val request =
                requestBuilder.E_4(D1.e_2.O).L(roleIcon)
            request.H(
                NotificationIconTarget(
                    r,
                    remoteViews,
                    remoteViews2,
                    builder,
                    notificationManager,
                    this,
                    pendingIntent
                ), request
            )
        }
    }

    override fun onNewToken(token: String) {
        val tag = DimensionUtils.TAG
        Thread.currentThread().name
        // The token is always stored locally, even when no user token exists yet.
        ForeverStore.saveString("data_store_key_of_fcm_token", token)
        val tokenValue: String? = SystemPrefs.loadString("data_store_key_of_token")
        // The server is told of the new token only when a user token is stored; otherwise it waits
        // in local storage.
        if (!TextUtils.isEmpty(tokenValue)) {
            val params: MutableMap<String?, String?> = HashMap()
            params["fcm_token"] = token
            ApiClient.request(
                "https://api.service.example/user/update_info", params, N4.e_2(14))
        }
    }
}
