/*
 * Callback for the book purchase API: success data, a failing result code and message, or a
 * failure carrying purchase data.
 */
package kr.co.dalvatix.webnovel.service.common

import kr.co.dalvatix.webnovel.data.result.buy.BuyBookData

interface BuyBookApiCallbackListener {
    fun success(data: BuyBookData)

    //결과 코드 실패
    fun failed(code: String, msg: String)

    //데이터 실패
    fun failed(data: BuyBookData)
}
