/*
 * A titled, keyed option whose isSelected flag can change in place.
 */
package kr.co.dalvatix.webnovel.data.result

data class SelectItemData(
    val title: String,
    val key: String,
    var isSelected: Boolean
)
