/*
 * Receives EpisodeListRepository outcomes: decoded chapters with a last-viewed flag, or a failure
 * code and message.
 */
package kr.co.dalvatix.webnovel.ui.contents.home.section.tab.episode.model

import kr.co.dalvatix.webnovel.data.result.chapter.ChapterListData

interface EpisodeListRepositoryCallbackListener {
    fun success(data : ChapterListData, isMoveLastChapter: Boolean)

    fun failed(code: String, msg: String)
}
