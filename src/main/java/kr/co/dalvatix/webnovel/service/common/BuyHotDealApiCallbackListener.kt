/*
 * Callback for the hot-deal purchase API: purchase data on success, or a failing code and message.
 */
package kr.co.dalvatix.webnovel.service.common

import kr.co.dalvatix.webnovel.data.result.buy.BuyBookData

interface BuyHotDealApiCallbackListener {
    fun success(data: BuyBookData)

    //결과 코드 실패
    fun failed(code: String, msg: String)
}
