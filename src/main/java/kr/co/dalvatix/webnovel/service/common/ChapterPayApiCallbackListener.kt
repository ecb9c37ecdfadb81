/*
 * Callback for the chapter payment API: payment data on success, or a failing code and message.
 */
package kr.co.dalvatix.webnovel.service.common

import kr.co.dalvatix.webnovel.data.result.buy.ChapterPayData

interface ChapterPayApiCallbackListener {
    fun success(data: ChapterPayData)

    //결과 코드 실패
    fun failed(code: String, msg: String)
}
