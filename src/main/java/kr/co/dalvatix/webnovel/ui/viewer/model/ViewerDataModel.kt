/*
 * Loads a chapter for the reader screen and turns it into viewer fragments, a chapter list and pay
 * or buy checks. setViewerMemberData must run first, because every other public method reads
 * memberData and reports failure, returns null or empty, or does nothing while it is unset.
 * Downloaded ("pocket") chapters come from the download repository and the Room chapter database;
 * other chapters come from the server API. Results go back through listener callbacks.
 * memberData.cid is shared state: it is replaced once by the epid, and later by the cid of a
 * chapter the pay helpers allow, so later loads and the current-chapter marker follow it.
 */
package kr.co.dalvatix.webnovel.ui.viewer.model

import android.content.Context

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.data.req.ReqContentsViewerChapterList
import kr.co.dalvatix.webnovel.data.req.ReqContentsViewerData
import kr.co.dalvatix.webnovel.data.req.ReqDownloadViewerData
import kr.co.dalvatix.webnovel.data.result.buy.BuyBookData
import kr.co.dalvatix.webnovel.data.result.buy.DiscountInfoData
import kr.co.dalvatix.webnovel.data.result.viewer.ChapterLiteInfoData
import kr.co.dalvatix.webnovel.data.result.viewer.ContentsViewerChapterListData
import kr.co.dalvatix.webnovel.data.result.viewer.ContentsViewerData
import kr.co.dalvatix.webnovel.data.view.viewer.ExtraInfoData
import kr.co.dalvatix.webnovel.data.view.viewer.ViewerExtraContentsData
import kr.co.dalvatix.webnovel.data.view.viewer.ViewerFragmentData
import kr.co.dalvatix.webnovel.data.view.viewer.ViewerRawData
import kr.co.dalvatix.webnovel.manager.BPLogManager
import kr.co.dalvatix.webnovel.manager.db.ChapterDatabase
import kr.co.dalvatix.webnovel.manager.preference.BPEncryptedPreferences
import kr.co.dalvatix.webnovel.service.common.CommonBuyBookHelper
import kr.co.dalvatix.webnovel.service.common.CommonBuyBookListener
import kr.co.dalvatix.webnovel.service.common.CommonBuyCheckHelper
import kr.co.dalvatix.webnovel.service.common.CommonBuyCheckHelperListener
import kr.co.dalvatix.webnovel.service.common.CommonChapterPayHelper
import kr.co.dalvatix.webnovel.service.common.CommonChapterPayHelperListener
import kr.co.dalvatix.webnovel.ui.contents.viewer.BPViewerDefine
import kr.co.dalvatix.webnovel.ui.contents.viewer.fragment.etc.FragmentViewerEtcContents
import kr.co.dalvatix.webnovel.ui.viewer.fragment.contents.FragmentViewerContents

/**
 * Holds the member and chapter being viewed, plus the fragments and neighbour-chapter info built
 * from the last API response; callers read these through the private-set properties after calling
 * getFragmentDataList.
 */
class ViewerDataModel(val context: Context) {

    private val TAG = javaClass.simpleName

    private val repository = ViewerRepository(context)

    /**
     * Null until setViewerMemberData runs; every method checks it before doing any work.
     */
    private var memberData: ContentsViewerMemberData? = null

    /**
     * Guards the epid-to-cid overwrite in getContentsViewerData so it runs once per
     * setViewerMemberData call rather than on every load.
     */
    private var isEpidApplied = false

    /**
     * Assigned only when an API response carries an extra section; getFragmentDataList does not
     * reset it when a later response lacks one.
     */
    var viewerExtraFragment : ViewerFragmentData? = null
        private set
    /**
     * Reading this before the first getFragmentDataList call throws
     * UninitializedPropertyAccessException, because only that method assigns it.
     */
    lateinit var viewerFragmentList : ArrayList<ViewerFragmentData>
        private set
    /**
     * Assigned only inside getFragmentDataList, for non-epub content or when epub_contents is
     * present; getContentsViewerRawData throws if called before that.
     */
    private lateinit var contentsViewerRawDataList: ArrayList<ViewerRawData>

