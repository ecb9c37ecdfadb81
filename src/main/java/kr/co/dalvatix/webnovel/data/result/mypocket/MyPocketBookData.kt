/*
 * Holds a nullable list of BookInfoData, so callers must handle null before reading it.
 */
package kr.co.dalvatix.webnovel.data.result.mypocket

import kr.co.dalvatix.webnovel.data.result.buy.BookInfoData

data class MyPocketBookData(
    var data : ArrayList<BookInfoData>?
)
