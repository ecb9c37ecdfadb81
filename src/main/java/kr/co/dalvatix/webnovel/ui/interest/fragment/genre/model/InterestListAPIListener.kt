/*
 * Callback for the interest list request: success receives the parsed list data, failed receives
 * an error code and message.
 */
package kr.co.dalvatix.webnovel.ui.interest.fragment.genre.model

import kr.co.dalvatix.webnovel.data.result.interest.InterestListData

interface InterestListAPIListener {
    fun success(data: InterestListData)
    fun failed(code: String, msg: String)
}
