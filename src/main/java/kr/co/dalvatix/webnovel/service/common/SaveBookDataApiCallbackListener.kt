/*
 * Delivers saved book data, or a failure code and message.
 */
package kr.co.dalvatix.webnovel.service.common

import kr.co.dalvatix.webnovel.data.result.buy.SaveBookData

interface SaveBookDataApiCallbackListener {
    fun success(data : SaveBookData)
    fun failed(code : String, msg : String)
}
