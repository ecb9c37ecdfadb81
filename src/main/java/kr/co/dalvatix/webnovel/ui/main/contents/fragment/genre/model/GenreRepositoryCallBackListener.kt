/*
 * Receives the single outcome of a genre list request, either parsed data or a failure code and
 * message.
 */
package kr.co.dalvatix.webnovel.ui.main.contents.fragment.genre.model

import kr.co.dalvatix.webnovel.data.result.genre.GenreListData

interface GenreRepositoryCallBackListener {
    fun success(data: GenreListData)
    fun failed(code:String, msg:String)
}
