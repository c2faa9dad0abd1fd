package notification

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.solranor.aichat.R

/**
 * Glide target of a push's role avatar: puts the loaded avatar on the small and big notification views
 * and posts the notification; without an avatar (load failed) the notification is posted all the same.
 */
class NotificationIconTarget(
    size: Int,
    private val small: RemoteViews,
    private val big: RemoteViews,
    private val builder: NotificationCompat.Builder,
    private val manager: NotificationManager,
    private val context: Context,
    private val pendingIntent: PendingIntent?
) : CustomTarget<Bitmap>(size, size) {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        small.setImageViewBitmap(R.id.avatar, resource)
        big.setImageViewBitmap(R.id.avatar, resource)
        post()
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        post()
    }

    override fun onLoadCleared(placeholder: Drawable?) {}

    private fun post() {
        builder.setSmallIcon(R.drawable.splash_logo)
            .setContentTitle(context.getString(R.string.app_name))
            .setCustomContentView(small)
            .setCustomBigContentView(big)
            .setStyle(NotificationCompat.DecoratedCustomViewStyle())
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
        manager.notify(NOTIFICATION_ID, builder.build())
    }

    companion object {
        /** The id of ChatFcmService's notifications: a new push replaces the one shown. */
        const val NOTIFICATION_ID = 121
    }
}
