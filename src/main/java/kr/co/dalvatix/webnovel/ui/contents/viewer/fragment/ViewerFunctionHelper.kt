/*
 * Splits chapter text into slide-mode pages. A hidden TextView lays out the whole chapter, and its
 * lines are then cut into page-sized groups. checkTextLineSpacing sets the text padding, fills the
 * check view with every text entry plus an IMAGE line for each shown image, and after a short
 * delay runs initSlideData. That method walks the laid-out lines and matches them to source
 * entries to keep paragraph start indices. It then stores the groups in the shared viewer model,
 * hands them to the UI callback and posts the page count on EventBus; any exception in either step
 * is swallowed.
 */
package kr.co.dalvatix.webnovel.ui.contents.viewer.fragment

import android.content.Context
import android.text.TextUtils
import android.widget.TextView

import kr.co.dalvatix.webnovel.data.view.viewer.ViewerContentsData
import kr.co.dalvatix.webnovel.data.view.viewer.ViewerContentsGroupData
import kr.co.dalvatix.webnovel.manager.BPLogManager
import kr.co.dalvatix.webnovel.ui.contents.viewer.BPViewerDefine
import kr.co.dalvatix.webnovel.ui.contents.viewer.eventbus.ViewerModeEvent
import kr.co.dalvatix.webnovel.ui.contents.viewer.fragment.model.FragmentViewerModel
import kr.co.dalvatix.webnovel.util.java.BPJavaUtil

import org.greenrobot.eventbus.EventBus

/**
 * 읽음 View 관련 기능 처리
 */
class ViewerFunctionHelper(private var context: Context, private var viewerModel: FragmentViewerModel, private var callbackListener : ViewerUICallbackListener) {

    private val tag = "ViewerFunctionHelper"