    /**
     * Taken from the API response in getFragmentDataList, so it stays null for pocket chapters
     * loaded through getFragmentDownloadDataList.
     */
    var nextChapterInfoData : ChapterLiteInfoData? = null
        private set
    var prevChapterInfoData : ChapterLiteInfoData? = null
        private set

    /**
     * The member number comes from encrypted preferences and defaults to 0 when absent; it is
     * stored with the rest so the download request can use it.
     */
    fun setViewerMemberData(contentsType: String, bid: Int, cid: Int, epubId: Int, isPocket: Boolean) {

        val prefs = BPEncryptedPreferences.getInstance(context)
        val mbNo = prefs.getEncryptInt("pref_mb_no", 0)

        memberData = ContentsViewerMemberData(mbNo, contentsType, bid, cid, epubId, isPocket)
        // Clearing the flag makes the next getContentsViewerData apply a non-zero epid again to
        // the new member data.
        isEpidApplied = false
    }

    fun getViewerMemberData(): ContentsViewerMemberData? {
        return memberData
    }

    /**
     * Pocket chapters are turned into fragments here and returned as TYPE_DOWNLOAD. API chapters
     * are returned raw as TYPE_API, and the caller then passes the data to getFragmentDataList.
     * Every failure arrives as TYPE_FAILED with a code and message, and "900" marks failures
     * raised locally rather than by the repository.
     */
    fun getContentsViewerData(listener: ViewerDataListener) {
        val commonFailedMessage = context.getString(R.string.text_api_failed)
        memberData?.let { memberData ->

            if (memberData.epid > 0 && !isEpidApplied) {
                // The epid overwrites cid on the shared member data. Every later use of
                // memberData.cid sees the epid instead, including the current-chapter match and
                // the extra fragment. The overwrite happens only on the first call after setViewerMemberData.
                memberData.cid = memberData.epid
                isEpidApplied = true
            }

            if (memberData.isPocket) {
                // get viewer download data
                val reqViewerDownloadData = ReqDownloadViewerData(memberData.mbNo, memberData.contentsType, memberData.bid, memberData.cid)

                // The download request carries the member number and bid along with cid, while the
                // API request below sends only contentsType and cid.
                repository.getDownloadChapterData(reqViewerDownloadData, object :
                    ViewerDownloadDataAPIListener {
                    override fun success(data: ArrayList<ViewerRawData>) {
                        // Returns null only when memberData is unset at callback time; that case
                        // is reported as the local "900" failure.
                        val fragmentDataList = getFragmentDownloadDataList(data)
                        if (fragmentDataList != null) {
                            listener.resultData(ContentsViewerResultData(ContentsViewerModel.TYPE_DOWNLOAD, null, fragmentDataList, "", ""))
                        } else {
                            listener.resultData(ContentsViewerResultData(ContentsViewerModel.TYPE_FAILED, null, null, "900", commonFailedMessage))
                        }
                    }

                    override fun failed(code: String, msg: String) {
                        listener.resultData(ContentsViewerResultData(ContentsViewerModel.TYPE_FAILED, null, null, code, msg))
                    }
                })

            } else {
                // get viewer data
                val reqViewerData = ReqContentsViewerData(memberData.contentsType, memberData.cid)
                repository.postContentsViewerData(reqViewerData, object : ViewerDataAPIListener {
                    override fun success(data: ContentsViewerData) {
                        listener.resultData(ContentsViewerResultData(ContentsViewerModel.TYPE_API, data, null, "", ""))
                    }

                    override fun failed(code: String, msg: String) {
                        listener.resultData(ContentsViewerResultData(ContentsViewerModel.TYPE_FAILED, null, null, code, msg))
                    }
                })
            }
        } ?: run {
            // Reached when setViewerMemberData was never called.
            listener.resultData(ContentsViewerResultData(ContentsViewerModel.TYPE_FAILED, null, null, "900", commonFailedMessage))
        }
    }

