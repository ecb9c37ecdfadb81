/*
 * Feeds a RecyclerView with notice rows, or with one empty-data row when there are no notices.
 * getItemViewType and getItemCount both branch on the list size. onCreateViewHolder picks the
 * holder class from that view type, and onBindViewHolder tells the holders apart by their class.
 */
package kr.co.dalvatix.webnovel.ui.contents.home.section.tab.notice

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.data.result.contents.notice.ContentsNoticeData
import kr.co.dalvatix.webnovel.databinding.ItemNoticeBinding
import kr.co.dalvatix.webnovel.databinding.LayoutSectionEmptyDataBinding
import kr.co.dalvatix.webnovel.ui.component.section.empty.SectionEmptyDataViewHolder
import kr.co.dalvatix.webnovel.util.BPViewUtil

class NoticeListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set from the parent in onCreateViewHolder, which runs before any holder is bound, so
     * onBindViewHolder can read it for the empty message.
     */
    private lateinit var context: Context
    private val tag = javaClass.simpleName

    private var noticeItemList = arrayListOf<ContentsNoticeData>()

    /**
     * Keeps the given list by reference, without copying it or refreshing the view, so the caller
     * must notify the adapter after replacing it.
     */
    fun setContentsNoticeListData(itemList: ArrayList<ContentsNoticeData>) {
        this.noticeItemList = itemList
    }

    /**
     * The holder kind follows viewType, which reflects whether the list is empty.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context

        // An empty list shows a single empty-data row instead of notice items
        return if (viewType == 1) {
            val viewBinding = ItemNoticeBinding.inflate(LayoutInflater.from(context), parent, false)
            val viewHolder = ItemNoticeViewHolder(viewBinding)
            viewHolder.initView()
            viewHolder
        } else {
            val viewBinding = LayoutSectionEmptyDataBinding.inflate(LayoutInflater.from(context), parent, false)
            val viewHolder = SectionEmptyDataViewHolder(viewBinding)
            viewHolder.initView(BPViewUtil.getDpToPx(context, 150))
            viewHolder
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemNoticeViewHolder) {
            holder.bind(noticeItemList[position])
        } else if (holder is SectionEmptyDataViewHolder) {
            val message = context.getString(R.string.txt_notice_empty_data)

            holder.bind(message)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Type 1 means notice rows and 0 means the empty row: with three notices every position is
        // type 1, and with none the single position 0 is type 0.
        return if (noticeItemList.size > 0) 1 else 0
    }

    override fun getItemCount(): Int {
        return if (noticeItemList.size <= 0) {
            1
        } else {
            noticeItemList.size
        }
    }
}
