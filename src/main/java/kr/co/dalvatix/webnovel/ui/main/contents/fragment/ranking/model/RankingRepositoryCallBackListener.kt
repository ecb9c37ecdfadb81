/*
 * Receives the ranking request outcome: parsed data on success, or a code and a message on
 * failure.
 */
package kr.co.dalvatix.webnovel.ui.main.contents.fragment.ranking.model

import kr.co.dalvatix.webnovel.data.result.ranking.RankingListResultData

interface RankingRepositoryCallBackListener {
    fun success(data: RankingListResultData)
    fun failed(code : String, msg : String)
}