    /**
     * lineCheckMode 0 rebuilds the pages from scratch. Mode 1 only asks the UI to refresh its
     * adapter without paginating again, and other values do nothing beyond setting the padding.
     */
    fun checkTextLineSpacing(context: Context, slideCheckTextView: TextView,
                             slideSingleTextView: TextView, slideMultiTextView: TextView,
                             contentsType: Int, lineCheckMode: Int,
                             arrayContentsData: ArrayList<ViewerContentsData>) {
        BPLogManager.i(tag, "tv slide multi height : ${slideMultiTextView.height}")
        BPLogManager.i(tag, "tv slide single height : ${slideSingleTextView.height * 2}")

        try {
            // Padding is half the gap between a two-line view and twice a one-line view. For
            // example, multi 100px and single 46px give (100 - 92) / 2 = 4px; integer division
            // drops an odd pixel.
            BPViewerDefine.setViewerTextPadding(context, (slideMultiTextView.height - (slideSingleTextView.height * 2)) / 2)

            when (lineCheckMode) {
                0 -> {
                    slideCheckTextView.text = " "
                    BPViewerDefine.setViewerTextView(context, slideCheckTextView, "")

                    // A newline goes only between entries, never after the last one, so each entry
                    // starts on its own line.
                    for (i in 0 until arrayContentsData.size) {
                        when (arrayContentsData[i].type) {
                            1 -> {
                                slideCheckTextView.append(arrayContentsData[i].data)
                                if (i < arrayContentsData.size - 1) {
                                    slideCheckTextView.append("\n")
                                }
                            }
                            2, 3 -> {
                                // Image entries take an IMAGE placeholder line only when images
                                // are shown or contentsType is 1. Otherwise they add no line at
                                // all.
                                if (BPViewerDefine.isShowViewerImage(context) || contentsType == 1) {
                                    slideCheckTextView.append("IMAGE")

                                    if (i < arrayContentsData.size - 1) {
                                        slideCheckTextView.append("\n")
                                    }
                                }
                            }
                        }
                    }

                    // The 10 ms delay lets the TextView lay out the appended text before
                    // initSlideData reads its layout and line count.
                    slideCheckTextView.postDelayed({ initSlideData(context, arrayContentsData, slideCheckTextView) }, 10)
                }
                1 -> {
                    callbackListener.viewerAdapterNotifyDataSetChanged()
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * 원본 데이터를 새로운 간격의 컨텐츠 데이터로 생성한다.
     *
     * @param context: Context
     * @param arrayContentsData 컨텐츠 원본 데이터 리스트
     * @param slideCheckTextView Slide Mode 최대 줄 수만큼 Data 받아오는 TextView 객체
     */
    private fun initSlideData(context: Context, arrayContentsData: ArrayList<ViewerContentsData>, slideCheckTextView: TextView) {
        try {
            val layout = slideCheckTextView.layout
            val list = ArrayList<ViewerContentsGroupData>()

            // Average line height of the laid-out text. If lineCount is 0 this divides by zero,
            // and the catch below ends the method with no pages produced.
            val lineHeight = layout.height / slideCheckTextView.lineCount
            val text = slideCheckTextView.text.toString()
            val arrayString = Array<String>(slideCheckTextView.lineCount) { " " }
            // Lines per page is the view height divided by the line height. For example, 900px /
            // 45px gives 20 lines.
            val arrayLineCount = slideCheckTextView.height / lineHeight
            // Cursor into arrayContentsData, seeded by asking the model for the entry after -1. It
            // moves only when a line finishes an entry or an image page is placed.
            var contentsIndex = viewerModel.getNextContentsIndex(BPViewerDefine.isShowViewerImage(context), -1, arrayContentsData)
            val arrayTemp = ArrayList<ViewerContentsData>()

            BPLogManager.i(tag, "slide check text view line count : " + slideCheckTextView.lineCount)
            var start = 0
            var end : Int
            var str = ""
            var count = 0
            // Set when a line lies inside the current entry without reaching its end, meaning str
            // holds part of a paragraph that still needs flushing.
            var isFirstLine = false
            // Whether the current slice began at offset 0 of its entry; this decides if the slice
            // keeps the entry's index or gets -1.
            var isTextStart = false

            for (i in 0 until slideCheckTextView.lineCount) {
                count++
                end = layout.getLineEnd(i)
                // Lines are cut from the text at consecutive getLineEnd offsets, so a slice
                // includes its trailing newline when it has one.
                arrayString[i] = text.substring(start, end)
                BPLogManager.e(tag, i.toString() + " : " + arrayString[i])
                str += arrayString[i]

                // An IMAGE line first closes any pending text into its own type 1 page. It then
                // becomes a type 2 page holding the entry under the cursor, and count resets so
                // the following text starts a fresh page.
                if (arrayString[i].trim() == "IMAGE") {
                    if (count > 1) {
                        if (isFirstLine) {
                            val data = ViewerContentsData(1, str)
                            data.index = -1
                            arrayTemp.add(data)
                        }

                        // Drops a text page that would hold only a single blank entry.
                        if ((arrayTemp.size > 1) || (arrayTemp.size == 1 && !arrayTemp[0].data.trim().isNullOrEmpty())) {
                            list.add(ViewerContentsGroupData(1, viewerModel.createContentsDataList(arrayTemp)))
                        }
                        arrayTemp.clear()
                    }
                    arrayTemp.add(arrayContentsData[contentsIndex])

                    list.add(ViewerContentsGroupData(2, viewerModel.createContentsDataList(arrayTemp)))
                    contentsIndex = viewerModel.getNextContentsIndex(BPViewerDefine.isShowViewerImage(context), contentsIndex, arrayContentsData)

                    arrayTemp.clear()
                    count = 0
                    str = ""
                } else {
                    BPLogManager.i(tag, "array index : " + contentsIndex)
                    BPLogManager.i(tag, "array contents data size : " + arrayContentsData.size)

                    // Once the cursor runs past the list, lines still raise count but no page
                    // closes inside the loop; the tail check after the loop takes what remains.
                    if (contentsIndex < arrayContentsData.size) {
                        val data = arrayContentsData[contentsIndex].data
                        // Offset where the trimmed line last occurs in the current entry. -1 means
                        // the line is not part of this entry, so nothing is emitted and the cursor
                        // stays.
                        val dataLastIdx = BPJavaUtil.getStringLastIndexOf(data, arrayString[i].trim())

                        BPLogManager.i(tag, "data last index " + dataLastIdx)
                        if (dataLastIdx > -1) {
                            if (!isTextStart) {
                                // isTextStart becomes true only if the first matched line sits at
                                // offset 0 of the entry, and it stays fixed until the slice is
                                // emitted.
                                if (BPJavaUtil.getStringIndexOf(data, arrayString[i].trim()) == 0) {
                                    isTextStart = true
                                } else {
                                    isTextStart = false
                                }
                            }

                            val dataLength = data.length
                            // Offset just past the line within the entry, counting the untrimmed
                            // length. For example, entry "abc" with line "abc\n" gives 0 + 4 > 3,
                            // which marks the entry's final line.
                            val strLength = BPJavaUtil.getStringLastIndexOf(data, arrayString[i].trim()) + arrayString[i].length

                            BPLogManager.i(tag, "is Text Start : " + isTextStart)
                            BPLogManager.i(tag, "data length : " + dataLength)
                            BPLogManager.i(tag, "strLine length : " + strLength)
                            // The entry ends on this line: emit the slice and advance the cursor.
                            // Otherwise the line is mid-entry, so isFirstLine records that str
                            // holds a partial paragraph.
                            if (dataLength < strLength) {
                                // 한 페이지내, 한 문단의 시작 위치를 저장하고
                                // 해당 시작 위치를 기준으로 리스트를 세팅하기 위한 코드
                                val data = ViewerContentsData(1, str)
                                data.index = if (isTextStart) {
                                    arrayContentsData[contentsIndex].index
                                } else {
                                    -1
                                }
                                arrayTemp.add(data)
                                contentsIndex = viewerModel.getNextContentsIndex(BPViewerDefine.isShowViewerImage(context), contentsIndex, arrayContentsData)

                                str = ""
                                isFirstLine = false
                                isTextStart = false
                            } else {
                                isFirstLine = true
                            }
                        }

                        BPLogManager.i(tag, "line count : " + count)
                        BPLogManager.i(tag, "max count : " + arrayLineCount)
                        // Page full: flush any partial slice, close the page, and reset the
                        // counters. isFirstLine is not reset, so a paragraph that continues onto
                        // the next page is still flushed there.
                        if (count >= arrayLineCount) {
                            if (isFirstLine) {
                                // 한 페이지내, 한 문단의 시작 위치를 저장하고
                                // 해당 시작 위치를 기준으로 리스트를 세팅하기 위한 코드
                                val data = ViewerContentsData(1, str)
                                data.index = if (isTextStart) {
                                    arrayContentsData[contentsIndex].index
                                } else {
                                    -1
                                }
                                arrayTemp.add(data)
                            }
                            list.add(ViewerContentsGroupData(1, viewerModel.createContentsDataList(arrayTemp)))
                            BPLogManager.i(tag, "page setting " + list.size + " : " + arrayTemp.size)

                            arrayTemp.clear()
                            count = 0
                            str = ""
                            isTextStart = false
                        }
                    }
                }
                start = end
            }

            // Lines that never filled a whole page become one final text page.
            if (count < arrayLineCount) {
                if (!TextUtils.isEmpty(str)) {
                    // 한 페이지내, 한 문단의 시작 위치를 저장하고
                    // 해당 시작 위치를 기준으로 리스트를 세팅하기 위한 코드
                    val data = ViewerContentsData(1, str)
                    // For this tail slice, the entry's index is kept when isFirstLine is set.
                    data.index = if (isFirstLine) {
                        arrayContentsData[contentsIndex].index
                    } else {
                        -1
                    }
                    arrayTemp.add(data)
                }

                if (arrayTemp.size > 0) {
                    list.add(ViewerContentsGroupData(1, viewerModel.createContentsDataList(arrayTemp)))
                }
            }

            // Clears the old list before replacing the reference, so anything still holding the
            // old list now sees it empty.
            viewerModel.arrayGroupContentsData.clear()
            viewerModel.arrayGroupContentsData = list

            // The UI receives the pages first, and then the seek bar maximum is posted as the page
            // count.
            callbackListener.updateSlideAdapter(viewerModel.arrayGroupContentsData)

            EventBus.getDefault().post(ViewerModeEvent(ViewerModeEvent.VIEWER_MAX_SEEK_BAR_SIZE, list.size))
        } catch (e: Exception) {
        }
    }

}
