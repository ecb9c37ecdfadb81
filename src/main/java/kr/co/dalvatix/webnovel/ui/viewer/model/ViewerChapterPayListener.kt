/*
 * Callbacks for a chapter purchase: a lack-of-coupon modal, moving to the viewer, modal dismissal,
 * and failure.
 */
package kr.co.dalvatix.webnovel.ui.viewer.model

import kr.co.dalvatix.webnovel.data.result.buy.BuyBookData
import kr.co.dalvatix.webnovel.data.result.viewer.ChapterLiteInfoData

interface ViewerChapterPayListener {
    fun lackCouponModal(chapterInfoData: ChapterLiteInfoData, data: BuyBookData)
    fun moveViewer()
    fun onModalDismiss()
    fun onFailed(code: String, message: String)
}
