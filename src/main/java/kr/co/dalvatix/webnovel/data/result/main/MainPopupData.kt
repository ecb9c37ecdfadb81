/*
 * Groups a list of main popup items under one sort_group integer.
 */
package kr.co.dalvatix.webnovel.data.result.main

data class MainPopupData(val sort_group: Int,
                         val data: ArrayList<MainPopupItemData>
)
