/*
 * Immutable carrier of four non-null Strings; equality compares all four.
 */
package kr.co.dalvatix.webnovel.data.req

data class GoogleCompleteInfoData (
        val device_id: String,
        val phone: String,
        val signed_data: String,
        val signature: String
)
