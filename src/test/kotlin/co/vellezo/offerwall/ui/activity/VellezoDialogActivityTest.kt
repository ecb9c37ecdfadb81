/*
 * Checks the error dialog activity in two cases. With a message, it shows an alert holding that
 * text and finishes only after the positive button is pressed. With a blank message, it finishes
 * at once during setup.
 */
package co.vellezo.offerwall.ui.activity

import android.app.AlertDialog
import kr.co.dalvatix.webnovel.TestHost
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class VellezoDialogActivityTest {

    @Before
    fun setUp() = TestHost.install()

    @Test
    fun showsTheErrorMessageUntilConfirmedAndClosesAtOnceWithoutOne() {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(VellezoDialogActivity::class.java,
            VellezoDialogActivity.getIntent(app, "참여 정보를 불러오지 못했습니다.")).setup().get()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(dialog.isShowing && shadowOf(dialog).message == "참여 정보를 불러오지 못했습니다.")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertTrue(TestHost.runUntil { activity.isFinishing })

        // A message of only a space counts as none, so the activity is already finishing when
        // setup returns.
        assertTrue(Robolectric.buildActivity(VellezoDialogActivity::class.java, VellezoDialogActivity.getIntent(app, " ")).setup().get().isFinishing)
    }
}
