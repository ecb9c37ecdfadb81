/*
 * Callback through which CommonBuyCheckHelper hands its buy check decisions and failures to the
 * caller.
 */
package kr.co.dalvatix.webnovel.service.common

import kr.co.dalvatix.webnovel.data.result.buy.DiscountInfoData

interface CommonBuyCheckHelperListener {
    fun setBuyType(type : String)
    fun failed(code : String, msg : String)
    fun moveViewer()
    fun hotDealCheckSuccess(data: DiscountInfoData)
    fun modalDismiss()
}
