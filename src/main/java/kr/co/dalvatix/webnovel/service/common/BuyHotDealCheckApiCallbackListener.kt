/*
 * Callback for the hot-deal purchase-check API: check data on success, or a failing code and
 * message.
 */
package kr.co.dalvatix.webnovel.service.common

import kr.co.dalvatix.webnovel.data.result.buy.HotDealBuyCheckData

interface BuyHotDealCheckApiCallbackListener {
    fun success(data: HotDealBuyCheckData)

    //결과 코드 실패
    fun failed(code: String, msg: String)
}
