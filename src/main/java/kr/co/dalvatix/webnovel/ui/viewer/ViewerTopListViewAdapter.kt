/*
 * Lists ViewerChapterItemData entries in a RecyclerView. Each holder gets the select listener once
 * when it is created, then is rebound to an item and its position whenever it scrolls into view.
 */
package kr.co.dalvatix.webnovel.ui.viewer

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import kr.co.dalvatix.webnovel.databinding.ViewItemViewerTopListBinding
import kr.co.dalvatix.webnovel.ui.component.viewer.ViewerTopListItemViewHolder
import kr.co.dalvatix.webnovel.ui.component.viewer.ViewerTopListSelectListener
import kr.co.dalvatix.webnovel.ui.viewer.model.ViewerChapterItemData

/**
 * topListData is read on every bind and count call, so changes to the list show only after the
 * adapter is notified.
 */
class ViewerTopListViewAdapter(val topListData: ArrayList<ViewerChapterItemData>, selectListener: ViewerTopListSelectListener):
    RecyclerView.Adapter<ViewerTopListItemViewHolder>()
{
    private val listener: ViewerTopListSelectListener = selectListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewerTopListItemViewHolder {
        val viewHolder = ViewerTopListItemViewHolder(ViewItemViewerTopListBinding.inflate(LayoutInflater.from(parent.context),parent, false))
        // The listener is attached here, not in onBindViewHolder, so it is set once per holder
        // rather than on every rebind.
        viewHolder.topListItemInitView(listener)
        return viewHolder
    }

    override fun onBindViewHolder(holder: ViewerTopListItemViewHolder, position: Int) {
        holder.itemDataBind(topListData[position], position)
    }

    override fun getItemCount(): Int {
        return topListData.size
    }
}
