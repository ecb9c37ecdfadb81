/*
 * Saves chapters through TestHost.download as a signed-in reader, with external storage reported
 * as mounted. It then opens them offline through ViewLinkManager.movePocketViewer or the storage
 * sub screens. Every activity built through start goes into opened, and tearDown destroys them and
 * then calls destroyInstance on both databases and SaveBookDataManager. The tests cover the saved
 * chapter's text, arrow navigation limited to saved chapters, one edit row per book however it was
 * downloaded, and the downloaded chapter list.
 */
package kr.co.dalvatix.webnovel.ui.main.storage

import android.app.Activity
import android.content.Intent
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.TestHost
import kr.co.dalvatix.webnovel.manager.db.BookDatabase
import kr.co.dalvatix.webnovel.manager.db.ChapterDatabase
import kr.co.dalvatix.webnovel.manager.link.ViewLinkManager
import kr.co.dalvatix.webnovel.manager.task.SaveBookDataManager
import kr.co.dalvatix.webnovel.ui.contents.viewer.BPViewerActivity
import kr.co.dalvatix.webnovel.ui.main.storage.sub.StorageSubActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast

/** Books 1003 (its free chapter 10031) and 1001 (free chapters 10011, 10012) are downloaded by no other test. */
@RunWith(RobolectricTestRunner::class)
class DownloadedBookTest {

    /**
     * A getter, so each use reads the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Any activity type, since both viewers and StorageSubActivity are tracked here.
     */
    private val opened = ArrayList<ActivityController<*>>()

    @Before
    fun setUp() {
        TestHost.install()
        TestHost.signIn()
        // Storage is reported mounted before any download runs in the test.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
    }

    @After
    fun tearDown() {
        opened.forEach { it.pause().stop().destroy() }
        // Runs after the activities are destroyed, so no open screen still holds these instances
        // when destroyInstance is called.
        BookDatabase.destroyInstance(); ChapterDatabase.destroyInstance(); SaveBookDataManager.destroyInstance()
    }

    /**
     * Unlike the viewer test's helper, this returns the texts as strings, so callers can use
     * contains and containsAll directly.
     */
    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOfNotNull((v as? TextView)?.text?.toString())

    private fun <T : Activity> start(intent: Intent, type: Class<T>): T =
        Robolectric.buildActivity(type, intent).setup().also { opened.add(it) }.get()

    @Test
    fun offlineViewerShowsTheSavedChapter() {
        // Chapter ids are passed as a comma-separated string. Here one chapter of book 1003 is
        // saved.
        TestHost.download(1003, "10031")
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The last argument is the chapter title shown by the pocket viewer.
        ViewLinkManager.movePocketViewer(host, "novel", 1003, 10031, "만남")
        val viewer = start(shadowOf(host).nextStartedActivity, BPViewerActivity::class.java)
        assertTrue(TestHost.runUntil { texts(viewer.window.decorView).any { it.startsWith("비가 내리던 밤, 두 사람은 처음 만났다.") } })
    }

    @Test
    fun offlineArrowsOpenTheSavedNeighbourAndStopAtTheEnds() {
        // Both free chapters of book 1001 are saved, so 10011 has a saved neighbour only on its
        // right.
        TestHost.download(1001, "10011,10012")
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ViewLinkManager.movePocketViewer(host, "novel", 1001, 10011, "계약")
        val viewer = start(shadowOf(host).nextStartedActivity, BPViewerActivity::class.java)
        fun shows(text: String) = TestHost.runUntil { texts(viewer.window.decorView).any { it.startsWith(text) } }
        // Matches the message against the texts in the latest toast's view, and stays false while
        // no toast exists.
        fun toast() = TestHost.runUntil { ShadowToast.getLatestToast()?.view?.let { texts(it).contains("다운로드한 회차가 더 이상 없습니다.") } == true }
        // Returns null when the image has no tint list, so the comparisons below fail on an
        // untinted arrow.
        fun tint(id: Int) = viewer.findViewById<ImageView>(id).imageTintList?.defaultColor
        assertTrue(shows("달이 유난히 밝은 밤이었다."))
        // The right arrow must turn white once the viewer knows 10012 is saved. The left arrow
        // must show the disabled colour, since 10011 is the first chapter.
        assertTrue(TestHost.runUntil { tint(R.id.iv_view_right) == viewer.getColor(R.color.white_always) })
        assertEquals(viewer.getColor(R.color.color_chapter_disable), tint(R.id.iv_view_left))
        // btn_view_let is the left button; no earlier chapter is saved, so it must show the toast.
        viewer.findViewById<View>(R.id.btn_view_let).performClick()
        assertTrue(toast())
        // Clears the first toast so the second toast() check cannot pass on it.
        ShadowToast.reset()
        viewer.findViewById<View>(R.id.btn_view_right).performClick()
        assertTrue(shows("계약 첫날, 서윤은"))
        // 10012 is the last saved chapter, so moving right again must toast instead of opening a
        // chapter.
        viewer.findViewById<View>(R.id.btn_view_right).performClick()
        assertTrue(toast())
    }

    @Test
    fun bookDownloadedChapterByChapterIsOneRowThatEditDeletes() {
        TestHost.download(1003, "10031")
        TestHost.download(1001, "10011")
        // Book 1001 is downloaded in two separate calls, one chapter each.
        TestHost.download(1001, "10012")
        val edit = start(Intent(app, StorageSubActivity::class.java).putExtra("type", "edit").putExtra("edit_type", "download"), StorageSubActivity::class.java)
        assertTrue(TestHost.runUntil { texts(edit.window.decorView).containsAll(listOf("비밀의 밤", "달빛 아래의 계약")) })
        val list = TestHost.all(edit.window.decorView, RecyclerView::class.java).first { it.isShown }
        // Two chapter downloads of one book must give exactly one row for it.
        assertEquals(1, texts(list).count { it == "달빛 아래의 계약" })
        // That row reports both chapters through the "2화 다운로드" text.
        assertTrue(texts(list).contains("2화 다운로드"))
        TestHost.deleteInEdit(edit, list, "달빛 아래의 계약")
        // Deleting one book must leave the other book's row.
        assertTrue(TestHost.runUntil { texts(list).contains("비밀의 밤") && !texts(list).contains("달빛 아래의 계약") })
    }

    @Test
    fun downloadedChapterListShowsTheSavedChapter() {
        TestHost.download(1003, "10031")
        // "size" is 0 and the "title", "ctType" and "bid" extras name the book whose saved
        // chapters are listed.
        val intent = Intent(app, StorageSubActivity::class.java).putExtra("type", "download_chapter").putExtra("title", "비밀의 밤")
            .putExtra("size", 0).putExtra("ctType", "novel").putExtra("bid", 1003)
        val list = start(intent, StorageSubActivity::class.java)
        // Matches with contains, since the row text may hold more than the chapter title.
        assertTrue(TestHost.runUntil { texts(list.window.decorView).any { it.contains("만남") } })
    }
}
