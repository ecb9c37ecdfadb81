/*
 * Holds the book id and the intro request object for one screen and supplies the failure text from
 * resources; setDefaultRequestData must run before requestIntroduceData is read, or the lateinit
 * property throws.
 */
package kr.co.dalvatix.webnovel.ui.contents.home.section.tab.intro.model

import android.content.Context

import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.data.req.ReqContentsIntroData

/**
 * 작품 홈 - 작품소개 데이터 담당 Model Class
 **/
class IntroduceModel(val context: Context) {
    var bid = 0

    lateinit var requestIntroduceData: ReqContentsIntroData
        private set

    /**
     * Each read builds a new repository, so each one takes its own network check and client.
     */
    val introduceRepository: IntroduceRepository
        get() = IntroduceRepository(context)

    fun setDefaultRequestData(bid: Int, isEpub: Boolean) {
        this.bid = bid
        setRequestIntroduceData(isEpub)
    }

    fun getApiFailedMessage(): String {
        return context.getString(R.string.text_api_failed)
    }

    private fun setRequestIntroduceData(isEpub: Boolean) {
        requestIntroduceData = ReqContentsIntroData(bid, isEpub)
    }
}
