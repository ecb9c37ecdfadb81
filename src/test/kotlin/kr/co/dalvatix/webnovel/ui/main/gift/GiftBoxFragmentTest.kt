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

@RunWith(RobolectricTestRunner::class)
class GiftBoxFragmentTest {

    @Before
    fun setUp() {
        TestHost.install()
        TestHost.signIn()
    }

    private fun giftRows(): List<GiftBoxItemViewHolder> {
        val main = Robolectric.buildActivity(MainActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("type", "gift")).setup().get()
        var rows = emptyList<GiftBoxItemViewHolder>()
        TestHost.runUntil {
            rows = TestHost.all(main.window.decorView, RecyclerView::class.java).filter { it.isShown }
                .flatMap { rv -> (0 until rv.childCount).map { rv.getChildViewHolder(rv.getChildAt(it)) } }.filterIsInstance<GiftBoxItemViewHolder>()
            rows.isNotEmpty()
        }
        return rows
    }

    @Test
    fun listsTheGiftsAndReceivingOneIsKeptByTheServer() {
        val row = giftRows().first { it.btnGift.visibility == View.VISIBLE }
        val title = row.itemView.findViewById<android.widget.TextView>(R.id.txt_title).text.toString()
        row.btnGift.performClick()
        val done = RuntimeEnvironment.getApplication().getString(R.string.text_get_gift_complete)
        assertTrue(TestHost.runUntil { row.txtGiftCount.text == done })

        // A new start of the gift box shows the gift as received, as the server now keeps it.
        val again = giftRows().first { it.itemView.findViewById<android.widget.TextView>(R.id.txt_title).text == title }
        assertTrue(again.txtGiftCount.text == done && again.btnGift.visibility == View.GONE)
    }
}
