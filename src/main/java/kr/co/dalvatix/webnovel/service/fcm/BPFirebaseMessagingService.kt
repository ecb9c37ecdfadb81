/*
 * Shows a system notification for each incoming Firebase Cloud Messaging message and forwards new
 * registration tokens to the server. onMessageReceived reads gid, link, title and body from the
 * data payload and saves gid to preferences. It then builds a notification whose tap opens
 * MainActivity with the link as an extra. onNewToken saves the token and hands registration to
 * FCMRepository, whose listener results are only logged.
 */
package kr.co.dalvatix.webnovel.service.fcm

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.text.TextUtils

import androidx.core.app.NotificationCompat

import com.google.android.material.internal.ManufacturerUtils
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.manager.BPLogManager
import kr.co.dalvatix.webnovel.manager.preference.BPSPreferences
import kr.co.dalvatix.webnovel.ui.main.MainActivity
import kr.co.dalvatix.webnovel.util.BPUtil
import kr.co.dalvatix.webnovel.util.java.NotificationID

class BPFirebaseMessagingService : FirebaseMessagingService() {

    private val tag: String = javaClass.simpleName

    /**
     * Called when the FCM registration token is created or updated.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        BPLogManager.e(tag, "fcm token: $token")
        // Empty tokens are neither stored nor sent.
        if (TextUtils.isEmpty(token).not()) {
            sendDeviceToken(token)
        }
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        BPLogManager.i(tag, "fcm message data : ${message.data}")

        // The notification payload is only logged; the shown title and body come from the data
        // map, so a message without those data keys yields a notification with null title and
        // text.
        val notification = message.notification;
        if(notification != null){
            BPLogManager.i(tag, "fcm message notification title : ${notification.title}")
            BPLogManager.i(tag, "fcm message notification body : ${notification.body}")
        }

        // The same id serves as the notification id and the PendingIntent request code. When ids
        // differ, each notification keeps its own link extra instead of FLAG_UPDATE_CURRENT
        // overwriting one shared PendingIntent.
        val id = NotificationID.getID()
        val gid = message.data["gid"]
        val link = message.data["link"]
        val title = message.data["title"]
        val body = message.data["body"]

        val largeNotiIcon = BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher)

        // Each message carrying a gid overwrites the stored value; messages without one leave the
        // previous gid in place.
        if(gid != null){
            BPSPreferences.getInstance(this).setString("pref_notification_fcm_gid", gid)
        }

        // From API 26 the channel decides importance and PRIORITY_MAX only affects older versions;
        // the channel must already exist for the notification to appear.
        val builder = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationCompat.Builder(this, "DALVATIX_WEBNOVEL")
        } else {
            @Suppress("DEPRECATION")
            NotificationCompat.Builder(this)
        }
        builder.setChannelId("DALVATIX_WEBNOVEL")
        builder.priority = NotificationCompat.PRIORITY_MAX
        builder.setAutoCancel(true)
        builder.setLargeIcon(largeNotiIcon)
        builder.setSmallIcon(getIcon())
        builder.setContentTitle(title)
        builder.setContentText(body)

        // Set the intent that fires when the user taps the notification.
        val intent = Intent(this, MainActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        intent.putExtra("type", "notification")
        intent.putExtra("link", link)
        // Apps targeting API 31 must state PendingIntent mutability, so FLAG_IMMUTABLE is added
        // there.
        if(Build.VERSION.SDK_INT >= 31) {
            builder.setContentIntent (PendingIntent.getActivity ( this, id, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE ) )
        } else {
            builder.setContentIntent (PendingIntent.getActivity ( this, id, intent, PendingIntent.FLAG_UPDATE_CURRENT ) )
        }

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.notify(id, builder.build())
    }

    /**
     * Stores the new token and registers it with the server.
     *
     * @param registerId The new token.
     */
    private fun sendDeviceToken(registerId: String) {
        BPLogManager.e(tag, "fcm register new token : $registerId")
        // The token is persisted before the network call, so it stays stored even if registration
        // fails.
        BPSPreferences.getInstance(this).setString("pref_push_token", registerId)

        FCMRepository(this).postFCMRegister(BPUtil.getFCMReqData(this), object : FCMRegisterListener {
            override fun success() {
                BPLogManager.i(tag, "fcm register success !! : $registerId")
            }

            override fun failed(code: String, msg: String) {
                BPLogManager.e(tag, "fcm register failed !! : $msg")
            }
        })
    }

    /**
     * Devices that ManufacturerUtils.isSamsungDevice reports get the round launcher icon as the
     * small icon; all others get ic_stat.
     */
    private fun getIcon(): Int {
        return if (ManufacturerUtils.isSamsungDevice()) R.mipmap.ic_launcher_round else R.drawable.ic_stat
    }
}
