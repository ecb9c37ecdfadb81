/*
 * Delivers a list of book info records, or a failure code and message.
 */
package kr.co.dalvatix.webnovel.service.common

import kr.co.dalvatix.webnovel.data.result.buy.BookInfoData

interface MyPocketBookApiCallbackListener {
    fun success(data : ArrayList<BookInfoData>)
    fun failed(code : String, msg : String)
}
