/*
 * Builds the viewer's pages from chapter data and keeps the request objects and chapter context
 * the viewer uses. Each setReq call records some of the member, content type, book and chapter ids
 * and builds the matching request. The read-only req properties expose those requests and throw if
 * read before their setter runs. The getFragment methods turn server responses or downloaded raw
 * data into named fragment entries, and they store the page list and chapter links as they go. The
 * content type string set here decides the content type code, the toon viewing mode and which
 * stored chapters are listed.
 */
package kr.co.dalvatix.webnovel.ui.contents.viewer.model

import android.content.Context

import kr.co.dalvatix.webnovel.data.req.ReqContentsViewerChapterList
import kr.co.dalvatix.webnovel.data.req.ReqContentsViewerData
import kr.co.dalvatix.webnovel.data.req.ReqDownloadViewerData
import kr.co.dalvatix.webnovel.data.result.viewer.ChapterLiteInfoData
import kr.co.dalvatix.webnovel.data.result.viewer.ContentsViewerChapterListData
import kr.co.dalvatix.webnovel.data.result.viewer.ContentsViewerData
import kr.co.dalvatix.webnovel.data.result.viewer.EpubContentsData
import kr.co.dalvatix.webnovel.data.view.viewer.ExtraInfoData
import kr.co.dalvatix.webnovel.data.view.viewer.ViewerExtraContentsData
import kr.co.dalvatix.webnovel.data.view.viewer.ViewerFragmentData
import kr.co.dalvatix.webnovel.data.view.viewer.ViewerRawData
import kr.co.dalvatix.webnovel.manager.db.ChapterDataEntity
import kr.co.dalvatix.webnovel.manager.db.ChapterDatabase
import kr.co.dalvatix.webnovel.manager.preference.BPEncryptedPreferences
import kr.co.dalvatix.webnovel.ui.contents.viewer.BPViewerDefine
import kr.co.dalvatix.webnovel.ui.contents.viewer.fragment.FragmentViewer
import kr.co.dalvatix.webnovel.ui.contents.viewer.fragment.etc.FragmentViewerEtcContents
import kr.co.dalvatix.webnovel.ui.main.storage.fragment.favorite.model.FavoriteRepository

class BPViewerModel(val context: Context) {

    /**
     * These are set by setReqDownloadViewerData. cid is also overwritten by
     * setReqContentsViewerData and is passed to the extra fragment.
     */
    private var mbNo: Int = 0
    private var cid: Int = 0
    private var bid: Int = 0

    /**
     * Holds the last non-null epub list returned by getEpubDataList; it is left unchanged when a
     * response has no epub contents.
     */
    private var epubContentsListData: ArrayList<EpubContentsData>? = null

    var nextChapterInfoData: ChapterLiteInfoData? = null
        private set

    var prevChapterInfoData: ChapterLiteInfoData? = null
        private set

    /**
     * Holds the extra entry built by the latest getFragmentDataList call, or null.
     * removeFragmentViewerEtcContents uses it to find the entry to drop.
     */
    private var viewerExtraFragmentData: ViewerFragmentData? = null

    var currentPosition = 0

    /**
     * Set by setReqDownloadViewerData and setReqContentsViewerData, but not by
     * setReqViewerChapterListData.
     */
    private var contentsType = "novel"

    fun setReqDownloadViewerData(mbNo : Int,ctType:String, bid:Int, cid:Int){
        this.mbNo = mbNo
        contentsType = ctType
        this.bid = bid
        this.cid = cid
        requestDownloadViewerData = ReqDownloadViewerData(this.mbNo,contentsType,bid,cid)
    }

    private lateinit var requestDownloadViewerData: ReqDownloadViewerData

    val reqDownloadViewerData: ReqDownloadViewerData get() = requestDownloadViewerData

    fun setReqViewerChapterListData(c_type: String, bid : Int){
        requestViewerChapterListData = ReqContentsViewerChapterList(c_type, bid)
    }

    private lateinit var requestViewerChapterListData : ReqContentsViewerChapterList

    val reqViewerChapterListData: ReqContentsViewerChapterList get() = requestViewerChapterListData

    fun setReqContentsViewerData(c_type: String, cid : Int, e_pid : Int) {
        contentsType = c_type
        this.cid = cid
        // A positive e_pid replaces cid. With cid 10 and e_pid 25, the request and the cid field
        // both use 25; with e_pid 0, both keep 10.
        if (e_pid > 0) {
            this.cid = e_pid
        }

        requestContentsViewerData = ReqContentsViewerData(c_type, this.cid)
    }

    private lateinit var requestContentsViewerData: ReqContentsViewerData

