/*
 * Fills a promotions section by building promotion views in code and appending them to the root
 * LinearLayoutCompat. Their on-screen order is the order in which bind adds them. initView removes
 * every child. bind adds nine views on each call and never clears first, so a second bind without
 * initView in between duplicates the whole list.
 */
package kr.co.dalvatix.webnovel.ui.contents.sub.usage.section

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.databinding.LayoutSectionBenefitsPromotionBinding
import kr.co.dalvatix.webnovel.ui.contents.sub.usage.view.ViewBenefitDriving
import kr.co.dalvatix.webnovel.ui.contents.sub.usage.view.ViewBenefitEvent
import kr.co.dalvatix.webnovel.ui.contents.sub.usage.view.ViewBenefitFreePlus
import kr.co.dalvatix.webnovel.ui.contents.sub.usage.view.ViewBenefitGift
import kr.co.dalvatix.webnovel.ui.contents.sub.usage.view.ViewBenefitHotDeal
import kr.co.dalvatix.webnovel.ui.contents.sub.usage.view.ViewBenefitMidnight
import kr.co.dalvatix.webnovel.ui.contents.sub.usage.view.ViewBenefitNotice
import kr.co.dalvatix.webnovel.ui.contents.sub.usage.view.ViewBenefitSurprise

class SectionContentsBenefitPromotionViewHolder(
    val viewBinding: LayoutSectionBenefitsPromotionBinding
) : RecyclerView.ViewHolder(viewBinding.root) {
    private val TAG = SectionContentsBenefitPromotionViewHolder::class.java.simpleName

    private val context = viewBinding.root.context

    /**
     * The binding root is itself the container, so children are added straight to the item view.
     */
    private val parentPromotionView: LinearLayoutCompat = viewBinding.root

    /**
     * Call this before bind on every reuse of the holder, otherwise earlier promotion views stay
     * and new ones pile up below them.
     */
    fun initView() {
        parentPromotionView.removeAllViews()
    }

    fun bind() {
        // The second gift view reuses this variable, but it gets a fresh instance. The first view
        // is already attached, so reassigning the variable does not change it.
        var viewBenefitGift = ViewBenefitGift(context)
        viewBenefitGift.bind(context.getString(R.string.title_promotion_gift_owner), "13")
        parentPromotionView.addView(viewBenefitGift)

        viewBenefitGift = ViewBenefitGift(context)
        viewBenefitGift.bind(context.getString(R.string.title_promotion_gift_useful), "2")
        parentPromotionView.addView(viewBenefitGift)

        var viewBenefitMidnight = ViewBenefitMidnight(context)
        viewBenefitMidnight.setPromotionMidnightBenefit(true, "")
        parentPromotionView.addView(viewBenefitMidnight)

        var viewBenefitDriving = ViewBenefitDriving(context)
        viewBenefitDriving.setPromotionDriving("1", "7")
        parentPromotionView.addView(viewBenefitDriving)

        var viewBenefitEvent = ViewBenefitEvent(context)
        viewBenefitEvent.setPromotionEvent("", "")
        parentPromotionView.addView(viewBenefitEvent)

        var viewBenefitFreePlus = ViewBenefitFreePlus(context)
        viewBenefitFreePlus.setPromotionFreePlus("23시간")
        parentPromotionView.addView(viewBenefitFreePlus)

        var viewBenefitHotDeal = ViewBenefitHotDeal(context)
        viewBenefitHotDeal.setPromotionHotDeal("35", "7")
        parentPromotionView.addView(viewBenefitHotDeal)

        // No setter is called on this view, so it shows only whatever its constructor sets up.
        val viewBenefitSurprise = ViewBenefitSurprise(context)
        parentPromotionView.addView(viewBenefitSurprise)

        var viewBenefitNotice = ViewBenefitNotice(context)
        viewBenefitNotice.setPromotionNotice(context.getString(R.string.title_promotion_notice))
        parentPromotionView.addView(viewBenefitNotice)
    }
}
