/*
 * Central string constants: the names of the two preferences files and the key strings stored in
 * them. The preference wrappers and their callers read these, so writers and readers agree on the
 * exact spellings.
 */
package kr.co.dalvatix.webnovel.manager.preference

object BPSPreferenceConstants {

    /**
     * BPSPreferences opens this file in private mode, and BPEncryptedPreferences opens
     * ENCRYPTED_PREFERENCES, so the plain and encrypted stores never share a file.
     */
    const val DEFAULT_PREFERENCES = "bp_default_preferences"
    const val ENCRYPTED_PREFERENCES = "bp_encrypted_preferences"

    // preference key
    const val PREF_KEY_VERSION_CODE = "pref_app_version_code"
    /**
     * Entries are found only by the exact value string. Changing any value here leaves data saved
     * earlier under the old string unreachable through the new constant.
     */
    const val PREF_KEY_SERVER_APP_VERSION_CODE = "pref_server_app_version_code"
    const val PREF_KEY_BASE_API_URL = "pref_base_api_url"
    const val PREF_KEY_BASE_WEB_HOST_URL = "pref_base_web_host_url"
    const val PREF_KEY_BASE_WEB_HOST_REPLACE_URL = "pref_base_web_host_replace_url"

    const val PREF_KEY_MB_ID = "pref_mb_id"
    const val PREF_KEY_MB_NO = "pref_mb_no"
    const val PREF_KEY_LOGIN_TYPE = "pref_login_type"
    const val PREF_KEY_LOGIN_DATE = "pref_login_date"
    const val PREF_KEY_IS_ADULT = "pref_is_adult"
    const val PREF_KEY_IS_CERTIFICATE = "pref_is_certificate"
    const val PREF_KEY_AUTH_TOKEN = "pref_auth_token"
    const val PREF_KEY_SECRET_AUTH_TOKEN = "pref_secret_auth_token"
    const val PREF_KEY_SHOW_TUTORIAL = "pref_show_tutorial"
    const val PREF_KEY_SHOW_PERMISSION = "pref_show_permission"

    const val PREF_KEY_SETTING_AUTO_DOWNLOAD = "pref_auth_download_setting"
    const val PREF_KEY_SETTING_PUSH = "pref_push_setting"
    const val PREF_KEY_SETTING_ALARM_FAVORITE = "pref_setting_alarm_favorite"
    const val PREF_KEY_SETTING_THEME = "pref_theme_setting"
    const val PREF_KEY_SETTING_IS_19_ENABLE = "pref_19_setting_enable"
    const val PREF_KEY_SETTING_IS_19_SWITCH = "pref_19_setting"
    const val PREF_KEY_IS_MY_POCKET_SYNC = "pref_my_pocket_sync"
    const val PREF_KEY_MY_POCKET_SYNC_STATUS = "pref_my_pocket_sync_status"
    const val PREF_KEY_PUSH_TOKEN = "pref_push_token"
    const val PREF_KEY_NOTIFICATION_FCM_GID = "pref_notification_fcm_gid"

    const val PREF_LOCAL_DEVICE_ID = "pref_save_local_deviceid"
    const val PREF_KEY_STORE_RELEASE_MODE = "pref_store_release_mode"

    const val PREF_KEY_RANDOM_POPUP_SHOWED = "pref_random_popup_showed"
    const val PREF_KEY_RANDOM_POPUP_MAIN_SHOWED = "pref_random_popup_main_showed"
    const val PREF_KEY_RECOMMEND_LOGIN_TOOL_TIP_SHOWED = "pref_recommend_login_tool_tip_showed"
    const val PREF_KEY_RECOMMEND_NON_LOGIN_TOOL_TIP_SHOWED = "pref_recommend_non_login_tool_tip_showed"

    const val PREF_ALL_PREVIEW_MODE = "pref_all_preview_mode"
}
