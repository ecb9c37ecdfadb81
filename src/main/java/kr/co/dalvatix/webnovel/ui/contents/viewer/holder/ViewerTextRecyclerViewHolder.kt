/*
 * Hosts a nested vertical text list. Each bind creates a fresh ViewerTextRecyclerViewAdapter over
 * the given items and a new LinearLayoutManager.
 */
package kr.co.dalvatix.webnovel.ui.contents.viewer.holder

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import kr.co.dalvatix.webnovel.data.view.viewer.ViewerContentsData
import kr.co.dalvatix.webnovel.databinding.ItemViewerTextRecyclerViewBinding
import kr.co.dalvatix.webnovel.ui.contents.viewer.BPViewerDefine
import kr.co.dalvatix.webnovel.ui.contents.viewer.adapter.ViewerTextRecyclerViewAdapter
import kr.co.dalvatix.webnovel.util.BPViewUtil

class ViewerTextRecyclerViewHolder(viewBinding: ItemViewerTextRecyclerViewBinding) : RecyclerView.ViewHolder(viewBinding.root) {

    val context: Context = viewBinding.root.context

    private val textRecyclerView = viewBinding.textRecyclerView

    fun bind(contentsType:Int , arrayData: ArrayList<ViewerContentsData>) {

        val context = context

        val textAdapter = ViewerTextRecyclerViewAdapter(arrayData)

        // For every content type other than 1, horizontal padding is a percentage of display
        // width. The division happens first in integers: a width of 1080 with padding 5 gives
        // (1080 / 100) * 5 = 50 px on each side. For type 1 the padding is left untouched, so it
        // keeps whatever value it already had.
        if(contentsType!=1) {
            val padding = BPViewerDefine.getViewerPadding(context)
            val cntPadding = (BPViewUtil.getDisplayWidth(context) / 100) * padding
            textRecyclerView.setPadding(cntPadding, 0, cntPadding, 0)
        }

        textRecyclerView.apply {
            adapter = textAdapter

            layoutManager = LinearLayoutManager(context)

            // This tells the nested list that item changes do not alter its own size.
            setHasFixedSize(true)

        }

    }

}
