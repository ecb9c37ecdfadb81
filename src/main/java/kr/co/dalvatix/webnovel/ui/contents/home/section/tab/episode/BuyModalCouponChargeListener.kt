/*
 * Reacts to the chapter pay modal's buttons for one episode row by sending the done button to the
 * coupon-charge order web page.
 */
package kr.co.dalvatix.webnovel.ui.contents.home.section.tab.episode

import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.manager.link.ViewLinkManager
import kr.co.dalvatix.webnovel.ui.component.dialog.BPBottomChapterPayModalListener

class BuyModalCouponChargeListener(
    private val holder: EpisodeListItemViewHolder
) : BPBottomChapterPayModalListener {
    /**
     * isOwn is not read, so owned and unowned cases both open the same order path, titled from the
     * coupon-charge string.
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
