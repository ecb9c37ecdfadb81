/*
 * Holds one page of the background carousel, showing a blurred copy of a banner's image in a
 * CarouselBannerBGView.
 */
package kr.co.dalvatix.webnovel.ui.component.section.banner.main.bg

import android.view.ViewGroup
import androidx.constraintlayout.widget.Constraints
import androidx.recyclerview.widget.RecyclerView
import kr.co.dalvatix.webnovel.data.result.item.BannerItemData
import kr.co.dalvatix.webnovel.databinding.ItemMainBannerBgBinding
import kr.co.dalvatix.webnovel.ui.component.CarouselBannerBGView

class CarouselBannerBGHolder (val viewBinding: ItemMainBannerBgBinding) : RecyclerView.ViewHolder(viewBinding.root) {
    val carouselBannerBGView: CarouselBannerBGView = viewBinding.carouselBg

    fun initView() {
        // Makes each page fill the ViewPager2, which requires its pages to match the parent size.
        viewBinding.root.layoutParams = Constraints.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    fun bgItemBind(item: BannerItemData) {
        carouselBannerBGView.setBGImageBlur(item.image)
    }

    fun clear() {
        carouselBannerBGView.clear()
    }
}
