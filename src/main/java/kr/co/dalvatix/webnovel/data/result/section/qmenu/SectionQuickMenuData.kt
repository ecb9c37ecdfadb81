/*
 * Holds one quick-menu section as a type tag paired with its list of menu items.
 */
package kr.co.dalvatix.webnovel.data.result.section.qmenu

import java.util.ArrayList

import kr.co.dalvatix.webnovel.data.result.item.QuickMenuItemData

data class SectionQuickMenuData(
    val type: String,
    val data: ArrayList<QuickMenuItemData>
)
