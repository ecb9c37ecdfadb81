/*
 * Delivers the first connection response, or a failure code and message.
 */
package kr.co.dalvatix.webnovel.service.common

import kr.co.dalvatix.webnovel.data.result.common.FirstConnectionData

interface FirstConnectionApiCallbackListener {
    fun success(data : FirstConnectionData)
    fun failed(code : String, msg : String)
}