    val reqContentsViewerData: ReqContentsViewerData get() = requestContentsViewerData

    /**
     * Each read builds a new repository instance.
     */
    val viewerRepository: BPViewerRepository get() = BPViewerRepository(context)

    private lateinit var contentsViewerRawDataList: ArrayList<ViewerRawData>

    /**
     * Returns the viewer entry, followed by the extra entry when the response has extra data. When
     * isEpub is set and epub_contents is null, no viewer entry is added, so the list may hold only
     * the extra entry or be empty.
     */
    fun getFragmentDataList(contentsViewerData: ContentsViewerData, isEpub : Boolean): ArrayList<ViewerFragmentData> {
        val fragmentList = arrayListOf<ViewerFragmentData>()
        var isReverse = false
        val contType = getViewerContentsType()
        var defaultMode = BPViewerDefine.getViewerMode(context)

        // For non-toon content, the stored viewer mode is kept and the pages are not reversed.
        if (contentsType == "toon") {
            // the viewer mode and reading direction follow the zone and direction sent by the server
            if (contentsViewerData.zone == "toon") {
                if (contentsViewerData.direction == "normal") {
                    isReverse = false
                    defaultMode = BPViewerDefine.VIEWER_TOON_SCROLL_MODE
                }else{
                    isReverse = true
                    defaultMode = BPViewerDefine.VIEWER_TOON_SLIDE_REVERSE_MODE
                }
            }else{
                if (contentsViewerData.direction == "normal") {
                    isReverse = false
                    defaultMode = BPViewerDefine.VIEWER_TOON_SLIDE_MODE
                }else{
                    isReverse = true
                    defaultMode = BPViewerDefine.VIEWER_TOON_SLIDE_REVERSE_MODE
                }
            }
        }

        val viewerFragment = FragmentViewer.newInstance(
            defaultMode,
            0,
            isReverse
        )

        viewerFragment.setViewerContentsType(contType)
        if (!isEpub) {
            contentsViewerRawDataList = contentsViewerData.contents
            viewerFragment.setViewerContentsData(contentsViewerRawDataList)
            fragmentList.add(ViewerFragmentData("viewer", viewerFragment))
        }else {
            val epubData = contentsViewerData.epub_contents
            if (epubData != null) {
                contentsViewerRawDataList = arrayListOf()
                // The contents of all epub entries are flattened in order into one list, so a
                // single fragment shows every section.
                for (i in epubData.indices) {
                    for (j in epubData[i].contents.indices) {
                        contentsViewerRawDataList.add(epubData[i].contents[j])
                    }
                }
                viewerFragment.setViewerContentsData(contentsViewerRawDataList)
                fragmentList.add(ViewerFragmentData("viewer", viewerFragment))
            }
        }

        val extraData = contentsViewerData.extra
        // The chapter links are updated from every response, even one without extra data. The next
        // link is also copied into the extra info.
        nextChapterInfoData = contentsViewerData.next_chapter
        prevChapterInfoData = contentsViewerData.prev_chapter

        viewerExtraFragmentData = null
        extraData?.let {
            val infoData = ExtraInfoData(it.bid, it.title,
                it.chapter_no, it.chapter_extra_no, it.writer, it.writer_note, it.push_status, it.like_status, it.total_comment,
                nextChapterInfoData)

            val extraContentsData = ViewerExtraContentsData(infoData, it.related_work, it.other_work, it.recommend_work)

            val extraFragment = FragmentViewerEtcContents.newInstance()
            extraFragment.setExtraData(contentsType, cid, extraContentsData)

            viewerExtraFragmentData = ViewerFragmentData("extra", extraFragment)
        }

        // This field is cleared when extra is null, so only an extra fragment built by this call
        // is appended.
        viewerExtraFragmentData?.let { fragmentList.add(it) }

        return fragmentList
    }

