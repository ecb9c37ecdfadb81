/*
 * A blank spacer row with no content. bottomInitView gives it the full width and a fixed 56 dp
 * height, converted to pixels because layout params are measured in pixels.
 */
package kr.co.dalvatix.webnovel.ui.component.section.empty

import androidx.recyclerview.widget.RecyclerView
import kr.co.dalvatix.webnovel.databinding.LayoutSectionEmptyBinding
import kr.co.dalvatix.webnovel.util.BPViewUtil

class SectionEmptyViewHolder(val viewBinding: LayoutSectionEmptyBinding) : RecyclerView.ViewHolder(viewBinding.root) {

    fun bottomInitView() {
        val context = viewBinding.root.context
        viewBinding.root.layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            BPViewUtil.getDpToPx(context, 56)
        )
    }

}
