/*
 * Immutable banner record holding identity, adult type, display text and images, a link, a badge
 * flag with text, and background styling.
 */
package kr.co.dalvatix.webnovel.data.result.item

data class BannerItemData (
        val type: String,
        val id: Int,
        val adult_type: String,
        val title: String,
        val image: String,
        val link: String,
        val is_badge: Boolean,
        val badge_txt: String,
        val bg_color: String,
        val bg_image: String,
        val description: String
)