    /**
     * Pocket chapters are read from the local database on Dispatchers.IO, so listener callbacks on
     * that path run on a background thread. Other chapters come from the API. When memberData is
     * null, no callback is made at all.
     */
    fun getChapterListData(listener: ChapterListDataListener) {
        memberData?.let { memberData ->
            if (memberData.isPocket) {
                // db chapter list
                val scope = CoroutineScope(Dispatchers.IO)
                scope.launch {
                    val chapterList = ArrayList<ContentsViewerChapterListData>()

                    val prefs = BPEncryptedPreferences.getInstance(context)
                    // The member number is read again from preferences here rather than taken from
                    // memberData.mbNo.
                    val mbNo = prefs.getEncryptInt("pref_mb_no", 0)
                    val db = ChapterDatabase.getInstance(context)
                    val dbChapterList = db!!.chapterDataDao().getChapterListData(mbNo, memberData.contentsType, memberData.bid)
                    if (dbChapterList.isNotEmpty()) {
                        for (element in dbChapterList) {
                            // Database rows are converted to the API list shape so
                            // getViewerChapterListData can format both sources the same way.
                            chapterList.add(ContentsViewerChapterListData(element.cid, element.no, element.no_extra, element.title, false))
                        }
                        // The current chapter is matched against memberData.cid, which may already
                        // hold the epid.
                        val dbViewerChapterList = getViewerChapterListData(memberData.contentsType, memberData.cid, chapterList)
                        listener.chapterListData(dbViewerChapterList)
                    } else {
                        // An empty local list is treated as a failure, just like an API error.
                        listener.onFailed()
                    }
                }
            } else {
                // api chapter list
                val reqViewerChapterList = ReqContentsViewerChapterList(memberData.contentsType, memberData.bid)
                repository.postContentsViewerChapterListData(reqViewerChapterList, object : ViewerChapterListAPIListener {
                    override fun success(data: ArrayList<ContentsViewerChapterListData>) {
                        // The null check only matters if a null list reaches this override from
                        // the API layer; in that case onFailed is called.
                        data?.let {
                            val viewerChapterList = getViewerChapterListData(memberData.contentsType, memberData.cid, data)
                            listener.chapterListData(viewerChapterList)
                        } ?: run {
                            listener.onFailed()
                        }
                    }

                    override fun failed(code: String, msg: String) {
                        listener.onFailed()
                    }
                })
            }
        }
    }

    /**
     * Builds display rows with a localized prefix plus the title. For example, chapter_no 5 with
     * chapter_extra_no 0 on non-epub content formats txt_chapter_count with 5. If chapter_extra_no
     * is 2, txt_extra_chapter_count with 2 is used instead. Epub content uses the epub variants of
     * the same choice. Each row is flagged current when its cid equals currentCid.
     */
    private fun getViewerChapterListData(contentsType: String?, currentCid: Int, data: ArrayList<ContentsViewerChapterListData>): ArrayList<ViewerChapterItemData> {
        val dataList = ArrayList<ViewerChapterItemData>()

        for (i in data.indices) {
            val chapterNo = data[i].chapter_no
            val extraChapterNo = data[i].chapter_extra_no
            var titleString = String.format(context.getString(R.string.txt_chapter_count), chapterNo)
            // An extra number above 0 replaces the regular chapter label entirely; the chapter
            // number is not shown in that case.
            if (extraChapterNo > 0) {
                titleString = String.format(context.getString(R.string.txt_extra_chapter_count), extraChapterNo)
            }

            // The epub check runs after the non-epub choice and overwrites it, keeping the same
            // extra-over-regular rule.
            if (contentsType == "epub") {
                titleString = String.format(context.getString(R.string.txt_chapter_epub_count), chapterNo)
                if (extraChapterNo > 0) {
                    titleString = String.format(context.getString(R.string.txt_extra_chapter_epub_count), extraChapterNo)
                }
            }
            titleString += " " + data[i].title

            val isCurrent = currentCid == data[i].cid

            // chapter_no is passed for two arguments, and the boolean and string arguments are
            // fixed to false and empty.
            val chapterInfoData = ChapterLiteInfoData(data[i].cid, data[i].chapter_no, data[i].chapter_no, data[i].chapter_extra_no, data[i].title, false, "")
            val itemData = ViewerChapterItemData(titleString, isCurrent, chapterInfoData)
            dataList.add(itemData)
        }

        return dataList
    }

