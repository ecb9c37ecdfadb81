/*
 * Receives the purchase-list outcome: parsed data on success, or a code, message and optional
 * data.
 */
package kr.co.dalvatix.webnovel.ui.main.storage.fragment.purchase.model

import kr.co.dalvatix.webnovel.data.result.storage.StoragePurchaseData

interface PurchaseRepositoryCallbackListener {
    fun success(data: StoragePurchaseData)
    fun failed(code: String, msg: String, recommentData: StoragePurchaseData?)
}
