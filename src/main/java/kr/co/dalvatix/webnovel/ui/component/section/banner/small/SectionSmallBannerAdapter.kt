/*
 * Feeds a list of BannerItemData to SectionSmallBannerItemViewHolder pages. A caller hands over
 * the list with setSmallBannerList, and the list must be set before RecyclerView first asks for
 * the item count. Each new holder is sized by initView when it is created, filled by
 * smallBannerBind, and has its image load cleared when it is recycled.
 */
package kr.co.dalvatix.webnovel.ui.component.section.banner.small

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import kr.co.dalvatix.webnovel.data.result.item.BannerItemData
import kr.co.dalvatix.webnovel.databinding.ItemSmallBannerBinding

class SectionSmallBannerAdapter: RecyclerView.Adapter<SectionSmallBannerItemViewHolder>() {

    val tag = this.javaClass.simpleName

    /**
     * Kept by reference, not copied; reading it before setSmallBannerList has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var smallBannerItemList : ArrayList<BannerItemData>

    fun setSmallBannerList(listItems: ArrayList<BannerItemData>) {
        smallBannerItemList = listItems
    }

    /**
     * Every position gets its own view type, so a holder made for one position is never reused for
     * a different one.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): SectionSmallBannerItemViewHolder {
        val itemBinding: ItemSmallBannerBinding = ItemSmallBannerBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        val itemViewHolder = SectionSmallBannerItemViewHolder(itemBinding)
        itemViewHolder.itemView.rootView.layoutParams =
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        itemViewHolder.initView()

        return itemViewHolder
    }

    override fun onBindViewHolder(holder: SectionSmallBannerItemViewHolder, position: Int) {
        val bannerItemData = smallBannerItemList[position]
        holder.smallBannerBind(bannerItemData)
    }

    override fun getItemCount(): Int {
        return smallBannerItemList.size
    }

    override fun onViewRecycled(holder: SectionSmallBannerItemViewHolder) {
        super.onViewRecycled(holder)
        holder.clear()
    }
}
