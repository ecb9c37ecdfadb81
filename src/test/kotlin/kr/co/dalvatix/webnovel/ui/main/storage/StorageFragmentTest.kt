package kr.co.dalvatix.webnovel.ui.main.storage

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.TestHost
import kr.co.dalvatix.webnovel.manager.link.ViewLinkManager
import kr.co.dalvatix.webnovel.ui.contents.viewer.BPViewerActivity
import kr.co.dalvatix.webnovel.ui.main.MainActivity
import kr.co.dalvatix.webnovel.ui.main.storage.sub.StorageSubActivity
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

// A phone-sized screen: the storage lists stack their controls above the list.
@Config(qualifiers = "w360dp-h800dp")
@RunWith(RobolectricTestRunner::class)
class StorageFragmentTest {

    @Before
    fun setUp() {
        TestHost.install()
        TestHost.signIn()
    }

    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOfNotNull((v as? TextView)?.text?.toString())

    /** Reads a chapter in the viewer, which the server records as the reader's latest. */
    private fun read(bid: Int, cid: Int) {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ViewLinkManager.moveViewer(host, "novel", bid, cid, 0, null)
        val controller = Robolectric.buildActivity(BPViewerActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        assertTrue(TestHost.runUntil { controller.get().bpViewerViewModel.fragmentViewerList.value != null })
        controller.pause().stop().destroy()
    }

    /** The screen's own list (the empty-data suggestions hold another recycler_view). */
    private fun list(activity: Activity) = activity.findViewById<ViewGroup>(R.id.swipe_refresh_layout)?.let { (0 until it.childCount).map(it::getChildAt).filterIsInstance<RecyclerView>().first() }

    private fun listShows(activity: Activity, title: String) = TestHost.runUntil { list(activity)?.let { texts(it).contains(title) } == true }

    @Test
    fun recentListShowsTheBookJustRead() {
        read(1002, 10021)
        // The storage tab's recent list, as the link nbp://storage/recent opens it.
        val main = Robolectric.buildActivity(MainActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("type", "storage").putExtra("move", 0)).setup().get()
        assertTrue(listShows(main, "검은 탑의 마법사"))
    }

    @Test
    fun editDeletesAnEntryFromTheRecentList() {
        read(1002, 10021)
        read(1003, 10031)
        val edit = Robolectric.buildActivity(StorageSubActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), StorageSubActivity::class.java).putExtra("type", "edit").putExtra("edit_type", "recent")).setup().get()
        assertTrue(listShows(edit, "비밀의 밤"))
        val list = list(edit)!!
        (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains("비밀의 밤") }.findViewById<View>(R.id.iv_check).performClick()
        val delete = edit.findViewById<View>(R.id.btn_delete)
        assertTrue(TestHost.runUntil { delete.visibility == View.VISIBLE })
        delete.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_done).performClick()
        assertTrue(TestHost.runUntil { texts(list).contains("검은 탑의 마법사") && !texts(list).contains("비밀의 밤") })
    }
}