    /**
     * Checks whether the chosen chapter may be opened, buying it if needed. Non-epub content goes
     * through CommonChapterPayHelper and buys with the type that helper reports. Epub content goes
     * through CommonBuyCheckHelper and always buys with "buy". A missing chapter or a cid of 0
     * fails locally with "900".
     */
    fun checkChapterPay(chapterInfoData: ChapterLiteInfoData?, listener: ViewerChapterPayListener) {
        val commonFailedMessage = context.getString(R.string.text_api_failed)
        memberData?.let { memberData ->
            val contentsType = memberData.contentsType
            val bid = memberData.bid
            // A null chapterInfoData gives cid 0, which the branch below sends to the local
            // failure.
            val cid = chapterInfoData?.cid ?: 0

            BPLogManager.i(TAG, "check chapter pay ContentsType : $contentsType")
            BPLogManager.i(TAG, "check chapter pay BID : $bid")
            BPLogManager.i(TAG, "check chapter pay CID : $cid")

            if (cid > 0) {

                if (contentsType != "epub") {
                    val chapterPayHelper = CommonChapterPayHelper(context, contentsType, bid, cid)
                    chapterPayHelper.chapterPay(object : CommonChapterPayHelperListener {
                        override fun setBuyType(type: String) {
                            BPLogManager.i(TAG, "call buy book api, buy type : $type")
                            val buyBookItem = CommonBuyBookHelper(context, bid, cid, false, type)
                            buyBookItem.buyBookItem(object : CommonBuyBookListener {
                                override fun buySuccess(data: BuyBookData) {
                                    listener.moveViewer()
                                }

                                override fun failed(code: String, msg: String) {
                                    listener.onFailed(code, msg)
                                }

                                override fun failed(data: BuyBookData) {
                                    // The !! holds because this code is reached only when cid > 0,
                                    // and cid is above 0 only if chapterInfoData was non-null.
                                    listener.lackCouponModal(chapterInfoData!!, data)
                                }
                            })
                        }

                        override fun moveViewer() {
                            // Updating the shared cid makes the next getContentsViewerData load
                            // this chapter. The buySuccess paths call listener.moveViewer without
                            // this assignment.
                            memberData.cid = cid
                            listener.moveViewer()
                        }

                        override fun failed(code: String, msg: String) {
                            listener.onFailed(code, msg)
                        }

                        override fun modalDismiss() {
                            listener.onModalDismiss()
                        }
                    })
                } else {
                    BPLogManager.i(TAG, "epub buy check helper bid : $bid")
                    BPLogManager.i(TAG, "epub buy check helper cid : $cid")

                    // The epub flow passes true for its first flag, while the non-epub buy helper
                    // above passes false in the matching position.
                    val buyCheckHelper = CommonBuyCheckHelper(context, bid, cid, true, false)
                    buyCheckHelper.buyCheck(object : CommonBuyCheckHelperListener {
                        override fun setBuyType(type: String) {
                            BPLogManager.i(TAG, "call buy check, buy type : $type")
                            val buyBookHelper = CommonBuyBookHelper(context, bid, cid, true, "buy")
                            buyBookHelper.buyBookItem(object : CommonBuyBookListener {
                                override fun buySuccess(data: BuyBookData) {
                                    listener.moveViewer()
                                }

                                override fun failed(code: String, msg: String) {
                                    listener.onFailed(code, msg)
                                }

                                override fun failed(data: BuyBookData) {
                                    listener.lackCouponModal(chapterInfoData!!, data)
                                }
                            })
                        }

                        override fun moveViewer() {
                            // Same cid update as in the non-epub branch, so the next load opens
                            // the allowed chapter.
                            memberData.cid = cid
                            listener.moveViewer()
                        }

                        override fun failed(code: String, msg: String) {
                            listener.onFailed(code, msg)
                        }

                        override fun modalDismiss() {
                            listener.onModalDismiss()
                        }

                        override fun hotDealCheckSuccess(data: DiscountInfoData) {
                        }
                    })
                }
            } else {
                // cid was 0 here, meaning no chapter was given or it had no id.
                listener.onFailed("900", commonFailedMessage)
            }
        } ?: run {
            listener.onFailed("900", commonFailedMessage)
        }
    }

