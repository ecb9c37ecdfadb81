/*
 * Holds one carousel banner page. At construction it reads phone and tablet image sizes from
 * BPViewUtil, and initView applies the pair that matches the device. bannerItemBind loads the
 * banner image and sets a click that reports statistics and then opens the banner link. initView
 * runs once when the holder is created, and bannerItemBind runs on every bind.
 */
package kr.co.dalvatix.webnovel.ui.component.section.banner.main

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Constraints
import androidx.recyclerview.widget.RecyclerView
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.data.req.ReqBannerClickData
import kr.co.dalvatix.webnovel.data.result.item.BannerItemData
import kr.co.dalvatix.webnovel.databinding.ItemMainBannerBinding
import kr.co.dalvatix.webnovel.manager.link.WebLinkManager
import kr.co.dalvatix.webnovel.ui.component.section.banner.BannerRepository
import kr.co.dalvatix.webnovel.util.BPUtil
import kr.co.dalvatix.webnovel.util.BPViewUtil

class CarouselBannerItemHolder(val viewBinding: ItemMainBannerBinding) : RecyclerView.ViewHolder(viewBinding.root) {
    var context: Context = viewBinding.root.context
    private val rootView: View = viewBinding.root

    private val carouselItemView: AppCompatImageView = viewBinding.imgMainBanner
    private val mainBannerSize = BPViewUtil.getMainBannerSize(context)
    /**
     * The size map must contain all four keys; a missing one throws at holder construction because
     * of the non-null assertions.
     */
    private var imgWidth = mainBannerSize["width"]!!
    private var imgHeight = mainBannerSize["height"]!!
    private var tabletWidth = mainBannerSize["t_width"]!!
    private var tabletHeight = mainBannerSize["t_height"]!!

    fun initView() {
        if (BPUtil.isTablet(context)) {
            carouselItemView.layoutParams = Constraints.LayoutParams(tabletWidth, tabletHeight)
        } else {
            carouselItemView.layoutParams = Constraints.LayoutParams(imgWidth, imgHeight)
        }
        carouselItemView.requestLayout()
    }

    fun bannerItemBind(item: BannerItemData) {
        try {
            // The placeholder image follows the current light or dark theme.
            val resId = if (BPViewUtil.isLightThemeMode(context)) {
                R.mipmap.img_main_banner_light
            } else {
                R.mipmap.img_main_banner_dark
            }

            BPViewUtil.setGlide(carouselItemView, item.image, resId, false)
            // The listener is set again on each bind, so a recycled holder reports and opens the
            // item it now shows rather than an earlier one.
            this.rootView.setOnClickListener {
                // 배너 클릭 통계 전송
                val clickData = ReqBannerClickData(
                        item.type, item.id
                )
                // The click is recorded first, then the link is opened with the holder's context.
                BannerRepository(context).postBannerClick(clickData)
                WebLinkManager.loadNewLink(null, context, item.link, "")
            }
        } catch (e: Exception) {
        }
    }
}
