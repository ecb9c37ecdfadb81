/*
 * Handles the buttons of the chapter pay modal for one episode row: done opens the coupon charge
 * web page with a title from resources, while cancel and close do nothing.
 */
package kr.co.dalvatix.webnovel.ui.contents.home.section.tab.episode

import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.manager.link.ViewLinkManager
import kr.co.dalvatix.webnovel.ui.component.dialog.BPBottomChapterPayModalListener

class ChapterPayModalListener(private val holder: EpisodeListItemViewHolder) : BPBottomChapterPayModalListener {
    override fun onClickDoneButton(isOwn: Boolean) {
        // The isOwn flag is not used, so every done click opens the same charge page.
        ViewLinkManager.moveWebViewActivity(holder.context, "/order_android/android", holder.context.getString(R.string.title_charge_coupon), null)
    }

    override fun onClickCancelButton() {

    }

    override fun onClickCloseButton() {}
}
