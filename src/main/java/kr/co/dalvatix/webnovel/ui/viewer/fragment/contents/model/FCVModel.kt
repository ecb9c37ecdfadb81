/*
 * Turns an episode's raw viewer items into display entries and, for slide reading, splits those
 * entries into pages by laying them out in a measuring TextView. setInitMemberData must run before
 * getContentsViewerData, which fills contentsViewerData. checkTextLineSpacing then renders that
 * list, and after a short delay initSlideData cuts the rendered lines into page groups kept in
 * contentsGroupData and handed to the view model. getSlideIndex reads those groups to map an entry
 * index back to a page. Separately, setReqFirstViewData prepares the request that
 * setContentsFirstViewData sends through FCVRepository, and the outcome is reported to a
 * FragmentViewerListener.
 */
package kr.co.dalvatix.webnovel.ui.viewer.fragment.contents.model

import android.content.Context
import android.text.TextUtils
import android.widget.TextView

import kr.co.dalvatix.webnovel.data.req.ReqContentsFirstViewData
import kr.co.dalvatix.webnovel.data.result.viewer.FirstViewData
import kr.co.dalvatix.webnovel.data.view.viewer.ViewerContentsData
import kr.co.dalvatix.webnovel.data.view.viewer.ViewerContentsGroupData
import kr.co.dalvatix.webnovel.data.view.viewer.ViewerRawData
import kr.co.dalvatix.webnovel.manager.BPLogManager
import kr.co.dalvatix.webnovel.ui.contents.viewer.BPViewerDefine
import kr.co.dalvatix.webnovel.util.BPUtil
import kr.co.dalvatix.webnovel.util.java.BPJavaUtil

class FCVModel(val context: Context) {

    private val tag = javaClass.simpleName
    private val repository = FCVRepository(context)

    /**
     * Stays null until setReqFirstViewData runs; while it is null, setContentsFirstViewData
     * reports TYPE_FAILED with an empty code and message.
     */
    private var reqFirstViewData: ReqContentsFirstViewData? = null

    /**
     * Required by getContentsViewerData and checkTextLineSpacing; while it is null, the first
     * returns null and the second does nothing.
     */
    private var memberData : FCVMemberData? = null
    private var contentsViewerRawData: ArrayList<ViewerRawData>? = null
    private var contentsViewerData: ArrayList<ViewerContentsData>? = null

    /**
     * Pages built by initSlideData, each a group of entries; the whole list is replaced on every
     * completed page split.
     */
    private var contentsGroupData: ArrayList<ViewerContentsGroupData>? = null

    fun setInitMemberData(contentsType: Int, viewMode: Int, loadIndex: Int, direction: Boolean, firstView: Boolean, bid: Int) {
        memberData = FCVMemberData(contentsType, viewMode, loadIndex, direction, firstView, bid)
    }

    fun getContentsViewerData(): ArrayList<ViewerContentsData>? {
        return contentsViewerData
    }

    fun getContentsGroupData(): ArrayList<ViewerContentsGroupData>? {
        return contentsGroupData
    }

    fun getMemberData(): FCVMemberData? {
        return memberData
    }

    fun setReqFirstViewData(bid: Int) {
        reqFirstViewData = ReqContentsFirstViewData(bid)
    }

    /**
     * Asynchronous: the listener hears back from the repository callback, wrapped as TYPE_API with
     * the data or as TYPE_FAILED with the repository's code and message.
     */
    fun setContentsFirstViewData(listener: FragmentViewerListener) {
        if(reqFirstViewData != null) {
            repository.postFirstView(reqFirstViewData!!, object : FirstViewAPIListener {
                override fun success(data: FirstViewData) {
                    listener.resultData(FCVAPIResultData(FragmentViewerModel.TYPE_API, data, "", ""))
                }

                override fun failed(code: String, msg: String) {
                    listener.resultData(FCVAPIResultData(FragmentViewerModel.TYPE_FAILED, null, code, msg))
                }
            })
        } else {
            listener.resultData(FCVAPIResultData(FragmentViewerModel.TYPE_FAILED, null, "", ""))
        }
    }

