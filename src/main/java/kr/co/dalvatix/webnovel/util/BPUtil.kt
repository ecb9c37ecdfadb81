/*
 * Stateless helpers shared across screens, several of which read BPSPreferences by fixed keys.
 * getDeviceUUID is the single source of the device id and is reused by getFCMReqData.
 * getCurrentVersionInfo feeds the FCM request, the WebView headers and the user agent, so all of
 * them report the same installed version.
 */
package kr.co.dalvatix.webnovel.util

import android.content.Context
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.os.Build
import android.util.Base64
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.pm.PackageInfoCompat
import java.util.UUID
import kotlin.random.Random
import kr.co.dalvatix.webnovel.BuildConfig
import kr.co.dalvatix.webnovel.data.req.FCMRegisterData
import kr.co.dalvatix.webnovel.data.req.ReqFCMRegData
import kr.co.dalvatix.webnovel.data.result.main.MainPopupData
import kr.co.dalvatix.webnovel.manager.preference.BPSPreferences
import kr.co.dalvatix.webnovel.util.java.BPJavaUtil

/**
 * Device, network, version and request helpers shared by the screens and repositories.
 */
object BPUtil {

    // 네트워크 연결 여부
    fun isConnectedNetwork(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Both no active network and a network that is not connected give false.
        return cm.activeNetworkInfo?.isConnected == true
    }

    // 태블릿 여부 (large 이상 화면)
    fun isTablet(context: Context): Boolean {
        // The masked size bits are compared as ordered values, so LARGE and XLARGE pass while
        // SMALL and NORMAL do not.
        return (context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >=
                Configuration.SCREENLAYOUT_SIZE_LARGE
    }

    // 스토어 심사 모드 여부 (first_connection 에서 저장)
    fun getIsStoreReleaseMode(context: Context): Boolean {
        return BPSPreferences.getInstance(context).getBoolean("pref_store_release_mode", false)
    }

    // 기기 고유 ID: 처음 만든 UUID를 저장해 두고 계속 사용
    fun getDeviceUUID(context: Context): String {
        val pref = BPSPreferences.getInstance(context)
        var uuid = pref.getString("pref_save_local_deviceid", "")
        // An empty stored value counts as missing, so the id is generated once and every later
        // call returns the same string.
        if (uuid.isEmpty()) {
            uuid = UUID.randomUUID().toString()
            pref.setString("pref_save_local_deviceid", uuid)
        }
        return uuid
    }

    // 기기 알림 허용 여부
    fun getDevicePushSetting(context: Context): Boolean {
        return NotificationManagerCompat.from(context).areNotificationsEnabled()
    }

    // 0 until size 중 랜덤 값 (size 가 0 이면 0)
    fun getRandomIntValue(size: Int): Int {
        // Example: size 3 gives 0, 1 or 2, since the upper bound is excluded.
        return if (size > 0) Random.nextInt(size) else 0
    }

    // 숫자가 아니면 0
    fun getInt(value: String): Int {
        // Example: " 42 " gives 42 after trimming, while "4.2" gives 0.
        return value.trim().toIntOrNull() ?: 0
    }

    // 뷰어 회차 데이터 복호화 (Base64 → AES, BuildConfig.ENC_KEY)
    fun getViewerRawDataDec(data: String): String {
        // Base64.decode throws IllegalArgumentException on malformed input, and the decrypted
        // bytes are read as UTF-8.
        return String(BPJavaUtil.getByteData(Base64.decode(data, Base64.DEFAULT), BuildConfig.ENC_KEY), Charsets.UTF_8)
    }

    // FCM 토큰 등록 요청 데이터
    fun getFCMReqData(context: Context): ReqFCMRegData {
        // This calls getDeviceUUID, so it may create the device id. The push token is empty until
        // one is stored under pref_push_token.
        return ReqFCMRegData(
            FCMRegisterData(
                getDeviceUUID(context),
                BPSPreferences.getInstance(context).getString("pref_push_token", ""),
                "android",
                "${Build.VERSION.SDK_INT}",
                BuildConfig.API_APP_STORE,
                getCurrentVersionInfo(context)
            )
        )
    }

    // 설치된 앱 버전명
    fun getCurrentVersionInfo(context: Context): String {
        // Reads this app's own package info, and a null versionName becomes an empty string.
        return context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    }

    // 설치된 앱 버전코드
    fun getCurrentVersionCode(context: Context): Int {
        // The long version code is narrowed with toInt, which keeps only the low 32 bits.
        return PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0)).toInt()
    }

    // 호스트 밖의 웹페이지를 열 때 보내는 헤더
    fun getWebViewHeader(context: Context): Map<String, String> {
        return mapOf(
            "x-os-type" to "android",
            "x-app-store" to BuildConfig.HEADER_APP_STORE,
            "x-app-type" to BuildConfig.HEADER_APP_TYPE,
            "x-app-version" to getCurrentVersionInfo(context)
        )
    }

    // 웹뷰 user agent 뒤에 붙는 앱 정보
    fun getCustomUserAgent(context: Context): String {
        // Begins with a space so it can follow an existing agent string. Version 1.2.3 on Android
        // 13 yields " TYPE/1.2.3 (Android 13; STORE)", with the two BuildConfig values in place of
        // TYPE and STORE.
        return " ${BuildConfig.HEADER_APP_TYPE}/${getCurrentVersionInfo(context)} (Android ${Build.VERSION.RELEASE}; ${BuildConfig.HEADER_APP_STORE})"
    }

    // 랜덤팝업 그룹을 sort_group 오름차순으로 정렬
    fun getRandomPopupSortData(data: List<MainPopupData>): List<MainPopupData> {
        // sortedBy is stable and returns a new list. For example, groups 2, 1, 2 come out as 1, 2,
        // 2, with the two 2s kept in input order.
        return data.sortedBy { it.sort_group }
    }
}
