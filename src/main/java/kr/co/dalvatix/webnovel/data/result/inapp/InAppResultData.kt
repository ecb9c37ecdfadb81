/*
 * Wraps a single purchase receipt under the receipt_res field.
 */
package kr.co.dalvatix.webnovel.data.result.inapp

data class InAppResultData(
    var receipt_res: GoogleReceiptData
)
