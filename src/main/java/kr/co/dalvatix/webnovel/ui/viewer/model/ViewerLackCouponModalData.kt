package kr.co.dalvatix.webnovel.ui.viewer.model

import kr.co.dalvatix.webnovel.data.result.buy.BuyBookData
import kr.co.dalvatix.webnovel.data.result.viewer.ChapterLiteInfoData

/**
 * Both fields are nullable, so readers must null-check before use.
 */
data class ViewerLackCouponModalData(
    // 이동할 다음화 데이터
    var chapterInfoData: ChapterLiteInfoData?,
    // 구매하는 책 정보 데이터
    var buyBookData: BuyBookData?
)
