/*
 * Robolectric tests of SearchActivity and SearchKeywordActivity. The first test runs a search from
 * the search field, clears it and opens the keyword screen. The second checks that recreating the
 * keyword screen restores its pages without doubling them. The third, on a tall screen, checks the
 * number images of the popular keywords.
 */
package kr.co.dalvatix.webnovel.ui.search

import android.content.Intent
import android.view.View
import android.widget.ImageView
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.TestHost
import kr.co.dalvatix.webnovel.ui.main.contents.fragment.genre.GenreFragment
import kr.co.dalvatix.webnovel.ui.search.keyword.SearchKeywordActivity
import kr.co.dalvatix.webnovel.ui.search.keyword.sub.FragmentSubKeyword
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class SearchActivityTest {

    @Before
    fun setUp() = TestHost.install()

    @Test
    fun searchHomeShowsItsListsAndTheSearchActionShowsResults() {
        val search = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        assertTrue(TestHost.listed(search))
        // The first EditText under the decor view is taken as the search field.
        val edit = TestHost.all(search.window.decorView, android.widget.EditText::class.java).first()
        edit.setText("계약")
        // Sends the keyboard's search action, as pressing search on the keyboard would.
        edit.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
        assertTrue(TestHost.runUntil { search.supportFragmentManager.findFragmentById(R.id.fragment_parent_view) is kr.co.dalvatix.webnovel.ui.search.fragment.result.FragmentSearchResult })
        assertTrue(TestHost.listed(search))
        // Clearing the search takes the result pages away with the results.
        search.findViewById<View>(R.id.btn_delete).performClick()
        // After btn_delete, no GenreFragment may remain in the activity's fragment manager.
        assertTrue(TestHost.runUntil { search.supportFragmentManager.fragments.none { it is GenreFragment } })

        search.findViewById<View>(R.id.btn_keyword).performClick()
        // !! fails the test if no activity was started.
        val keyword = TestHost.nextActivity()!!
        assertEquals(kr.co.dalvatix.webnovel.ui.search.keyword.SearchKeywordActivity::class.java, keyword.javaClass)
        assertTrue(TestHost.listed(keyword))
    }

    @Test
    fun keywordSearchRecreatedKeepsOneSetOfItsFourPages() {
        val controller = Robolectric.buildActivity(SearchKeywordActivity::class.java).setup()
        assertTrue(TestHost.listed(controller.get()))
        // recreate destroys the activity and builds it again with its saved state, so the restored
        // pages are counted too.
        controller.recreate()
        val fragments = controller.get().supportFragmentManager.fragments
        // Pages are counted in the activity's manager and in each fragment's child manager; 8
        // would mean that new pages were added on top of the restored ones.
        assertEquals(4, (fragments + fragments.flatMap { it.childFragmentManager.fragments }).count { it is FragmentSubKeyword })
    }

    // A tall screen, so the search home lays out every row of popular keywords.
    @Config(qualifiers = "w360dp-h2000dp")
    @Test
    fun searchHomeNumbersThePopularKeywordsOneToTen() {
        val search = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        assertTrue(TestHost.listed(search))
        // Only the number images that are shown count.
        val numbers = TestHost.all(search.window.decorView, ImageView::class.java).filter { it.id == R.id.iv_s_number && it.isShown }
            .map { search.resources.getResourceEntryName(shadowOf(it.drawable).createdFromResId) }
        // %02d pads the number, so the names expected in order run from ic_s_number_01 to
        // ic_s_number_10.
        assertEquals((1..10).map { "ic_s_number_%02d".format(it) }, numbers)
    }
}
