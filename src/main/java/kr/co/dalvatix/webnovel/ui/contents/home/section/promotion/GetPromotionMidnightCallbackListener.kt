/*
 * Callback pair through which PromotionRepository reports a parsed midnight-sale result or an
 * error code and message.
 */
package kr.co.dalvatix.webnovel.ui.contents.home.section.promotion

import kr.co.dalvatix.webnovel.data.result.promotion.PromotionGetMidnight

/**
 * 자정세일 리스너
 */
interface GetPromotionMidnightCallbackListener {
    fun success(data: PromotionGetMidnight)
    fun failed(code: String, msg: String)
}
