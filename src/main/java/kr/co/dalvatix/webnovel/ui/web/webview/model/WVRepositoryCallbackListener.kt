/*
 * Reports the outcome of WVRepository.postMyInfoData: either account data or a failure message.
 */
package kr.co.dalvatix.webnovel.ui.web.webview.model

import kr.co.dalvatix.webnovel.data.result.my.MyInfoData

interface WVRepositoryCallbackListener {
    fun success(data: MyInfoData)
    fun failed(msg: String)
}
