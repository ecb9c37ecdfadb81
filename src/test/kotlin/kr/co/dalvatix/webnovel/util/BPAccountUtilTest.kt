package kr.co.dalvatix.webnovel.util

import org.robolectric.RuntimeEnvironment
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
}
