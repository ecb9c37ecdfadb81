package kr.co.dalvatix.webnovel.util

import androidx.appcompat.app.AppCompatDelegate
import org.robolectric.RuntimeEnvironment
import kr.co.dalvatix.webnovel.manager.theme.ThemeManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BPAccountUtilTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun adultSwitchStartsOffAndKeepsWhatIsSet() {
        assertFalse(BPAccountUtil.is19Switch(context))
        BPAccountUtil.setIs19Switch(context, true)
        assertTrue(BPAccountUtil.is19Switch(context))
    }

    @Test
    fun savedThemeIsAppliedAndReadBack() {
        assertEquals("default", BPAccountUtil.getThemeMode(context))
        assertTrue(BPAccountUtil.setThemeMode(context, "dark"))
        assertEquals("dark", BPAccountUtil.getThemeMode(context))
        ThemeManager.applyTheme(ThemeManager.ThemeMode.DARK)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertEquals(ThemeManager.ThemeMode.DARK, ThemeManager.getThemeMode())
    }
}
