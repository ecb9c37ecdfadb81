/*
 * Lists a scroll-mode chapter's ViewerContentsData, one row per entry. Rows of type 1 inflate and
 * bind a text holder; any other type gets an empty View with nothing bound. The list passed in is
 * used as given and never replaced, and getItems exposes it directly.
 */
package kr.co.dalvatix.webnovel.ui.contents.viewer.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import kr.co.dalvatix.webnovel.data.view.viewer.ViewerContentsData
import kr.co.dalvatix.webnovel.databinding.ItemViewerTextBinding
import kr.co.dalvatix.webnovel.ui.contents.viewer.holder.ViewerNoneHolder
import kr.co.dalvatix.webnovel.ui.contents.viewer.holder.ViewerTextHolder

/**
 * 뷰어 Scroll 일 경우 각 텍스트 View 를 처리하는 RecyclerView Adapter
 */
class ViewerTextRecyclerViewAdapter(private val arrayData: ArrayList<ViewerContentsData>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * viewType comes from each item's type through getItemViewType, so only type 1 produces a
     * bound row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            1 -> {
                val binding = ItemViewerTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return ViewerTextHolder(binding)
            }
            else -> {
                val holder = ViewerNoneHolder(View(parent.context))
                return holder
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Re-reads the item type before casting, so the cast holds only while the type-to-holder
        // mapping matches onCreateViewHolder.
        if (getItemViewType(position) == 1) {
            val vh = holder as ViewerTextHolder
            vh.bind(arrayData[position])
        }
    }

    override fun getItemCount(): Int {
        return arrayData.size
    }

    override fun getItemViewType(position: Int): Int {
        return arrayData[position].type
    }

    fun getItems(): ArrayList<ViewerContentsData> {
        return arrayData
    }

    fun getItem(position: Int): ViewerContentsData {
        return arrayData[position]
    }
}
