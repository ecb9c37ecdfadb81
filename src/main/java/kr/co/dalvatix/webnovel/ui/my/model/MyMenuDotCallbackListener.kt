/*
 * Delivers menu dot data on success; there is no failure callback.
 */
package kr.co.dalvatix.webnovel.ui.my.model

import kr.co.dalvatix.webnovel.data.result.my.MyPageMenuDotData

interface MyMenuDotCallbackListener {

    fun success(data: MyPageMenuDotData)

}
