/*
 * Behaves like BuyModalCouponChargeListener: a done click on the pay modal opens the coupon-charge
 * order web page, and cancel and close do nothing.
 */
package kr.co.dalvatix.webnovel.ui.contents.home.section.tab.episode

import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.manager.link.ViewLinkManager
import kr.co.dalvatix.webnovel.ui.component.dialog.BPBottomChapterPayModalListener

class DownloadBuyModalCouponChargeListener(
    private val holder: EpisodeListItemViewHolder
) : BPBottomChapterPayModalListener {
    /**
     * The row's context starts the web view activity, and isOwn has no effect on where the click
     * leads.
     */
    override fun onClickDoneButton(isOwn: Boolean) {
        ViewLinkManager.moveWebViewActivity(
            holder.context,
            "/order_android/android",
            holder.context.getString(R.string.title_charge_coupon),
            null
        )
    }

    override fun onClickCancelButton() {}

    override fun onClickCloseButton() {}
}
