/*
 * Callback pair that reports a received gift, or a failure code and message.
 */
package kr.co.dalvatix.webnovel.ui.main.gift.fragment.model

import kr.co.dalvatix.webnovel.data.result.gift.GiftReceiveData

interface ReceiveGiftCallbackListener {
    fun success(data: GiftReceiveData)
    fun failed(code: String, msg:String)
}
