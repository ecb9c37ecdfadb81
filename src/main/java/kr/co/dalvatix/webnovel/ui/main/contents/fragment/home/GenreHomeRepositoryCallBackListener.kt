/*
 * Callback contract through which the repository reports decoded genre home data, or a failure
 * code and message.
 */
package kr.co.dalvatix.webnovel.ui.main.contents.fragment.home

import kr.co.dalvatix.webnovel.data.result.genre.GenreHomeData

interface GenreHomeRepositoryCallBackListener {
    fun success(data: GenreHomeData)

    fun failed(code: String, msg: String)
}
