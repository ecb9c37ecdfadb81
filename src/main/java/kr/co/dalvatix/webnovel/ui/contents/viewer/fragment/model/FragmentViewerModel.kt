/*
 * Turns the raw items of a first-view response into the flat list of entries the viewer shows, and
 * maps entry positions to slide groups. The raw list must be stored with setContentsViewerRawData
 * before getViewerData runs, because both lateinit lists throw if read unset. getViewerData builds
 * the list and numbers each entry, and getSlideIndex later matches those numbers against
 * arrayGroupContentsData. A new FragmentViewerRepository is made for each request, so its network
 * check runs again every time.
 */
package kr.co.dalvatix.webnovel.ui.contents.viewer.fragment.model

import android.content.Context

import kr.co.dalvatix.webnovel.data.req.ReqContentsFirstViewData
import kr.co.dalvatix.webnovel.data.view.viewer.ViewerContentsData
import kr.co.dalvatix.webnovel.data.view.viewer.ViewerContentsGroupData
import kr.co.dalvatix.webnovel.data.view.viewer.ViewerRawData
import kr.co.dalvatix.webnovel.manager.BPLogManager
import kr.co.dalvatix.webnovel.ui.contents.viewer.BPViewerDefine
import kr.co.dalvatix.webnovel.util.BPUtil

class FragmentViewerModel(val context: Context) {
    private val tag = this.javaClass.simpleName

    private var bid = 0
    /**
     * Set only by setReqFirstViewData, so getReqFirstViewData throws if that call has not happened
     * first.
     */
    private lateinit var requestFirstViewData: ReqContentsFirstViewData
    private lateinit var arrayViewerRawData: ArrayList<ViewerRawData>
    private lateinit var arrayContentsData: ArrayList<ViewerContentsData>
    /**
     * Read by getSlideIndex; nothing in this class fills it, so callers must assign the groups
     * before asking for a slide index.
     */
    var arrayGroupContentsData = ArrayList<ViewerContentsGroupData>()

    fun setReqFirstViewData(bid: Int) {
        this.bid = bid
        requestFirstViewData = ReqContentsFirstViewData(bid)
    }
    fun getReqFirstViewData() = requestFirstViewData
    fun getFirstViewRepository() : FragmentViewerRepository {
        return FragmentViewerRepository(context)
    }

    fun setContentsViewerRawData(contentsData: ArrayList<ViewerRawData>) {
        arrayViewerRawData = contentsData
    }

    /**
     * Builds the entries, then stamps each with its list position so getSlideIndex can match it
     * against grouped entries, e.g. three entries get indexes 0, 1 and 2.
     */
    fun getViewerData(contentsType: Int, viewerMode: Int) : ArrayList<ViewerContentsData> {
        arrayContentsData = getData(contentsType, viewerMode)

        val dataSize = arrayContentsData.size
        for (i in 0 until dataSize) {
            arrayContentsData[i].index = i
        }

        return arrayContentsData
    }

    /**
     * Raw items whose type is neither "image" nor "text" are dropped, and a contentsType other
     * than 0, 1 or 2 gives an empty list.
     */
    private fun getData(contentsType: Int, viewerMode: Int) : ArrayList<ViewerContentsData> {
        val contentsData = arrayViewerRawData
        val arrayContentsData = ArrayList<ViewerContentsData>()

        val arrayImage = ArrayList<String>()

        when (contentsType) {
            1 -> {
                val dataSize = contentsData.size
                for (i in 0 until dataSize) {
                    val str = BPUtil.getViewerRawDataDec(contentsData[i].data)
                    if (contentsData[i].type == "image") {
                        // in viewer mode 0 images are collected and added as one group
                        if (viewerMode == 0) {
                            // Raw items image, image, text, image give [WEB_VIEW_IMAGE(2 images),
                            // TEXT, WEB_VIEW_IMAGE(1 image)] in mode 0.
                            arrayImage.add(str)
                        } else {
                            arrayContentsData.add(ViewerContentsData(BPViewerDefine.VIEWER_TYPE_IMAGE, str))
                        }

                    } else if (contentsData[i].type == "text") {
                        if (arrayImage.size > 0) {
                            // The images are copied here because arrayImage is cleared on the next
                            // line, which would otherwise empty the group just added.
                            arrayContentsData.add(ViewerContentsData(BPViewerDefine.VIEWER_TYPE_WEB_VIEW_IMAGE, ArrayList(arrayImage)))
                            arrayImage.clear()
                        }
                        arrayContentsData.add(ViewerContentsData(BPViewerDefine.VIEWER_TYPE_TEXT, str))
                    }
                }
                // Images after the last text item are flushed here; no later clear follows, so the
                // list is passed without copying.
                if (arrayImage.size > 0) {
                    arrayContentsData.add(ViewerContentsData(BPViewerDefine.VIEWER_TYPE_WEB_VIEW_IMAGE, arrayImage))
                }
            }
            0, 2 -> {
                val dataSize = contentsData.size
                for (i in 0 until dataSize) {
                    val str = BPUtil.getViewerRawDataDec(contentsData[i].data)
                    BPLogManager.i(tag, "contents Data : $str")
                    if (contentsData[i].type == "image") {
                        arrayContentsData.add(ViewerContentsData(BPViewerDefine.VIEWER_TYPE_IMAGE, str))

                    } else if (contentsData[i].type == "text") {
                        // Each line of a text item becomes its own TEXT entry, so "a\nb" yields
                        // two entries and a blank line yields an empty one.
                        val data = str.split("\n")
                        BPLogManager.i(tag, "arrayContentsData Data : " + data.size)
                        val dSize = data.size
                        for (j in 0 until dSize) {
                            arrayContentsData.add(ViewerContentsData(BPViewerDefine.VIEWER_TYPE_TEXT, data[j]))
                        }
                    }
                }
            }
        }

        return arrayContentsData
    }

    /**
     * With isViewerImage false, the result is the next TEXT entry after curIndex; types [TEXT,
     * IMAGE, IMAGE, TEXT] and curIndex 0 give 3. If no later TEXT exists, or the viewer shows
     * images, or curIndex is the last position, curIndex + 1 is returned even when that is past
     * the end.
     */
    fun getNextContentsIndex(isViewerImage: Boolean, curIndex: Int, arrayContentsData: ArrayList<ViewerContentsData>) : Int {
        val reIndex = curIndex + 1

        if (!isViewerImage && curIndex < (arrayContentsData.size-1)) {
            val indexSize = arrayContentsData.size
            for (i in reIndex until indexSize) {
                if (arrayContentsData[i].type == BPViewerDefine.VIEWER_TYPE_TEXT) {
                    return i
                }
            }
            return reIndex
        }
        return reIndex
    }

    /**
     * Returns a new list holding the same entry objects, so changes to the list do not reach the
     * caller's list, but changes to an entry do.
     */
    fun createContentsDataList(arrayContentsData: ArrayList<ViewerContentsData>) : ArrayList<ViewerContentsData> {
        val createList = ArrayList<ViewerContentsData>()
        createList.addAll(arrayContentsData)

        return createList
    }

    /**
     * Returns the number of the group holding an entry with this index, or the index itself when
     * no group holds it.
     */
    fun getSlideIndex(index: Int) : Int {
        var nowIndex = index
        val listSize = arrayGroupContentsData.size
        for (k in 0 until listSize) {
            val contentSize = arrayGroupContentsData[k].dataList.size
            for (sub in 0 until contentSize) {
                if (arrayGroupContentsData[k].dataList[sub].index == index) {
                    nowIndex = k
                    break
                }
            }
        }

        return nowIndex
    }
}
