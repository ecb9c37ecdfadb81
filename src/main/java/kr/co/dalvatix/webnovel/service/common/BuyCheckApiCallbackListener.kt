/*
 * Callback for the purchase-check API: check data on success, or a failing result code and
 * message.
 */
package kr.co.dalvatix.webnovel.service.common

import kr.co.dalvatix.webnovel.data.result.buy.BuyBookCheckData

interface BuyCheckApiCallbackListener {
    fun success(data: BuyBookCheckData)

    //결과 코드 실패
    fun failed(code: String, msg: String)
}
