/*
 * Holds a ViewPager2 of small banners for one section row. initView sets up paging, and then bind
 * or smallBannerBind fills the pager, each building a new SectionSmallBannerAdapter on every call.
 * bind converts HomeModel items. smallBannerBind parses a single banner out of JSON and hides the
 * whole row if anything throws.
 */
package kr.co.dalvatix.webnovel.ui.component.section.banner.small

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject

import kr.co.dalvatix.webnovel.data.result.item.BannerItemData
import kr.co.dalvatix.webnovel.databinding.LayoutSectionSmallBannerBinding
import kr.co.dalvatix.webnovel.manager.BPLogManager
import kr.co.dalvatix.webnovel.ui.component.RecyclerViewDecoration
import kr.co.dalvatix.webnovel.ui.main.home.model.HomeModel
import kr.co.dalvatix.webnovel.util.BPViewUtil

class SectionSmallBannerHolder(val viewBinding: LayoutSectionSmallBannerBinding)
    : RecyclerView.ViewHolder(viewBinding.root){

    private val tag = this.javaClass.simpleName

    private val context = viewBinding.root.context

    private val smallBannerPager = viewBinding.smallBannerViewPager2

    fun initView() {
        smallBannerPager.offscreenPageLimit = 2
        smallBannerPager.clipChildren = false
        smallBannerPager.clipToPadding = false
        // Child 0 of a ViewPager2 is its inner RecyclerView, so this turns off the overscroll glow
        // on the list that actually scrolls.
        smallBannerPager.getChildAt(0).overScrollMode = RecyclerView.OVER_SCROLL_NEVER
        // Each page shifts 1dp per page of offset, opposite to its position: the next page
        // (position 1) moves 1dp left and the previous page (position -1) moves 1dp right.
        smallBannerPager.setPageTransformer { page, position ->
            page.translationX = -BPViewUtil.getDpToPx(context, 1) * position
        }
        smallBannerPager.addItemDecoration(RecyclerViewDecoration(0, BPViewUtil.getDpToPx(context, 4), RecyclerViewDecoration.DIRECTION_RIGHT))
    }

    fun bind(items: ArrayList<HomeModel.SmallBannerData>) {
        // Each item is a plain page in its colour (item), with no link.
        smallBannerPager.adapter = SectionSmallBannerAdapter().apply {
            // Only the second and ninth constructor arguments come from each source item; every
            // other field is an empty string or false.
            setSmallBannerList(items.mapTo(ArrayList()) { BannerItemData("", it.type, "", "", "", "", false, "", it.item, "", "") })
        }
    }

    fun smallBannerBind(jsonObject: JsonObject) {
        try {
            // Set to visible first, so a row hidden by an earlier failure shows again.
            viewBinding.root.visibility = View.VISIBLE
            val bannerItemData: BannerItemData =
                GsonBuilder().create().fromJson(jsonObject, BannerItemData::class.java)
            // The list always holds exactly this one parsed banner, so the pager shows a single
            // page.
            val items = arrayListOf(bannerItemData)

            if(items.size > 0) {
                val smallBannerAdapter = SectionSmallBannerAdapter()
                smallBannerAdapter.setSmallBannerList(items)
                smallBannerPager.adapter = smallBannerAdapter
            }
        } catch (e: Exception) {
            BPLogManager.e(tag,"small banner bind e : ${e.message}")
            viewBinding.root.visibility = View.GONE
        }
    }
}
