package kr.co.dalvatix.webnovel.util

import android.content.Context

import kr.co.dalvatix.webnovel.data.result.my.MyInfoData
import kr.co.dalvatix.webnovel.manager.preference.BPEncryptedPreferences
import kr.co.dalvatix.webnovel.manager.preference.BPSPreferences

/**
 * Login identity and adult flags live in encrypted preferences; switches and UI flags live in
 * plain preferences.
 */
object BPAccountUtil {

    private val tag = javaClass.simpleName.toString()

    /* 사용자 정보 */
    // UserInfo data 설정
    fun setUserInfo(context: Context, data: MyInfoData) {
        // 사용자 인덱스 번호 저장
        BPEncryptedPreferences.getInstance(context).setEncryptInt("pref_mb_no", data.mb_no)

        // 사용자 ID 저장
        BPEncryptedPreferences.getInstance(context).setEncryptString("pref_mb_id", data.mb_id)

        // 성인유저 설정
        BPEncryptedPreferences.getInstance(context).setEncryptBoolean("pref_is_adult", data.is_adult)

        // 성인인증유저 설정
        BPEncryptedPreferences.getInstance(context).setEncryptBoolean("pref_is_certificate", data.is_cert)

        // 성인콘텐츠 보기 스위치 설정
        if (data.is_cert && data.is_adult && data.x_audit_switch) {
            // The adult content switch turns on only when certified, adult and x_audit_switch are
            // all true; any other mix forces it off and overwrites the user's earlier choice.
            BPSPreferences.getInstance(context).setBoolean("pref_19_setting", true)
        } else {
            BPSPreferences.getInstance(context).setBoolean("pref_19_setting", false)
        }
    }

    // 사용자 정보 초기화
    fun setUserInfoInitial(context: Context) {
        // 사용자의 인증 토큰 정보 설정
        BPEncryptedPreferences.getInstance(context).setEncryptString("pref_auth_token", "")

        // 사용자의 성인 유저인증 정보 설정
        BPEncryptedPreferences.getInstance(context).setEncryptBoolean("pref_is_adult", false)

        // 사용자의 성인 인증유저 정보 설정
        BPEncryptedPreferences.getInstance(context).setEncryptBoolean("pref_is_certificate", false)

        // 사용자의 성인 스위치 버튼 설정 값
        BPSPreferences.getInstance(context).setBoolean("pref_19_setting", false)
        // The switch and its enable flag are both cleared, so the switch cannot be turned back on
        // until enable is set again.
        BPSPreferences.getInstance(context).setBoolean("pref_19_setting_enable", false)

        // 메인 랜덤 팝업 호출 여부 설정
        BPSPreferences.getInstance(context).setBoolean("pref_random_popup_main_showed", false)

        // 추천페이지 툴팁 표시 여부 초기화
        BPSPreferences.getInstance(context).setBoolean("pref_recommend_non_login_tool_tip_showed", false)
        // This reset keeps member number, ID, secret token, login date and login type as they
        // were.
        BPSPreferences.getInstance(context).setBoolean("pref_recommend_login_tool_tip_showed", false)

        // 다운로드 설정값 초기화
        BPSPreferences.getInstance(context).setBoolean("pref_auth_download_setting", false)
    }

    // 사용자의 인증 토큰 값 설정
    fun getAuthToken(context: Context): String {
        // Returns "" when nothing is stored, the same value the reset writes, so unset and cleared
        // cannot be told apart.
        return BPEncryptedPreferences.getInstance(context).getEncryptString("pref_auth_token", "")
    }

    fun setAuthToken(context: Context, token:String) {
        BPEncryptedPreferences.getInstance(context).setEncryptString("pref_auth_token", token)
    }

    fun getSecretAuthToken(context: Context): String {
        // Like the auth token, a missing value comes back as "".
        return BPEncryptedPreferences.getInstance(context).getEncryptString("pref_secret_auth_token", "")
    }

    fun setSecretAuthToken(context: Context, token: String) {
        BPEncryptedPreferences.getInstance(context).setEncryptString("pref_secret_auth_token", token)

    }

    // 사용자의 ID 설정
    fun getUserID(context: Context): String {
        return BPEncryptedPreferences.getInstance(context).getEncryptString("pref_mb_id", "")
    }

    fun setUserID(context: Context, id: String) {
        BPEncryptedPreferences.getInstance(context).setEncryptString("pref_mb_id", id)
    }

    // 사용자의 로그인 기록 날짜 정보 설정
    fun getLoginDate(context: Context): String {
        return BPEncryptedPreferences.getInstance(context).getEncryptString("pref_login_date", "")
    }

    fun setLoginDate(context: Context, date: String) {
        BPEncryptedPreferences.getInstance(context).setEncryptString("pref_login_date", date)
    }

