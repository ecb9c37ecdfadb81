/*
 * Maps the app's three theme choices onto AppCompat's process-wide default night mode, and reads
 * that mode back as one of those choices.
 */
package kr.co.dalvatix.webnovel.manager.theme

import android.os.Build
import androidx.appcompat.app.AppCompatDelegate

object ThemeManager {

    enum class ThemeMode {
        LIGHT,  // 라이트 테마 고정
        DARK,   // 다크 테마 고정
        DEFAULT // 시스템 기본값
    }

    /**
     * The mode set here applies to every AppCompat activity in the process.
     */
    fun applyTheme(themeMode: ThemeMode) {
        when (themeMode) {
            ThemeMode.LIGHT -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            ThemeMode.DARK -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            ThemeMode.DEFAULT -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // Android 10 이상에서는 시스템 설정을 따름
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
                } else {
                    // Android 9 이하에서는 배터리 절약 모드 기반으로 설정
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY)
                }
            }
        }
    }

    /**
     * Only MODE_NIGHT_NO and MODE_NIGHT_YES map to fixed themes; follow-system, auto-battery and
     * any other mode, including the unset one, read back as DEFAULT, so passing this result to
     * applyTheme keeps a fixed choice.
     */
    fun getThemeMode(): ThemeMode {
        return when (AppCompatDelegate.getDefaultNightMode()) {
            AppCompatDelegate.MODE_NIGHT_NO -> ThemeMode.LIGHT
            AppCompatDelegate.MODE_NIGHT_YES -> ThemeMode.DARK
            else -> ThemeMode.DEFAULT
        }
    }
}
