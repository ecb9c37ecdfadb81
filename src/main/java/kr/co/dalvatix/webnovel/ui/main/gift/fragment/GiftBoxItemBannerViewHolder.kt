/*
 * Shows the gift-count banner row of the gift list. A tap anywhere on the row opens a web view
 * page titled with the benefit-list string. bind must be called with the count text before the row
 * shows anything useful.
 */
package kr.co.dalvatix.webnovel.ui.main.gift.fragment

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.databinding.ItemGiftBoxBannerBinding
import kr.co.dalvatix.webnovel.manager.link.ViewLinkManager

class GiftBoxItemBannerViewHolder(val viewBinding: ItemGiftBoxBannerBinding) :
    RecyclerView.ViewHolder(viewBinding.root) {
    private val tag = javaClass.simpleName
    private val context: Context
    private val activity: FragmentActivity
    private val btnUsage: LinearLayoutCompat
    private val txtGiftCount: AppCompatTextView

    init {
        context = viewBinding.root.context
        // The cast throws ClassCastException when the holder is built if the inflating context is
        // not a FragmentActivity.
        activity = context as FragmentActivity
        btnUsage = viewBinding.btnUsage
        txtGiftCount = viewBinding.txtGiftCount
    }

    fun bind(totalCnt: String) {
        txtGiftCount.text = totalCnt

        // The listener is replaced on each bind, so a recycled row keeps a single listener.
        viewBinding.root.setOnClickListener {
            val title = context.getString(R.string.title_my_benefit_list)
            ViewLinkManager.moveWebViewActivity(context, "/mypage/gift/givelist", title, null)
        }
    }
}