    // 사용자의 로그인 타입 설정
    fun getLoginType(context: Context): String {
        return BPEncryptedPreferences.getInstance(context).getEncryptString("pref_login_type", "")
    }

    fun setLoginType(context: Context, type: String) {
        BPEncryptedPreferences.getInstance(context).setEncryptString("pref_login_type", type)
    }

    // 사용자 성인 인증유저 설정
    fun setIsCertificate(context: Context, isCertificate: Boolean) {
        BPEncryptedPreferences.getInstance(context).setEncryptBoolean("pref_is_certificate", isCertificate)
    }

    // 사용자의 성인 인증유저 공유 설정값 반영
    fun isCertificate(context: Context): Boolean {
        return BPEncryptedPreferences.getInstance(context).getEncryptBoolean("pref_is_certificate", false)
    }

    // 사용자 성인 유저 설정
    fun setIsAdult(context: Context, isAdult: Boolean) {
        BPEncryptedPreferences.getInstance(context).setEncryptBoolean("pref_is_adult", isAdult)
    }

    // 사용자의 성인 유저 공유 설정값 반영
    fun isAdult(context: Context): Boolean {
        return BPEncryptedPreferences.getInstance(context).getEncryptBoolean("pref_is_adult", false)
    }

    // 사용자의 성인 인증 유저 스위치버튼 off/on 정보 공유 설정값 반영
    fun getIs19OnOff(context: Context): String {
        // Reflects only the stored switch, not the adult or certification flags; for example,
        // certified but switched off gives "off".
        return if(BPAccountUtil.is19Switch(context)) {
            "on"
        } else {
            "off"
        }
    }

    // 사용자 성인 스위치 설정 ON/OFF 상태 설정
    fun setIs19Switch(context: Context, is19Switch: Boolean) {
        BPSPreferences.getInstance(context).setBoolean("pref_19_setting", is19Switch)
    }

    // 사용자 성인 스위치 설정 ON/OFF 상태값 반영
    fun is19Switch(context: Context): Boolean {
        // Defaults to false, so a fresh install starts with adult content hidden.
        return BPSPreferences.getInstance(context).getBoolean("pref_19_setting", false)
    }

    // 사용자 성인 스위치 설정 가능 여부 설정
    fun setIs19SwitchSettingEnable(context: Context, isSetting: Boolean) {
        BPSPreferences.getInstance(context).setBoolean("pref_19_setting_enable", isSetting)
    }

    // 사용자 성인 스위치 설정 가능 여부 설정값 반영
    fun is19SwitchSettingEnable(context: Context): Boolean {
        return BPSPreferences.getInstance(context).getBoolean("pref_19_setting_enable", false)
    }

    // 푸시알람 수신을 받을 것인지 설정
    fun setIsPushSetting(context: Context, isPush: Boolean): Boolean {
        // Passes through whatever BPSPreferences.setBoolean returns.
        return BPSPreferences.getInstance(context).setBoolean("pref_push_setting", isPush)
    }

    // 푸시알람 수신을 받을 것인지 설정값 반영
    fun isPushSetting(context: Context): Boolean {
        return BPSPreferences.getInstance(context).getBoolean("pref_push_setting", false)
    }

    // 즐겨찾기 알람을 받을 것인지 설정
    fun setIsFavoriteAlarmSetting(context: Context, isAlarm: Boolean) {
        BPSPreferences.getInstance(context).setBoolean("pref_setting_alarm_favorite", isAlarm)
    }

    fun isFavoriteAlarmSetting(context: Context): Boolean {
        return BPSPreferences.getInstance(context).getBoolean("pref_setting_alarm_favorite", false)
    }

    // 환경설정에서의 테마 설정값
    fun setThemeMode(context: Context, themeMode: String): Boolean {
        return BPSPreferences.getInstance(context).setString("pref_theme_setting", themeMode)
    }

    // 환경설정에서의 테마 설정값 반영
    fun getThemeMode(context: Context): String {
        // "default" is returned when no theme has been saved.
        return BPSPreferences.getInstance(context).getString("pref_theme_setting", "default")
    }

    // 자동 다운로드 설정
    // 환경설정에서 설정한 값 반영
    fun setIsAutoDownload(context: Context, isAutoDownload: Boolean): Boolean {
        // This shares the key "pref_auth_download_setting" with setUserInfoInitial, so a user info
        // reset also turns auto download off.
        return BPSPreferences.getInstance(context).setBoolean("pref_auth_download_setting", isAutoDownload)
    }

    // 환경설정에서의 자동 다운로드 설정값 반영
    fun isAutoDownload(context: Context): Boolean {
        // False until set, so auto download starts off.
        return BPSPreferences.getInstance(context).getBoolean("pref_auth_download_setting", false)
    }
}