    /**
     * Throws if getFragmentDataList has not yet assigned the list.
     */
    fun getContentsViewerRawData(): ArrayList<ViewerRawData> {
        return contentsViewerRawDataList
    }

    /**
     * Replaces viewerFragmentList on each call with the main "viewer" fragment, then an "extra"
     * fragment when the response has one, and records the neighbouring chapters. Returns an empty
     * list when memberData is null.
     */
    fun getFragmentDataList(contentsViewerData: ContentsViewerData): ArrayList<ViewerFragmentData> {
        viewerFragmentList = ArrayList()

        memberData?.let { memberData ->

            val viewerDirectionData = getViewerDirection(contentsViewerData.zone, contentsViewerData.direction, contentsViewerData.option_status)
            // getViewerDirection returns null only when memberData is null, which this let block
            // excludes, so the !! below holds.
            val viewerMode = viewerDirectionData?.viewerMode
            val isRTL = viewerDirectionData?.layoutRTL

            val combinedContentsType = getViewerContentsType(memberData.contentsType)
            BPLogManager.i(TAG, "create viewer fragment setting !! viewer contents type : $combinedContentsType" +
                ", viewer mode: " + viewerMode + ", viewer RTL : " + isRTL)

            val viewerFragment = FragmentViewerContents.newInstance(combinedContentsType, viewerMode!!, 0, isRTL!!, false, memberData.bid)

            if (memberData.contentsType != "epub") {
                // Non-epub content is used as delivered, so the list reference is shared with the
                // response.
                contentsViewerRawDataList = contentsViewerData.contents
                viewerFragment.setViewerContentsData(contentsViewerRawDataList)
                viewerFragmentList.add(ViewerFragmentData("viewer", viewerFragment))
            } else {
                // Epub sections are flattened in order; for example, two sections with 3 and 2
                // items give 5 raw items. If epub_contents is null, no viewer fragment is added
                // and the list may hold only the extra fragment.
                contentsViewerData.epub_contents?.let { epubContentsList ->
                    contentsViewerRawDataList = ArrayList()
                    for (i in epubContentsList.indices) {
                        for (j in epubContentsList[i].contents.indices) {
                            contentsViewerRawDataList.add(epubContentsList[i].contents[j])
                        }
                    }
                    viewerFragment.setViewerContentsData(contentsViewerRawDataList)
                    viewerFragmentList.add(ViewerFragmentData("viewer", viewerFragment))
                }
            }

            // extra contents
            contentsViewerData.extra?.let { serverData ->
                val extraInfoData = ExtraInfoData(serverData.bid, serverData.title, serverData.chapter_no, serverData.chapter_extra_no, serverData.writer, serverData.writer_note, serverData.push_status, serverData.like_status, serverData.total_comment, contentsViewerData.next_chapter)
                // The next chapter is copied into the extra info so the extra fragment can offer
                // it.
                val etcContentData = ViewerExtraContentsData(extraInfoData, serverData.related_work, serverData.other_work, serverData.recommend_work)

                val etcFragment = FragmentViewerEtcContents.newInstance()
                // The extra fragment receives memberData.cid, which may be the applied epid.
                etcFragment.setExtraData(memberData.contentsType, memberData.cid, etcContentData)
                viewerExtraFragment = ViewerFragmentData("extra", etcFragment)
                viewerFragmentList.add(viewerExtraFragment!!)
            }

            nextChapterInfoData = contentsViewerData.next_chapter
            prevChapterInfoData = contentsViewerData.prev_chapter
        }

        return viewerFragmentList
    }

