/*
 * RecyclerView adapter for the scroll viewer that maps each ViewerContentsData to a holder by the
 * item's type. getItemViewType returns that type, and onCreateViewHolder turns it into a matching
 * holder. onBindViewHolder then dispatches on the holder's class to pass the item, or part of it.
 * The list given to the constructor is held by reference, and updateList refills it in place.
 */
package kr.co.dalvatix.webnovel.ui.contents.viewer.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import kr.co.dalvatix.webnovel.data.view.viewer.ViewerContentsData
import kr.co.dalvatix.webnovel.databinding.ItemViewerEmptyBinding
import kr.co.dalvatix.webnovel.databinding.ItemViewerImageBinding
import kr.co.dalvatix.webnovel.databinding.ItemViewerTextBinding
import kr.co.dalvatix.webnovel.databinding.ItemViewerWebViewBinding
import kr.co.dalvatix.webnovel.ui.contents.viewer.BPViewerDefine
import kr.co.dalvatix.webnovel.ui.contents.viewer.holder.ViewerEmptyHolder
import kr.co.dalvatix.webnovel.ui.contents.viewer.holder.ViewerImageHolder
import kr.co.dalvatix.webnovel.ui.contents.viewer.holder.ViewerNoneHolder
import kr.co.dalvatix.webnovel.ui.contents.viewer.holder.ViewerTextHolder
import kr.co.dalvatix.webnovel.ui.contents.viewer.holder.ViewerWebViewHolder

/**
 * 뷰어 Scroll 일 경우 내용을 한 줄(항목)씩 표시해주는 RecyclerView Adapter
 */
class ViewerScrollAdapter(type: Int, private var arrayData: ArrayList<ViewerContentsData>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set once from the constructor and handed only to image holders, which bind with it alongside
     * the item.
     */
    private var contentsType: Int = type

    /**
     * The item's type picks the holder (BPViewerDefine.VIEWER_TYPE_*). Any other type gets an empty
     * placeholder View.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // For example, an item whose type is VIEWER_TYPE_IMAGE arrives here as viewType and gets a
        // ViewerImageHolder.
        return when (viewType) {
            BPViewerDefine.VIEWER_TYPE_EMPTY -> ViewerEmptyHolder(ItemViewerEmptyBinding.inflate(inflater, parent, false))
            BPViewerDefine.VIEWER_TYPE_TEXT -> ViewerTextHolder(ItemViewerTextBinding.inflate(inflater, parent, false))
            BPViewerDefine.VIEWER_TYPE_IMAGE -> ViewerImageHolder(ItemViewerImageBinding.inflate(inflater, parent, false))
            BPViewerDefine.VIEWER_TYPE_WEB_VIEW_IMAGE -> ViewerWebViewHolder(ItemViewerWebViewBinding.inflate(inflater, parent, false))
            else -> ViewerNoneHolder(View(parent.context))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = arrayData[position]
        // Each holder kind takes different input. Empty holders get item.data, text holders the
        // whole item, image holders the contents type plus the item, and web-view holders
        // item.dataList. ViewerNoneHolder matches no branch and is never bound.
        when (holder) {
            is ViewerEmptyHolder -> holder.bind(item.data)
            is ViewerTextHolder -> holder.bind(item)
            is ViewerImageHolder -> holder.bind(contentsType, item)
            is ViewerWebViewHolder -> holder.bind(item.dataList)
        }
    }

    override fun getItemCount(): Int {
        return arrayData.size
    }

    override fun getItemViewType(position: Int): Int {
        // This value must match the BPViewerDefine constants that onCreateViewHolder checks,
        // because RecyclerView passes it there as viewType.
        return arrayData[position].type
    }

    /**
     * Adapter의 Data 전체를 변경하기 위해 사용한다.
     *
     * @param arrayData 새로운 데이터를 전달한다.
     */
    fun updateList(arrayData: ArrayList<ViewerContentsData>) {
        // Copies into the existing list instead of replacing it, as ViewerSlideAdapter does.
        this.arrayData.clear()
        // The constructor's list is the one cleared and refilled, so a caller still holding that
        // list sees the new contents too.
        this.arrayData.addAll(arrayData)
        notifyDataSetChanged()
    }
}
