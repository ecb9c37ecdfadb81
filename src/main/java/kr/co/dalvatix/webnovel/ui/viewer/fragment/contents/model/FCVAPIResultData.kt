/*
 * Holds one API result: a type, an optional FirstViewData, and a code and message that default to
 * empty strings.
 */
package kr.co.dalvatix.webnovel.ui.viewer.fragment.contents.model

import kr.co.dalvatix.webnovel.data.result.viewer.FirstViewData

data class FCVAPIResultData(
    var type: Int,
    var firstViewData: FirstViewData? = null,
    var code: String = "",
    var msg: String = ""
)