    /**
     * Always records the raw list, but builds a new contentsViewerData only when both memberData
     * and viewerRawData are non-null; otherwise it returns null and leaves the previously built
     * list in place. Items whose type is neither image nor text are dropped, and each item's data
     * passes through BPUtil.getViewerRawDataDec before use.
     */
    fun getContentsViewerData(viewerRawData: ArrayList<ViewerRawData>?): ArrayList<ViewerContentsData>? {
        contentsViewerRawData = viewerRawData
        if(memberData != null) {
            if (viewerRawData != null) {
                contentsViewerData = ArrayList<ViewerContentsData>()
                // With contentsType 1 and viewer mode 0, consecutive images merge into one
                // WEB_VIEW_IMAGE entry, flushed whenever a text item arrives and once more after
                // the loop; e.g. image, image, text, image gives WEB_VIEW_IMAGE(2 images), TEXT,
                // WEB_VIEW_IMAGE(1 image). In other modes each image becomes its own IMAGE entry.
                when (memberData!!.contentsType) {
                    1 -> {
                        val toonImageList = arrayListOf<String>()
                        for (i in viewerRawData.indices) {
                            val str = BPUtil.getViewerRawDataDec(viewerRawData[i].data)
                            BPLogManager.i(tag, "contents data toon data : $str")
                            if (viewerRawData[i].type == "image") {
                                if (memberData!!.viewerMode == 0) {
                                    toonImageList.add(str)
                                } else {
                                    contentsViewerData!!.add(ViewerContentsData(BPViewerDefine.VIEWER_TYPE_IMAGE, str))
                                }
                            } else if (viewerRawData[i].type == "text") {
                                if(toonImageList.size > 0) {
                                    // A copy is stored because the working list is cleared on the
                                    // next line and reused.
                                    contentsViewerData!!.add(ViewerContentsData(BPViewerDefine.VIEWER_TYPE_WEB_VIEW_IMAGE, ArrayList(toonImageList)))
                                    toonImageList.clear()
                                }
                                contentsViewerData!!.add(ViewerContentsData(BPViewerDefine.VIEWER_TYPE_TEXT, str))
                            }
                        }
                        // Images after the last text item are added here; the local list is stored
                        // directly since nothing reuses it afterwards.
                        if(toonImageList.size > 0) {
                            contentsViewerData!!.add(
                                    ViewerContentsData(
                                            BPViewerDefine.VIEWER_TYPE_WEB_VIEW_IMAGE,
                                            toonImageList
                                    )
                            )
                        }
                    }
                    else -> {  // novel, EPUB data
                        // Every other contents type keeps one IMAGE entry per image item and one
                        // TEXT entry per line of each text item; all entries carry the raw item's
                        // position i as index, so several entries can share one index.
                        for (i in viewerRawData.indices) {
                            val str = BPUtil.getViewerRawDataDec(viewerRawData[i].data)
                            BPLogManager.i(tag, "contents data novel, epub data : $str")
                            if (viewerRawData[i].type == "image") {
                                val data = ViewerContentsData(
                                    BPViewerDefine.VIEWER_TYPE_IMAGE,
                                    str
                                )
                                data.index = i
                                contentsViewerData!!.add(data)
                            } else if (viewerRawData[i].type == "text") {
                                // An empty line or a trailing newline still yields an entry,
                                // because split keeps empty pieces.
                                val arrayText = str.split("\n")
                                BPLogManager.i(
                                    tag,
                                    "array text contents data size : ${arrayText.size}"
                                )
                                for (j in arrayText.indices) {
                                    val data = ViewerContentsData(
                                        BPViewerDefine.VIEWER_TYPE_TEXT,
                                        arrayText[j]
                                    )
                                    data.index = i
                                    contentsViewerData!!.add(data)
                                }
                            }
                        }
                    }
                }
                return contentsViewerData
            }
        }
        return null
    }

