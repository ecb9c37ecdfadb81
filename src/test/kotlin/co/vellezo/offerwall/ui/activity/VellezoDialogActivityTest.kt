package co.vellezo.offerwall.ui.activity

import android.widget.TextView
import kr.co.dalvatix.webnovel.TestHost
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class VellezoDialogActivityTest {

    @Before
    fun setUp() = TestHost.install()

    @Test
    fun showsTheErrorMessageUntilConfirmedAndClosesAtOnceWithoutOne() {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(VellezoDialogActivity::class.java,
            VellezoDialogActivity.getIntent(app, "참여 정보를 불러오지 못했습니다.")).setup().get()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing && TestHost.shows(dialog.window!!.decorView, "참여 정보를 불러오지 못했습니다."))
        TestHost.all(dialog.window!!.decorView, TextView::class.java).first { it.text == "확인" }.performClick()
        assertTrue(activity.isFinishing)

        assertTrue(Robolectric.buildActivity(VellezoDialogActivity::class.java, VellezoDialogActivity.getIntent(app, " ")).setup().get().isFinishing)
    }
}
