/*
 * Robolectric tests of MyPageActivity for a signed-in reader: the account shown from auth/info,
 * the adult switch, profile picture changes and logout. openMyPage signs in, builds the screen and
 * waits for the view model's myPageInfoData, which later steps read to see what the server stored.
 * The picture tests answer the device's picker, camera and crop screens with receiveResult. They
 * answer in the order the page starts those screens: the picker or camera first, then the crop.
 */
package kr.co.dalvatix.webnovel.ui.my

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.TestHost
import kr.co.dalvatix.webnovel.manager.link.MoveLinkEmptyActivity
import kr.co.dalvatix.webnovel.util.BPAccountUtil
import kr.co.dalvatix.webnovel.util.BPUFile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MyPageActivityTest {

    @Before
    fun setUp() = TestHost.install()

    /** Opens My Page (the main toolbar's "my" button) and waits for the account from auth/info. */
    private fun openMyPage(): MyPageActivity {
        TestHost.signIn()
        val page = Robolectric.buildActivity(MyPageActivity::class.java).setup().get()
        assertTrue(TestHost.runUntil { page.viewModel.myPageInfoData.value != null })
        return page
    }

    private fun selectProfileMenu(page: MyPageActivity, position: Int) {
        // The camera button opens a sheet of profile menu rows; going by the tests, row 0 takes a
        // photo, row 1 picks from the album and row 3 restores the default image.
        page.findViewById<View>(R.id.btn_camera).performClick()
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recycler_view_sort)
        // The sheet's list gets a measure and layout pass by hand, since
        // findViewHolderForAdapterPosition finds only rows that have been laid out.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun myPageShowsTheAccount() {
        val page = openMyPage()
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.ll_login).visibility)
        assertEquals("책읽는밤", page.findViewById<TextView>(R.id.txt_nick_name).text.toString())
        // The coupon count is shown as the server's value, unchanged.
        assertEquals(page.viewModel.myPageInfoData.value!!.coupon_cnt, page.findViewById<TextView>(R.id.txt_user_coupon).text.toString())
    }

    @Test
    fun adultSwitchTurnedOffStaysOffWhenThePageReloads() {
        // reader is a certified adult: the 19+ switch shows on until the reader turns it off.
        val switch = openMyPage().findViewById<View>(R.id.layout_right)
        assertTrue(switch.isShown && switch.isSelected)
        switch.performClick()

        // Calls now carry x-audit-switch: off, and the account read back on the next visit keeps it off.
        val again = Robolectric.buildActivity(MyPageActivity::class.java).setup().get()
        assertTrue(TestHost.runUntil { again.viewModel.myPageInfoData.value != null })
        assertFalse(again.findViewById<View>(R.id.layout_right).isSelected)
        assertFalse(BPAccountUtil.is19Switch(again))
    }

    @Test
    fun albumPictureIsUploadedAndTheDefaultImageRestoresIt() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED) // as on a device
        val page = openMyPage()
        // The album (a device's picker) hands back a picture; the crop screen (a device's too) is cancelled.
        selectProfileMenu(page, 1)
        val picked = Uri.parse("content://media/external/images/media/1")
        // An 8 by 8 bitmap compressed to JPEG bytes, enough for the page to read as a picture.
        val jpeg = ByteArrayOutputStream().also { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // Reading the picked URI through the content resolver now returns those bytes.
        shadowOf(page.contentResolver).registerInputStream(picked, ByteArrayInputStream(jpeg.toByteArray()))
        val shadow = shadowOf(page)
        // The first result answers the album picker with the picked URI; the page then starts the
        // crop screen, which the next line cancels, and the wait below shows the upload still
        // happens.
        shadow.receiveResult(shadow.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(picked))
        shadow.receiveResult(shadow.nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        assertTrue(TestHost.runUntil { page.viewModel.myPageInfoData.value!!.profile_image.contains("/profile/1.jpg") })

        selectProfileMenu(page, 3)
        // The default row makes the server point the profile back at its default image.
        assertTrue(TestHost.runUntil { page.viewModel.myPageInfoData.value!!.profile_image.endsWith("/img/profile/default.png") })
    }

    @Test
    fun cameraPictureIsUploaded() {
        val page = openMyPage()
        // Kept so the wait below demands a changed image, not just one that matches the pattern.
        val before = page.viewModel.myPageInfoData.value!!.profile_image
        selectProfileMenu(page, 0)
        val shadow = shadowOf(page)
        val capture = shadow.nextStartedActivityForResult.intent
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.action)
        // The camera (a device's) writes its picture where the app's provider URI points; the crop is cancelled.
        assertEquals("kr.co.dalvatix.webnovel.provider", capture.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!.authority)
        // Written before the result arrives, because the camera's result intent below carries no
        // data and the picture is read from this file.
        File(BPUFile.getDirectory(page), "thumb.jpg").outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        shadow.receiveResult(capture, Activity.RESULT_OK, null)
        shadow.receiveResult(shadow.nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        assertTrue(TestHost.runUntil { page.viewModel.myPageInfoData.value!!.profile_image.let { it != before && it.contains("/profile/1.jpg") } })
    }

    @Test
    fun logoutSignsOutAndGoesHome() {
        val page = openMyPage()
        page.findViewById<View>(R.id.btn_logout).performClick()
        // The done button of the logout confirmation sheet.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_done).performClick()
        assertTrue(TestHost.runUntil { BPAccountUtil.getAuthToken(page).isEmpty() })
        // After logout the page starts MoveLinkEmptyActivity to go home.
        assertEquals(MoveLinkEmptyActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
    }
}
