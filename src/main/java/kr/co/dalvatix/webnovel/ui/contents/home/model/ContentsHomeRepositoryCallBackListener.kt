/*
 * Receives the contents home outcome: the parsed data on success, or a code and message on
 * failure.
 */
package kr.co.dalvatix.webnovel.ui.contents.home.model

import kr.co.dalvatix.webnovel.data.result.contents.ContentsHomeData

interface ContentsHomeRepositoryCallBackListener {
    fun success(data: ContentsHomeData)
    fun failed(code: String, msg: String)
}
