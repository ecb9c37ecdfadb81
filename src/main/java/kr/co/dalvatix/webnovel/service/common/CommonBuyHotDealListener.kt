/*
 * Reports a hot deal purchase: the resulting purchase data, or a failure code and message.
 */
package kr.co.dalvatix.webnovel.service.common

import kr.co.dalvatix.webnovel.data.result.buy.BuyBookData

interface CommonBuyHotDealListener {
    fun success(data : BuyBookData)
    fun failed(code : String, msg : String)
}