    /**
     * Downloaded chapters use the saved viewer mode and always lay out left-to-right, because no
     * server direction is available here. Returns null only when memberData is unset.
     */
    fun getFragmentDownloadDataList(viewerRawData: ArrayList<ViewerRawData>): ArrayList<ViewerFragmentData>? {
        memberData?.let { memberData ->
            val fragmentDataList = ArrayList<ViewerFragmentData>()

            val combinedContentsType = getViewerContentsType(memberData.contentsType)
            val viewerMode = BPViewerDefine.getViewerMode(context)
            val viewerFragment = FragmentViewerContents.newInstance(combinedContentsType, viewerMode, 0, false, false, memberData.bid)
            viewerFragment.setViewerContentsData(viewerRawData)
            fragmentDataList.add(ViewerFragmentData("viewer", viewerFragment))

            return fragmentDataList
        }

        return null
    }

    /**
     * Maps "novel" to 0 and "toon" to 1; any other value, including "epub" and null, maps to 2.
     */
    private fun getViewerContentsType(contentsType: String?): Int {
        return if (contentsType == "novel") {
            0
        } else if (contentsType == "toon") {
            1
        } else {
            2
        }
    }

    /**
     * For toon content, the server zone and direction pick one of three modes: scroll (0),
     * left-right page turn (1) or reverse (2). The chosen mode is also saved through
     * setToonViewerMode as a side effect. For example, zone "toon" with direction "normal" saves
     * the scroll mode and returns the "스크롤" (scroll) label with mode 0. Any direction other than
     * "normal" gives reverse in either zone.
     */
    fun getViewerDirection(zone: String?, direction: String?, optionStatus: Boolean): ViewerDirectionData? {
        BPLogManager.i(TAG, "viewer direction !! zone: $zone, direction: $direction, optionStatus: $optionStatus")

        memberData?.let { memberData ->
            return if (memberData.contentsType == "toon") {

                // contents type 만화일 때
                if (zone == "toon") {
                    // zone 조건이 만화일때
                    if (direction == "normal") {

                        BPViewerDefine.setToonViewerMode(context, BPViewerDefine.VIEWER_TOON_SCROLL_MODE)
                        ViewerDirectionData(false, "스크롤", optionStatus, 0)
                    } else {

                        BPViewerDefine.setToonViewerMode(context, BPViewerDefine.VIEWER_TOON_SLIDE_REVERSE_MODE)
                        // Reverse is the only case that passes true as the first argument, and the
                        // same arguments are built in both zones.
                        ViewerDirectionData(true, "역방향", optionStatus, 2)
                    }
                } else {
                    if (direction == "normal") {

                        BPViewerDefine.setToonViewerMode(context, BPViewerDefine.VIEWER_TOON_SLIDE_MODE)
                        ViewerDirectionData(false, "좌우 넘김", optionStatus, 1)
                    } else {

                        BPViewerDefine.setToonViewerMode(context, BPViewerDefine.VIEWER_TOON_SLIDE_REVERSE_MODE)
                        ViewerDirectionData(true, "역방향", optionStatus, 2)
                    }
                }

            } else {

                // 소설 등 만화가 아닐 때
                val viewerMode = BPViewerDefine.getViewerMode(context)
                // For non-toon content, server zone and direction are ignored and the stored
                // preference decides. Anything other than scroll mode falls to left-right page
                // turn, with no reverse option.
                if (viewerMode == BPViewerDefine.VIEWER_SCROLL_MODE) {
                    ViewerDirectionData(false, "스크롤", optionStatus, 0)
                } else {
                    ViewerDirectionData(false, "좌우 넘김", optionStatus, 1)
                }
            }.also { BPLogManager.i(TAG, "viewer direction data : $it") }
        }

        // Reached only when setViewerMemberData has not been called.
        return null
    }
}