    /**
     * Appends one viewer entry to the caller's list and returns that same list. It builds no extra
     * entry and does not change viewerExtraFragmentData. A reverse-direction toon gets
     * VIEWER_TOON_SLIDE_MODE with reverse set; every other case keeps the stored mode, unreversed.
     */
    fun getFragmentAutoDataList(fragmentList:ArrayList<ViewerFragmentData>, contentsViewerData: ContentsViewerData, isEpub: Boolean): ArrayList<ViewerFragmentData> {
        var isToonReverse = false
        val contType = getViewerContentsType()
        var defaultMode = BPViewerDefine.getViewerMode(context)

        if (contentsType == "toon" && contentsViewerData.direction == "reverse") {
            isToonReverse = true
            defaultMode = BPViewerDefine.VIEWER_TOON_SLIDE_MODE
        }

        val viewerFragment = FragmentViewer.newInstance(
            defaultMode,
            0,
            isToonReverse
        )

        viewerFragment.setViewerContentsType(contType)
        if (!isEpub) {
            contentsViewerRawDataList = contentsViewerData.contents
            viewerFragment.setViewerContentsData(contentsViewerRawDataList)
            fragmentList.add(ViewerFragmentData("viewer", viewerFragment))
        }else {
            val epubData = contentsViewerData.epub_contents
            if (epubData != null) {
                // Only the first epub entry's contents are shown, so epub_contents must hold at
                // least one entry here.
                contentsViewerRawDataList = epubData[0].contents
                viewerFragment.setViewerContentsData(contentsViewerRawDataList)
                fragmentList.add(ViewerFragmentData("viewer", viewerFragment))
            }
        }

        nextChapterInfoData = contentsViewerData.next_chapter
        prevChapterInfoData = contentsViewerData.prev_chapter

        return fragmentList
    }

    /**
     * Builds a single viewer entry from downloaded pages, using the stored mode with no reversal.
     * No extra entry is made.
     */
    fun getFragmentDownloadDataList(viewerRawData:ArrayList<ViewerRawData>, isEpub:Boolean): ArrayList<ViewerFragmentData> {
        val fragmentList = arrayListOf<ViewerFragmentData>()

        val contType = getViewerContentsType()
        val defaultMode = BPViewerDefine.getViewerMode(context)

        val viewerFragment = FragmentViewer.newInstance(
            defaultMode,
            0,
            false
        )

        viewerFragment.setViewerContentsType(contType)

        contentsViewerRawDataList = viewerRawData
        viewerFragment.setViewerContentsData(contentsViewerRawDataList)
        fragmentList.add(ViewerFragmentData("viewer", viewerFragment))

        return fragmentList
    }

    fun getIsAutoMode(): Boolean = BPViewerDefine.isViewerAuto(context)

    /**
     * Returns null without touching the cached list when the response has no epub contents.
     */
    fun getEpubDataList(contentsViewerData: ContentsViewerData) : ArrayList<EpubContentsData>? {
        val epubData = contentsViewerData.epub_contents ?: return null
        epubContentsListData = epubData
        return epubData
    }

    /**
     * Lists the stored chapters for the bid and contentsType fields. The member number comes from
     * the encrypted preference pref_mb_no, defaulting to 0, and not from the mbNo field.
     */
    fun getDownloadChapterList(): ArrayList<ContentsViewerChapterListData> {
        val resultData = arrayListOf<ContentsViewerChapterListData>()
        val preferences = BPEncryptedPreferences.getInstance(context)
        val mbNo = preferences.getEncryptInt("pref_mb_no", 0)

        val db = ChapterDatabase.getInstance(context)
        val chapterDataDao = db?.chapterDataDao()
        val list = chapterDataDao!!.getChapterListData(mbNo, contentsType, bid)
        if (list.isEmpty()) return resultData

        for(i in list.indices){
            // Each stored row becomes a list item with its final flag set to false.
            resultData.add(ContentsViewerChapterListData(list[i].cid, list[i].no, list[i].no_extra, list[i].title, false))
        }

        return resultData
    }

    /**
     * Both lookups read requestDownloadViewerData, so setReqDownloadViewerData must run first or
     * the lateinit access throws.
     */
    fun getDownloadNextChapterInfoData(): ChapterDataEntity? {
        return viewerRepository.getNextChapterInfo(reqDownloadViewerData = requestDownloadViewerData)
    }

    fun getDownloadPrevChapterInfoData(): ChapterDataEntity? {
        return viewerRepository.getPrevChapterInfo(reqDownloadViewerData = requestDownloadViewerData)
    }

    /**
     * Drops the extra entry only when the list is non-empty and an extra entry was built. Whenever
     * both hold, the adapter is notified, even if the entry was not in the list.
     */
    fun removeFragmentViewerEtcContents(fragmentList:ArrayList<ViewerFragmentData>, callBack : ViewerActivityCallBack){

        if (fragmentList.size > 0) {
            viewerExtraFragmentData?.let {
                fragmentList.remove(it)
                callBack.viewPagerAdapterNotify()
            }
        }
    }

    /**
     * "novel" gives 0, "toon" gives 1, and any other string gives 2.
     */
    private fun getViewerContentsType(): Int {
        return if (contentsType == "novel")
            0
        else if (contentsType == "toon")
            1
        else
            2
    }

    /**
     * Each read returns a new FavoriteRepository.
     */
    val favoriteListRepository : FavoriteRepository get() {
        return FavoriteRepository(context)
    }

}
