/*
 * Shows a work's summary text with a more button that toggles the text between a fixed 80dp height
 * and its full height. The button's selected flag records whether the text is expanded, and the
 * chevron icon follows that flag.
 */
package kr.co.dalvatix.webnovel.ui.component.section.intro.summary

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.databinding.LayoutSectionContentsSummaryBinding
import kr.co.dalvatix.webnovel.util.BPViewUtil

/**
 * 작품 줄거리 뷰 <br>
 */
class SectionSummaryHolder(val viewBinding: LayoutSectionContentsSummaryBinding) : RecyclerView.ViewHolder(viewBinding.root) {

    /* Context Object */
    private val context = viewBinding.root.context
    /* 더보기 최소 높이 */
    private val summaryMinHeight = BPViewUtil.getDpToPx(context, 80)
    /* 줄거리 View Object */
    private val txtSummary = viewBinding.txtSummary
    /* 더 보기 버튼 View Object */
    private val btnMore = viewBinding.btnMore
    /* 더 보기 아이콘 View Object */
    private val ivMore = viewBinding.ivMore

    /**
     * 데이터 바인딩
     */
    fun bind(data: String) {
        txtSummary.text = data

        btnMore.setOnClickListener {
            // Unselected means collapsed, so this tap expands the text: wrap content lets it take
            // its full height.
            if (!it.isSelected) {
                txtSummary.layoutParams = LinearLayoutCompat.LayoutParams(
                    LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                    LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                )

                ivMore.setImageResource(R.drawable.ic_chevron_up)
            } else {
                // Selected means expanded, so this tap collapses the text back to the 80dp
                // minimum, converted to pixels.
                txtSummary.layoutParams = LinearLayoutCompat.LayoutParams(
                    LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                    summaryMinHeight
                )

                ivMore.setImageResource(R.drawable.ic_chevron_down)
            }

            // The flag flips only after the layout is set, so the check above reads the state from
            // before this tap.
            it.isSelected = !it.isSelected
        }
    }
}
