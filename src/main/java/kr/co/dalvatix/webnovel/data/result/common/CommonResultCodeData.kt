/*
 * Pairs a result code string with its message text.
 */
package kr.co.dalvatix.webnovel.data.result.common

data class CommonResultCodeData(
    var code: String,
    var message: String
)
