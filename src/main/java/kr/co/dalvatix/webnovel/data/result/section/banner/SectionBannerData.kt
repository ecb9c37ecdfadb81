/*
 * Holds one banner section as a type tag paired with its list of banner items.
 */
package kr.co.dalvatix.webnovel.data.result.section.banner

import java.util.ArrayList

import kr.co.dalvatix.webnovel.data.result.item.BannerItemData

data class SectionBannerData(
    val type: String,
    val data: ArrayList<BannerItemData>
)
