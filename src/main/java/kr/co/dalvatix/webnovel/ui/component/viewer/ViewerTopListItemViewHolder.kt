/*
 * Row holder that shows a title with its selected state and reports taps by position.
 * topListItemInitView must run before any tap, because both click handlers read the lateinit
 * listener.
 */
package kr.co.dalvatix.webnovel.ui.component.viewer

import androidx.recyclerview.widget.RecyclerView
import kr.co.dalvatix.webnovel.data.result.SelectItemData
import kr.co.dalvatix.webnovel.databinding.ViewItemViewerTopListBinding
import kr.co.dalvatix.webnovel.ui.viewer.model.ViewerChapterItemData

class ViewerTopListItemViewHolder(
    val viewBinding: ViewItemViewerTopListBinding
) : RecyclerView.ViewHolder(viewBinding.root) {

    private val txtTitle = viewBinding.txtChapterTitle
    private lateinit var selectListener: ViewerTopListSelectListener

    fun topListItemInitView(listener: ViewerTopListSelectListener) {
        selectListener = listener
    }

    fun topListItemDataBind(item: SelectItemData, selectPosition: Int) {
        txtTitle.isSelected = item.isSelected
        txtTitle.text = item.title

        viewBinding.root.setOnClickListener {
            // Highlights this row at once, before the listener reacts; other rows keep their state
            // until they are rebound.
            txtTitle.isSelected = true
            selectListener.selectedPosition(selectPosition)
        }
    }

    fun itemDataBind(item: ViewerChapterItemData, selectPosition: Int) {
        txtTitle.isSelected = item.isSelected
        txtTitle.text = item.title

        // Unlike topListItemDataBind, this path leaves the highlight to the next bind.
        viewBinding.root.setOnClickListener {
            selectListener.selectedPosition(selectPosition)
        }
    }
}
