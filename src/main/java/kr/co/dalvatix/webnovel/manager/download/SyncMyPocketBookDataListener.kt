/*
 * Declares the callbacks a book sync reports through: start, finish, per-position success,
 * failure, and books awaiting user confirmation.
 */
package kr.co.dalvatix.webnovel.manager.download

import java.util.ArrayList

import kr.co.dalvatix.webnovel.data.result.buy.BookInfoData

interface SyncMyPocketBookDataListener {
    fun syncMyPocketBook()
    fun syncMyPocketFinish()
    fun syncSuccess(status: Boolean, position: Int)
    fun failed()
    fun showSyncMyPocketUserConfirm(data: ArrayList<BookInfoData>)
}
