/*
 * Feeds banner items to a ViewPager2 as an endless carousel: it reports Integer.MAX_VALUE items
 * and maps each adapter position back onto the real list with a modulo, so the pager can keep
 * moving forward. realItemSize exposes the true item count.
 */
package kr.co.dalvatix.webnovel.ui.component.section.banner.main

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.Constraints
import androidx.recyclerview.widget.RecyclerView
import kr.co.dalvatix.webnovel.data.result.item.BannerItemData
import kr.co.dalvatix.webnovel.databinding.ItemMainBannerBinding

class CarouselBannerAdapter : RecyclerView.Adapter<CarouselBannerItemHolder>() {
    private lateinit var context: Context
    private var bannerItems: ArrayList<BannerItemData> = ArrayList()
    fun setBannerData(bannerItems: ArrayList<BannerItemData>) {
        this.bannerItems = bannerItems
    }

    val realItemSize: Int
        get() = bannerItems.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarouselBannerItemHolder {
        context = parent.context
        val binding = ItemMainBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = CarouselBannerItemHolder(binding)
        // ViewPager2 requires pages to fill the pager, so the item root is forced to MATCH_PARENT
        // in both directions.
        holder.itemView.rootView.layoutParams = Constraints.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        holder.initView()
        return holder
    }

    override fun onBindViewHolder(holder: CarouselBannerItemHolder, position: Int) {
        if (bannerItems.size > 0) {
            // Example: with 3 items, position 7 shows item 7 % 3 = 1; with an empty list nothing
            // is bound.
            val item = bannerItems[position % bannerItems.size]
            holder.bannerItemBind(item)
        }
    }

    override fun getItemCount(): Int {
        return Integer.MAX_VALUE
    }
}
