/*
 * Immutable id, code and name triple; generated equality compares all three fields.
 */
package kr.co.dalvatix.webnovel.data.result.item

data class KeywordItemData (
    val id: Int,
    val code: String,
    val name: String
)
