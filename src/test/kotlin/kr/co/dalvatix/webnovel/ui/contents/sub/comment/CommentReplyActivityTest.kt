package kr.co.dalvatix.webnovel.ui.contents.sub.comment

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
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

    private fun listed(activity: Activity) = TestHost.runUntil {
        TestHost.all(activity.window.decorView, RecyclerView::class.java).any { it.isShown && (it.adapter?.itemCount ?: 0) > 0 }
    }

    @Test
    fun commentReplyShowsItsTitleAndReplies() {
        val activity = Robolectric.buildActivity(CommentReplyActivity::class.java).setup().get()
        assertTrue(TestHost.shows(activity.window.decorView, activity.getString(R.string.title_comment_reply)))
        assertTrue(listed(activity))
    }
}
