package kr.co.dalvatix.webnovel.ui.main.sub

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import kr.co.dalvatix.webnovel.manager.db.BookDatabase
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SyncMyPocketActivityTest {

    @Before
    fun setUp() {
        TestHost.install()
        TestHost.signIn("newbie", "newbie1234")
    }

    // The app keeps book.db open in a singleton; the next test's app has its own files.
    @After
    fun tearDown() {
        BookDatabase.getInstance(RuntimeEnvironment.getApplication())?.close()
        BookDatabase.destroyInstance()
    }

    @Test
    fun syncWithAnEmptyPocketAsksTheServerAndCloses() {
        val activity = Robolectric.buildActivity(SyncMyPocketActivity::class.java).setup().get()
        assertTrue(TestHost.runUntil { activity.isFinishing })
    }
}
