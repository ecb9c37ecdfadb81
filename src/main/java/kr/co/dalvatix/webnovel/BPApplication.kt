/*
 * Runs the app-wide setup once at process start, in order: the theme mode, the notification
 * channel, then offerwall initialization with the build's key and the app's own package name.
 */
package kr.co.dalvatix.webnovel

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import co.vellezo.offerwall.Vellezo
import kr.co.dalvatix.webnovel.util.BPViewUtil

class BPApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // 저장된 테마 설정 적용
        BPViewUtil.setThemeMode(this)

        // 푸시 알림 채널: BPFirebaseMessagingService posts its notifications to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Notification channels exist only from API 26, hence the version check; high
            // importance lets the channel's notifications pop up on screen.
            val channel = NotificationChannel("DALVATIX_WEBNOVEL", getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH)
            getSystemService(NotificationManager::class.java).createNotificationChannel(channel)
        }

        // 오퍼월(Vellezo) 초기화: 사용자는 오퍼월을 열 때(ConsignmentActivity) 설정한다.
        Vellezo.initialize(this, BuildConfig.VELLEZO_KEY, packageName)
    }
}