    /**
     * Sets the viewer text padding to half of what the multi-line view's height exceeds two single
     * lines, e.g. heights 100 and 45 give (100 - 90) / 2 = 5. In lineCheckMode 0 it writes every
     * entry into slideCheckTextView, one per line, and then schedules initSlideData; in any other
     * mode it only asks the view model to refresh the adapter.
     */
    fun checkTextLineSpacing(slideCheckTextView: TextView, slideSingleTextView: TextView, slideMultiTextView: TextView, lineCheckMode: Int, viewModel: FCVViewModel) {
        BPLogManager.i(tag, "tv slide multi height : ${slideMultiTextView.height}")
        BPLogManager.i(tag,"tv slide single height * 2 : ${slideSingleTextView.height*2}")
        try {
            if(memberData != null) {
                BPViewerDefine.setViewerTextPadding(context, ( slideMultiTextView.height - (slideSingleTextView.height*2)) /2)
                if(lineCheckMode == 0) {
                    slideCheckTextView.text = " "
                    BPViewerDefine.setViewerTextView(context, slideCheckTextView, "")
                    if (contentsViewerData != null) {
                        for (i in contentsViewerData!!.indices) {
                            when (contentsViewerData!![i].type) {
                                BPViewerDefine.VIEWER_TYPE_TEXT -> {
                                    slideCheckTextView.append(contentsViewerData!![i].data.toString())
                                    // The separator goes only between entries, so each entry
                                    // starts on a new layout line, which initSlideData relies on
                                    // when it matches lines back to entries.
                                    if (i < contentsViewerData!!.size -1) {
                                        slideCheckTextView.append("\n")
                                    }
                                }
                                BPViewerDefine.VIEWER_TYPE_IMAGE, BPViewerDefine.VIEWER_TYPE_WEB_VIEW_IMAGE -> {
                                    // An image takes a line only when images are shown or the
                                    // contents type is 1; the placeholder word is what
                                    // initSlideData recognises as an image line.
                                    if (BPViewerDefine.isShowViewerImage(context) || memberData!!.contentsType == 1) {
                                        slideCheckTextView.append("IMAGE")
                                        if (i < contentsViewerData!!.size - 1) {
                                            slideCheckTextView.append("\n")
                                        }
                                    }
                                }
                            }
                        }
                        // Captured as a non-null local so the delayed lambda uses this list.
                        val viewerContentsData = contentsViewerData!!
                        // Text view rendering delay.
                        slideCheckTextView.postDelayed(
                            {
                                // Runs after the appended text has had 10 ms to be laid out, so
                                // that slideCheckTextView.layout and lineCount reflect the new
                                // text.
                                initSlideData(viewerContentsData, slideCheckTextView, viewModel)
                            }, 10
                        )
                    }
                } else {
                    viewModel.notifyViewerAdapterDataSetChanged()
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Walks the laid-out lines of slideCheckTextView while following arrayContentsData in step
     * through arrayIndex, and groups the lines into pages of at most maxLineCount lines. A text
     * piece gets the source entry's index only if that entry begins on the same page, otherwise
     * -1. Each IMAGE line becomes a page of its own with group type 2, and text pages use type 1.
     * At least one laid-out line is needed, since the layout height is divided by lineCount.
     */
    private fun initSlideData(arrayContentsData: ArrayList<ViewerContentsData>, slideCheckTextView: TextView, viewModel: FCVViewModel) {
        try {
            //get check text view layout
            val checkTextViewLayout = slideCheckTextView.layout
            val arraySlideCheckContentsGroup = arrayListOf<ViewerContentsGroupData>()
            val isViewerImage = BPViewerDefine.isShowViewerImage(context)
            //get text view line height
            val textLineHeight = (checkTextViewLayout.height / slideCheckTextView.lineCount)
            val textViewContentsText = slideCheckTextView.text.toString()
            val arrayTvLine = Array<String>(slideCheckTextView.lineCount) { " " }
            //get max line count of a page
            val maxLineCount = slideCheckTextView.height / textLineHeight
            //get start contents index
            var arrayIndex = getNextContentsIndex(isViewerImage, -1, arrayContentsData)

            // Entries collected for the page being built; they are copied into a group before each
            // clear.
            var arrayDataList = arrayListOf<ViewerContentsData>()
            // str gathers the text of lines not yet assigned to an entry; strLine is the character
            // offset where the next line starts in the view's text.
            var str = ""
            var lineCount = 0
            var strLine = 0
            // Becomes true once the current source entry is seen to begin on this page, which
            // decides whether its index is kept.
            var isTextStart = false
            // set while the current text contents continues past the checked line
            var isTextRemain = false
            BPLogManager.i(tag, "slide check text view line count : ${slideCheckTextView.lineCount}")
            for(i in 0 until slideCheckTextView.lineCount) {
                lineCount++
                val lineEndIndex = checkTextViewLayout.getLineEnd(i)
                // Each line is sliced from the previous line's end to this line's end, so it keeps
                // its trailing newline if it has one.
                arrayTvLine[i] = textViewContentsText.substring(strLine, lineEndIndex)
                BPLogManager.e(tag, "$i : ${arrayTvLine[i]}")
                str += arrayTvLine[i]
                // Any line whose trimmed text is exactly IMAGE is taken as an image placeholder.
                if(arrayTvLine[i].trim() == "IMAGE") {
                    // Text lines already on this page are closed out first as their own page,
                    // unless the only collected entry is blank.
                    if(lineCount > 1) {
                        if(isTextRemain) {
                            val data = ViewerContentsData(BPViewerDefine.VIEWER_TYPE_TEXT, str)
                            data.index = -1
                            arrayDataList.add(data)
                        }
                        if(arrayDataList.size > 1 || (arrayDataList.size == 1 && TextUtils.isEmpty(arrayDataList[0].data.toString().trim()) == false)) {
                            arraySlideCheckContentsGroup.add(
                                ViewerContentsGroupData(
                                    1,
                                    createContentsDataList(arrayDataList)
                                )
                            )
                        }
                        arrayDataList.clear()
                    }
                    // The image entry then forms a single-entry page of type 2, and the line count
                    // restarts.
                    arrayDataList.add(arrayContentsData[arrayIndex])
                    arraySlideCheckContentsGroup.add(
                        ViewerContentsGroupData(
                            2,
                            createContentsDataList(arrayDataList)
                        )
                    )
                    // contents next setting
                    arrayIndex = getNextContentsIndex(isViewerImage, arrayIndex, arrayContentsData)
                    arrayDataList.clear()
                    //init flag
                    str = ""
                    lineCount = 0
                } else {
                    BPLogManager.i(tag, "array index : $arrayIndex")
                    BPLogManager.i(tag, "array contents data size : ${arrayContentsData.size}")
                    if(arrayIndex < arrayContentsData.size) {
                        val arrayContentsDataStr = arrayContentsData[arrayIndex].data.toString()
                        // Locates the line inside the current source entry by its last occurrence;
                        // a line not found there still adds to str but ends no entry.
                        var dataLastIndex = BPJavaUtil.getStringLastIndexOf(arrayContentsDataStr, arrayTvLine[i].trim())
                        BPLogManager.i(tag, "data last index " + dataLastIndex)
                        if (dataLastIndex > -1) {
                            if(isTextStart == false) {
                                isTextStart = BPJavaUtil.getStringIndexOf(arrayContentsDataStr, arrayTvLine[i].trim()) == 0
                            }
                            val dataLength = arrayContentsDataStr.length
                            val strLineLength = BPJavaUtil.getStringLastIndexOf(arrayContentsDataStr, arrayTvLine[i].trim()) + arrayTvLine[i].length
                            BPLogManager.i(tag, "is Text Start : $isTextStart")
                            BPLogManager.i(tag, "data length : $dataLength")
                            BPLogManager.i(tag, "strLine length : $strLineLength")
                            // The untrimmed line carries the newline separator, so an entry ending
                            // on this line reaches past its own length: Hello world (11 chars)
                            // laid out as one line plus newline gives 0 + 12 = 12 > 11 and
                            // finishes the entry, whereas a wrapped first line "Hello " gives 0 +
                            // 6 = 6, so the entry stays open.
                            if (dataLength < strLineLength) {
                                val data = ViewerContentsData(BPViewerDefine.VIEWER_TYPE_TEXT, str)
                                data.index = if(isTextStart) arrayContentsData[arrayIndex].index else -1
                                arrayDataList.add(data)
                                //contents next setting
                                arrayIndex = getNextContentsIndex(isViewerImage, arrayIndex, arrayContentsData)
                                //init flag
                                str = ""
                                isTextRemain = false
                                isTextStart = false
                            } else {
                                // The entry continues on later lines; the last entry, which has no
                                // separator after it, also stays open here and is closed after the
                                // loop.
                                isTextRemain = true
                            }
                        }
                        BPLogManager.i(tag, "line count : $lineCount")
                        BPLogManager.i(tag, "max count : $maxLineCount")
                        // Page breaks are checked only while arrayIndex still points inside
                        // arrayContentsData.
                        if(lineCount >= maxLineCount) {
                            // An entry cut by the page end is split: the part on this page is
                            // stored now, and the rest continues on the next page, where
                            // isTextStart starts over as false.
                            if (isTextRemain) {
                                val data = ViewerContentsData(BPViewerDefine.VIEWER_TYPE_TEXT, str)
                                data.index = if (isTextStart) arrayContentsData[arrayIndex].index else -1
                                arrayDataList.add(data)
                            }

                            // add array contents group setting
                            arraySlideCheckContentsGroup.add(
                                ViewerContentsGroupData(
                                    1,
                                    createContentsDataList(arrayDataList)
                                )
                            )

                            BPLogManager.i(tag, "page setting " + arraySlideCheckContentsGroup.size + " : " + arrayDataList.size)
                            arrayDataList.clear()
                            //init flag
                            str = ""
                            lineCount = 0
                            isTextStart = false
                        }
                    }
                }
                // Advances the slice start for the next line.
                strLine = lineEndIndex
            }
            // last line accumulation
            if(lineCount < maxLineCount) {
                if(str.isEmpty() == false) {
                    val data = ViewerContentsData(BPViewerDefine.VIEWER_TYPE_TEXT, str)
                    data.index = if (isTextStart) arrayContentsData[arrayIndex].index else -1
                    arrayDataList.add(data)
                }
                if(arrayDataList.size > 0) {
                    arraySlideCheckContentsGroup.add(
                        ViewerContentsGroupData(
                            1,
                            createContentsDataList(arrayDataList)
                        )
                    )
                }
            }
            // The previous list object is emptied before the reference moves to the new pages.
            contentsGroupData?.clear()
            contentsGroupData = arraySlideCheckContentsGroup

            // The view model gets the same list object that contentsGroupData now holds.
            viewModel.notifySlideViewerAdapterDataSetChanged(arraySlideCheckContentsGroup)
        } catch (e: java.lang.Exception) {

        }
    }

    /**
     * Returns the page whose entries include one with the given index. When several pages match,
     * the last one wins, because break leaves only the inner loop; e.g. index 3 found on pages 1
     * and 4 yields 4. With no match, or no pages yet, the index itself is returned unchanged.
     */
    fun getSlideIndex(index: Int) : Int {
        var result = index
        if(contentsGroupData != null) {
            // slide group for list check.
            for(i in contentsGroupData!!.indices) {
                for(j in contentsGroupData!![i].dataList.indices) {
                    if(contentsGroupData!![i].dataList[j].index == index) {
                        result = i
                        break
                    }
                }
            }
        }
        return result
    }

    /**
     * Returns curIndex + 1, except that when images are hidden it skips ahead to the next TEXT
     * entry, matching entries that have no line in the check view; e.g. types TEXT, IMAGE, IMAGE,
     * TEXT with curIndex 0 give 3 when hidden and 1 when shown. If no later TEXT entry exists, or
     * curIndex is already last, the result is curIndex + 1, which may equal the list size.
     */
    private fun getNextContentsIndex(isViewerImage: Boolean, curIndex: Int, contentsData: ArrayList<ViewerContentsData>): Int {
        var nextIndex = curIndex + 1
        if(isViewerImage == false && curIndex < (contentsData.size - 1)) {
            for(i in nextIndex until contentsData.size) {
                if(contentsData[i].type == BPViewerDefine.VIEWER_TYPE_TEXT) {
                    nextIndex = i
                    break
                }
            }
        }
        return nextIndex
    }

    /**
     * Shallow copy, so clearing the working list after a group is added does not empty the group.
     */
    private fun createContentsDataList(data: ArrayList<ViewerContentsData>): ArrayList<ViewerContentsData> {
        val arrayList = ArrayList<ViewerContentsData>()
        arrayList.addAll(data)
        return arrayList
    }
}
