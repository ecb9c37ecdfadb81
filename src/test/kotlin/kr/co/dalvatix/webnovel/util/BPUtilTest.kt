/*
 * Encrypts a small viewer JSON array with BPJavaUtil.getByteEncrypt and the build's ENC_KEY,
 * Base64-encodes it with DEFAULT flags, and requires BPUtil.getViewerRawDataDec to give back the
 * exact text.
 */
package kr.co.dalvatix.webnovel.util

import android.util.Base64
import kr.co.dalvatix.webnovel.BuildConfig
import kr.co.dalvatix.webnovel.util.java.BPJavaUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BPUtilTest {

    @Test
    fun viewerDataEncryptedWithEncKeyDecodes() {
        val text = "[{\"type\":\"text\",\"text\":\"chapter 1\"}]"
        val data = Base64.encodeToString(BPJavaUtil.getByteEncrypt(text, BuildConfig.ENC_KEY), Base64.DEFAULT)
        assertEquals(text, BPUtil.getViewerRawDataDec(data))
    }
}
