/*
 * Holds a title, a link and two image strings, one light and one dark.
 */
package kr.co.dalvatix.webnovel.data.result.item

data class QuickMenuItemData(
    val title: String,
    val link: String,
    val image_light: String,
    val image_dark: String
)
