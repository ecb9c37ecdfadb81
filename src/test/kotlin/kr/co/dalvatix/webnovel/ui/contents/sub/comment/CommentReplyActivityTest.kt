/*
 * A Robolectric test opens CommentReplyActivity with no extras after TestHost.install and checks
 * its title string, its list, the parent comment's text 낭낭낭 and that the back button finishes the
 * activity.
 */
package kr.co.dalvatix.webnovel.ui.contents.sub.comment

import android.content.Intent
import android.view.View
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CommentReplyActivityTest {

    @Before
    fun setUp() = TestHost.install()

    @Test
    fun commentReplyShowsItsTitleAndReplies() {
        val activity = Robolectric.buildActivity(CommentReplyActivity::class.java).setup().get()
        assertTrue(TestHost.shows(activity.window.decorView, activity.getString(R.string.title_comment_reply)))
        assertTrue(TestHost.listed(activity))
        // The parent comment heads the list with its author and text.
        assertTrue(TestHost.shows(activity.window.decorView, "낭낭낭"))

        activity.findViewById<View>(R.id.btn_back).performClick()
        // isFinishing is checked right after the click, so the back button must call finish at
        // once.
        assertTrue(activity.isFinishing)
    }
}
