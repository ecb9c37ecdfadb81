/*
 * A RecyclerView adapter over a list of BannerItemData that makes one holder per page and leaves
 * the drawing to CarouselBannerBGHolder. initView runs once when a holder is made, bgItemBind runs
 * on each bind, and clear runs when the holder is recycled.
 */
package kr.co.dalvatix.webnovel.ui.component.section.banner.main.bg

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kr.co.dalvatix.webnovel.data.result.item.BannerItemData
import kr.co.dalvatix.webnovel.databinding.ItemMainBannerBgBinding

/**
 * One blurred background page per main banner item, for CarouselBannerBGPager.
 */
class CarouselBannerBGAdapter(private val items: ArrayList<BannerItemData>) : RecyclerView.Adapter<CarouselBannerBGHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarouselBannerBGHolder {
        val binding = ItemMainBannerBgBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = CarouselBannerBGHolder(binding)
        // Runs once per holder, not on every bind.
        holder.initView()
        return holder
    }

    override fun onBindViewHolder(holder: CarouselBannerBGHolder, position: Int) {
        holder.bgItemBind(items[position])
    }

    override fun onViewRecycled(holder: CarouselBannerBGHolder) {
        super.onViewRecycled(holder)
        // Runs before the holder goes back to the pool for reuse.
        holder.clear()
    }

    override fun getItemCount(): Int {
        // The list is used as given and is not copied, so changing it later needs a notify call.
        return items.size
    }
}
