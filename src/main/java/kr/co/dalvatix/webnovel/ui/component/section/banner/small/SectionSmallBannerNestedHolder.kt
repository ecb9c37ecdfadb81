/*
 * Sets up a ViewPager2 the same way SectionSmallBannerHolder does. Here smallBannerBind reads a
 * whole SectionBannerData from JSON and pages through its data list, with one
 * SectionSmallBannerAdapter page per item. If anything in the bind throws, the row is hidden.
 */
package kr.co.dalvatix.webnovel.ui.component.section.banner.small

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject

import kr.co.dalvatix.webnovel.data.result.section.banner.SectionBannerData
import kr.co.dalvatix.webnovel.databinding.LayoutSectionSmallBannerPagerNestedBinding
import kr.co.dalvatix.webnovel.manager.BPLogManager
import kr.co.dalvatix.webnovel.ui.component.RecyclerViewDecoration
import kr.co.dalvatix.webnovel.util.BPViewUtil

class SectionSmallBannerNestedHolder(val viewBinding: LayoutSectionSmallBannerPagerNestedBinding)
    : RecyclerView.ViewHolder(viewBinding.root) {

    private val tag = this.javaClass.simpleName

    private val context = viewBinding.root.context

    private val smallBannerPager = viewBinding.smallBannerViewPager2

    fun initView() {
        smallBannerPager.offscreenPageLimit = 2
        smallBannerPager.clipChildren = false
        smallBannerPager.clipToPadding = false
        smallBannerPager.getChildAt(0).overScrollMode = RecyclerView.OVER_SCROLL_NEVER
        // Each page moves 1dp against its offset, so position 1 shifts 1dp left. Together with the
        // 4dp right gap added below, this sets the spacing between neighbouring pages.
        smallBannerPager.setPageTransformer { page, position ->
            page.translationX = -BPViewUtil.getDpToPx(context, 1) * position
        }
        smallBannerPager.addItemDecoration(RecyclerViewDecoration(0, BPViewUtil.getDpToPx(context, 4), RecyclerViewDecoration.DIRECTION_RIGHT))
    }
    fun smallBannerBind(jsonObject: JsonObject) {
        try {
            // Reset to visible first, so a row hidden after an earlier failure appears again.
            viewBinding.root.visibility = View.VISIBLE
            val bannerData: SectionBannerData =
                GsonBuilder().create().fromJson(jsonObject, SectionBannerData::class.java)
            val bannerItems = bannerData.data

            // With an empty list, the pager keeps whatever adapter it already had, so an earlier
            // banner list stays on screen.
            if(bannerItems.size > 0) {
                val smallBannerAdapter = SectionSmallBannerAdapter()
                smallBannerAdapter.setSmallBannerList(bannerItems)
                smallBannerPager.adapter = smallBannerAdapter
            }
        } catch (e: Exception) {
            // Any exception, such as a JSON parse failure, hides the row instead of crashing the
            // list.
            BPLogManager.e(tag, "small nested banner bind e : ${e.message}")
            viewBinding.root.visibility = View.GONE
        }
    }
}
