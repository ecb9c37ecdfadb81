/*
 * A placeholder row that shows a message when a section has no data. initView sizes it to the full
 * width and a height given by the caller, and bind sets the text.
 */
package kr.co.dalvatix.webnovel.ui.component.section.empty

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import kr.co.dalvatix.webnovel.databinding.LayoutSectionEmptyDataBinding

class SectionEmptyDataViewHolder(val viewBinding: LayoutSectionEmptyDataBinding) : RecyclerView.ViewHolder(viewBinding.root) {

    private val txtEmptyData: AppCompatTextView = viewBinding.txtEmptyData

    /**
     * viewHeight is in pixels. The new params replace the root's existing ones, including any
     * margins from XML.
     */
    fun initView(viewHeight: Int) {
        viewBinding.root.layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            viewHeight
        )
    }

    fun bind(emptyText: String) {
        txtEmptyData.text = emptyText
    }

}
