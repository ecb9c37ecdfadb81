/*
 * Delivers a gift-box list request's outcome: parsed data, or a code and message.
 */
package kr.co.dalvatix.webnovel.ui.main.gift.fragment.model

import kr.co.dalvatix.webnovel.data.result.gift.GiftBoxListData

interface SubGiftBoxRepositoryCallbackListener {
    fun success(data: GiftBoxListData)
    fun failed(code: String, msg: String)
}
