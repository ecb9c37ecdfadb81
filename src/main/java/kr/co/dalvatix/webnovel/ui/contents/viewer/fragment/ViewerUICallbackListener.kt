/*
 * Lets ViewerFunctionHelper hand built slide pages to the UI or ask for a plain adapter refresh.
 */
package kr.co.dalvatix.webnovel.ui.contents.viewer.fragment

import kr.co.dalvatix.webnovel.data.view.viewer.ViewerContentsGroupData

interface ViewerUICallbackListener {
    fun updateSlideAdapter(arrayContentsGroupData: ArrayList<ViewerContentsGroupData>)
    fun viewerAdapterNotifyDataSetChanged()

}
