/*
 * Shows the slide viewer one page at a time, where each ViewerContentsGroupData is one page. The
 * group's type picks the holder: 1 gives a text list, 2 gives an image, and any other value gives
 * an empty View. Binding passes the adapter-wide contentsType and the group's dataList to the
 * holder. getItemIndex maps a page back to the source index of its first usable entry, and
 * updateList refills the backing list in place.
 */
package kr.co.dalvatix.webnovel.ui.contents.viewer.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import kr.co.dalvatix.webnovel.data.view.viewer.ViewerContentsGroupData
import kr.co.dalvatix.webnovel.databinding.ItemViewerImageBinding
import kr.co.dalvatix.webnovel.databinding.ItemViewerTextRecyclerViewBinding
import kr.co.dalvatix.webnovel.ui.contents.viewer.holder.ViewerImageHolder
import kr.co.dalvatix.webnovel.ui.contents.viewer.holder.ViewerNoneHolder
import kr.co.dalvatix.webnovel.ui.contents.viewer.holder.ViewerTextRecyclerViewHolder

/**
 * 뷰어 Slide 일 경우 내용을 표시해주는 RecyclerView Adapter
 */
class ViewerSlideAdapter(type: Int, private var arrayData: ArrayList<ViewerContentsGroupData>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set once at construction, and handed to the holder along with the page data on every bind.
     */
    private var contentsType: Int = type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            1 -> {
                val binding = ItemViewerTextRecyclerViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return ViewerTextRecyclerViewHolder(binding)
            }
            2 -> {
                val binding = ItemViewerImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return ViewerImageHolder(binding)
            }
            else -> {
                // Unknown types get a bare View so the position still has a row; nothing is bound
                // to it.
                val holder = ViewerNoneHolder(View(parent.context))
                return holder
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The check uses the item's type, not the holder's class, so each cast holds only while
        // type and holder creation stay in step.
        if (getItemViewType(position) == 2) {
            val vh = holder as ViewerImageHolder
            vh.bind(contentsType, arrayData[position].dataList)
        } else if (getItemViewType(position) == 1) {
            val vh = holder as ViewerTextRecyclerViewHolder
            vh.bind(contentsType, arrayData[position].dataList)
        }
    }

    override fun getItemCount(): Int {
        return arrayData.size
    }

    override fun getItemViewType(position: Int): Int {
        return arrayData[position].type
    }

    /**
     * Returns the backing list itself, so changes made through it alter the adapter's data and
     * still need a notify call to be shown.
     */
    fun getItems(): ArrayList<ViewerContentsGroupData> {
        return arrayData
    }

    fun getItem(position: Int): ViewerContentsGroupData {
        return arrayData[position]
    }

    /**
     * 컨텐츠 데이터 리스트 중 해당 페이지의 첫번째 데이터의 index 값을 리턴
     *
     * @param page 컨텐츠 데이터를 검색 할 페이지 값
     * @return 해당 페이지의 컨텐츠 데이터가 가르키는 원본 페이지 index
     */
    fun getItemIndex(page: Int): Int {
        // Falls back to the page number when no entry qualifies. Entries with index -1 (slices
        // that did not start a paragraph) and blank entries are skipped. For example, indices [-1,
        // 7, 8] give 7.
        var index = page
        val dataList = arrayData[page].dataList

        for (i in 0 until dataList.size) {
            if (dataList[i].index > -1 && dataList[i].data.trim().isNotEmpty()) {
                index = dataList[i].index
                break
            }
        }
        return index
    }

    /**
     * Adapter의 Data 전체를 변경하기 위해 사용한다.
     *
     * @param arrayData 새로운 데이터를 전달한다.
     */
    fun updateList(arrayData: ArrayList<ViewerContentsGroupData>) {
        // Refills the existing list instead of replacing the reference, so a list obtained earlier
        // through getItems sees the new items.
        this.arrayData.clear()
        this.arrayData.addAll(arrayData)
        notifyDataSetChanged()
    }
}
