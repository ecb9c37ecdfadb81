/*
 * Pairs the filter options with the sort options, each a list of SelectItemData.
 */
package kr.co.dalvatix.webnovel.data.result

import java.util.ArrayList

data class SelectBoxData(
    val filter: ArrayList<SelectItemData>,
    val sort: ArrayList<SelectItemData>,
)
