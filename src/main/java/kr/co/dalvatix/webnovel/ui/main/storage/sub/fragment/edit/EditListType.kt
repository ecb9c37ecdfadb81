/*
 * Integer codes for the five storage edit lists, used to pick row layouts, binding and deletion
 * paths.
 */
package kr.co.dalvatix.webnovel.ui.main.storage.sub.fragment.edit

object EditListType {
    const val TYPE_EDIT_RECENT = 0
    const val TYPE_EDIT_FAVORITE = 1
    const val TYPE_EDIT_PURCHASE = 2
    const val TYPE_EDIT_DOWNLOAD = 3
    const val TYPE_EDIT_DOWNLOAD_CHAPTER = 4
}
