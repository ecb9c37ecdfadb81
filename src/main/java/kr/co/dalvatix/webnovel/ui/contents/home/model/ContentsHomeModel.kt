/*
 * Holds per-screen state for the contents home screen and hands out repositories built on its
 * context. setRequestData must run before requestData is read, because requestData stays null
 * until then. Only setToonGenre and setContentsType write isComic and contentsType, while cid can
 * be set directly. getTabTitleList maps each tab fragment to its Korean label according to the
 * fragment's type.
 */
package kr.co.dalvatix.webnovel.ui.contents.home.model

import android.content.Context

import androidx.fragment.app.Fragment

import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.data.req.ReqContentsHomeData
import kr.co.dalvatix.webnovel.service.common.CommonRepository
import kr.co.dalvatix.webnovel.ui.contents.home.section.tab.comment.FragmentContentsComment
import kr.co.dalvatix.webnovel.ui.contents.home.section.tab.episode.FragmentEpisodeList
import kr.co.dalvatix.webnovel.ui.contents.home.section.tab.intro.FragmentIntroduce
import kr.co.dalvatix.webnovel.ui.contents.home.section.tab.notice.FragmentContentsNotice
import kr.co.dalvatix.webnovel.ui.contents.viewer.fragment.FragmentViewer
import kr.co.dalvatix.webnovel.ui.main.storage.fragment.favorite.model.FavoriteRepository

class ContentsHomeModel constructor(val context: Context) {

    private var reqContentsHomeData: ReqContentsHomeData? = null

    /**
     * Every read creates a new repository, and its init runs again. Each access therefore checks
     * the network and builds its client afresh.
     */
    val contentsHomeRepository: ContentsHomeRepository
        get() = ContentsHomeRepository(context)

    val commonRepository: CommonRepository
        get() = CommonRepository(context)

    fun setRequestData(bid: Int, isEpub: Boolean) {
        reqContentsHomeData = ReqContentsHomeData(bid, isEpub)
    }

    val requestData: ReqContentsHomeData?
        get() = reqContentsHomeData

    /**
     * Fragments of any other type are skipped. The list can then come back shorter than
     * fragmentList, and its titles no longer line up with tab positions by index.
     */
    fun getTabTitleList(fragmentList: ArrayList<Fragment>): ArrayList<String> {
        val titleList = ArrayList<String>()
        for (i in fragmentList.indices) {
            val fragment = fragmentList[i]
            if (fragment is FragmentViewer) {
                titleList.add("첫 화 보기")
            } else if (fragment is FragmentEpisodeList) {
                titleList.add("회차")
            } else if (fragment is FragmentIntroduce) {
                titleList.add("소개")
            } else if (fragment is FragmentContentsNotice) {
                titleList.add("소식")
            } else if (fragment is FragmentContentsComment) {
                titleList.add("댓글")
            }
        }
        return titleList

    }

    val favoriteListRepository: FavoriteRepository
        get() = FavoriteRepository(context)

    fun setToonGenre(toonGenre: String) {
        // Only the exact string 만화 makes isComic true. Any other value, including an empty one,
        // sets it to false.
        isComic = toonGenre == "만화"
    }

    fun setContentsType(c_type: String) {
        contentsType = c_type
    }

    var contentsType = "novel"
        private set

    var cid = 0
    private var epid = 0

    @get:JvmName("getIsComic")
    var isComic = false
        private set

    val apiFailedMessage: String
        get() = context.getString(R.string.text_api_failed)
}
