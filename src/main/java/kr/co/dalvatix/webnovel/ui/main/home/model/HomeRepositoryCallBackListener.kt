/*
 * Callback contract: failed receives a code and message, and success receives parsed MainHomeData.
 */
package kr.co.dalvatix.webnovel.ui.main.home.model

import kr.co.dalvatix.webnovel.data.result.main.MainHomeData

interface HomeRepositoryCallBackListener {
    fun failed(code: String, msg: String)

    fun success(data: MainHomeData)
}
