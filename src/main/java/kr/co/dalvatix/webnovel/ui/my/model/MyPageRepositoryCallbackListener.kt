/*
 * Receives the user info request outcome: parsed data, or a failure message.
 */
package kr.co.dalvatix.webnovel.ui.my.model

import kr.co.dalvatix.webnovel.data.result.my.MyInfoData

interface MyPageRepositoryCallbackListener {
    fun success(data: MyInfoData)
    fun failed(msg : String)
}
