/*
 * Opens MainActivity on the gift tab as a signed-in reader and presses the first row whose receive
 * button is visible. It waits for that row's count text to become the completion string, then
 * starts the gift box again. The server must still report the gift as received there, with the
 * button gone.
 */
package kr.co.dalvatix.webnovel.ui.main.gift

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.TestHost
import kr.co.dalvatix.webnovel.ui.main.MainActivity
import kr.co.dalvatix.webnovel.ui.main.gift.fragment.GiftBoxItemViewHolder
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
// A tall screen, so the whole list is laid out at once.
@Config(qualifiers = "h2000dp")
class GiftBoxFragmentTest {

    @Before
    fun setUp() {
        TestHost.install()
        TestHost.signIn()
    }

    /**
     * Collects the holders of attached rows in every shown RecyclerView. Rows off screen are not
     * attached, which is why the class asks for a tall screen.
     */
    private fun rows(main: MainActivity) = TestHost.all(main.window.decorView, RecyclerView::class.java).filter { it.isShown }
        .flatMap { rv -> (0 until rv.childCount).map { rv.getChildViewHolder(rv.getChildAt(it)) } }.filterIsInstance<GiftBoxItemViewHolder>()

    @Test
    fun listsTheGiftsAndReceivingOneIsKeptByTheServer() {
        val main = Robolectric.buildActivity(MainActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("type", "gift")).setup().get()
        // Rows arrive after the server answers, so the test polls until one with a visible button
        // exists.
        assertTrue(TestHost.runUntil { rows(main).any { it.btnGift.visibility == View.VISIBLE } })
        val row = rows(main).first { it.btnGift.visibility == View.VISIBLE }
        row.btnGift.performClick()
        val done = RuntimeEnvironment.getApplication().getString(R.string.text_get_gift_complete)
        // The same row object is polled. Its count text must change to the completion string after
        // the server call.
        assertTrue(TestHost.runUntil { row.txtGiftCount.text == done })

        // A new start of the gift box shows a received gift, as the server now keeps it.
        val again = Robolectric.buildActivity(MainActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("type", "gift")).setup().get()
        // Both conditions must hold on one row: the completion text and a button that is GONE, not
        // merely hidden.
        assertTrue(TestHost.runUntil { rows(again).any { it.txtGiftCount.text == done && it.btnGift.visibility == View.GONE } })
    }
}
