/*
 * Callback for buyHotDealCheck: discount info when the check passes, otherwise a code and message.
 */
package kr.co.dalvatix.webnovel.service.common

import kr.co.dalvatix.webnovel.data.result.buy.DiscountInfoData

interface CommonBuyHotDealCheckHelperListener {
    fun hotDealCheckSuccess(data: DiscountInfoData)
    fun failed(code : String, msg : String)
}
