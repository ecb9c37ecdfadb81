/*
 * Reads and writes the user's settings for the settings screen, passing each call to BPUtil,
 * BPAccountUtil, ThemeManager or StorageRepository. It uses the Context it was given for
 * preferences, string resources and version info. The theme mode is returned as a localized
 * display label rather than as the ThemeManager value.
 */
package kr.co.dalvatix.webnovel.ui.setting.model

import android.content.Context
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.manager.theme.ThemeManager
import kr.co.dalvatix.webnovel.ui.main.storage.core.StorageRepository
import kr.co.dalvatix.webnovel.util.BPAccountUtil
import kr.co.dalvatix.webnovel.util.BPUtil

class SettingModel(val context: Context) {
    private val tag = this@SettingModel.javaClass.simpleName

    fun isPushSetting(): Boolean {
        return BPUtil.getDevicePushSetting(context)
    }

    fun setThemeMode(themeMode: String) : Boolean {
        return BPAccountUtil.setThemeMode(context, themeMode)
    }

    fun getThemeMode() : String {
        // LIGHT and DARK map to their own labels. Any other ThemeMode falls through to the system
        // label.
        return when(ThemeManager.getThemeMode()) {
            ThemeManager.ThemeMode.LIGHT -> context.getString(R.string.text_theme_light)
            ThemeManager.ThemeMode.DARK -> context.getString(R.string.text_theme_dark)
            else -> context.getString(R.string.text_theme_system)
        }
    }

    fun isAutoDownload() : Boolean {
        return BPAccountUtil.isAutoDownload(context)
    }

    fun setAutoDownload(isAuto: Boolean) : Boolean {
        return BPAccountUtil.setIsAutoDownload(context, isAuto)
    }

    /**
     * Builds a new StorageRepository on each call, so nothing is shared between calls.
     */
    fun getStorageRepository() : StorageRepository {
        return StorageRepository(context)
    }

    fun getCurrentVersionInfo() : String {
        return BPUtil.getCurrentVersionInfo(context)
    }
}
