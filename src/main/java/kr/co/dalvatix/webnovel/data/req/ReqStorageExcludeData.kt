/*
 * Wraps a reassignable ArrayList of StorageExcludeData; equality compares the list contents
 * element by element.
 */
package kr.co.dalvatix.webnovel.data.req

import java.util.ArrayList

data class ReqStorageExcludeData(
    var data: ArrayList<StorageExcludeData>
)
