/*
 * Receives the outcome of a book purchase: success with its data, or a failure as code and message
 * or as data.
 */
package kr.co.dalvatix.webnovel.service.common

import kr.co.dalvatix.webnovel.data.result.buy.BuyBookData

interface CommonBuyBookListener {
    fun buySuccess(data : BuyBookData)
    fun failed(code : String, msg : String)
    fun failed(data : BuyBookData)
}
