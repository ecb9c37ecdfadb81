/*
 * Groups popup entries under a sort_group, each entry holding display text, an image, a link, a
 * popup_key and expire_day.
 */
package kr.co.dalvatix.webnovel.data.result

import java.util.ArrayList

class RandomPopupData {
    data class MainPopupData(
        val sort_group: Int,
        val data: ArrayList<PopupData>
    )

    data class PopupData(
        val id: Int,
        val title: String,
        val link: String,
        val image: String,
        val description: String,
        val popup_key: String,
        val expire_day: Int
    )
}
