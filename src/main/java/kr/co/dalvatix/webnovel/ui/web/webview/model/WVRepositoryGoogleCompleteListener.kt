/*
 * Result callback for WVRepository.postGoogleCompleteData, which passes an empty code for network
 * and parse failures.
 */
package kr.co.dalvatix.webnovel.ui.web.webview.model

import kr.co.dalvatix.webnovel.data.result.inapp.GoogleReceiptData

/**
 * failed carries the server's code: "612" (already handled) counts as success for the caller.
 */
interface WVRepositoryGoogleCompleteListener {
    fun success(data: GoogleReceiptData)
    fun failed(code: String, msg: String)
}
