/*
 * Draws one row of two ranked keywords for the popular-keyword list. Each keyword shows the
 * text_hash string plus the keyword, and a rank-number image. The row index from TempKeywordData
 * sets both ranks: row n shows ranks 2n+1 and 2n+2. The same index also chooses the text colour
 * for the whole row.
 */
package kr.co.dalvatix.webnovel.ui.component.section.search.populate

import androidx.recyclerview.widget.RecyclerView
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.databinding.ItemPopulateKeywordBinding
import kr.co.dalvatix.webnovel.databinding.ViewPopulateKeywordBinding

class SectionPopulateKeywordItemViewHolder(private val viewBinding: ItemPopulateKeywordBinding) :
  RecyclerView.ViewHolder(viewBinding.root) {
  private val TAG = "SectionPopulateKeywordItemViewHolder"
  private val context = viewBinding.root.context
  private val firstKeywordView: ViewPopulateKeywordBinding = viewBinding.viewKeyword01
  private val secondKeywordView: ViewPopulateKeywordBinding = viewBinding.viewKeyword02
  /**
   * Ten images, indexed 0 to 9, allow row indices 0 to 4.
   */
  private val rankImgResources = intArrayOf(
    R.drawable.ic_s_number_01,
    R.drawable.ic_s_number_02,
    R.drawable.ic_s_number_03,
    R.drawable.ic_s_number_04,
    R.drawable.ic_s_number_05,
    R.drawable.ic_s_number_06,
    R.drawable.ic_s_number_07,
    R.drawable.ic_s_number_08,
    R.drawable.ic_s_number_09,
    R.drawable.ic_s_number_10,
  )

  fun bind(item: SectionPopulateKeywordAdapter.TempKeywordData) {
    val firstIndex = item.slicedIndex
    // For row 3: firstIndex * 2 gives image index 6 (ic_s_number_07), and secondIndex is 7
    // (ic_s_number_08).
    val secondIndex = firstIndex * 2 + 1

    // Reads keywordItems[0] and [1], so each row needs two keywords.
    firstKeywordView.txtKeyword.text = context.getString(R.string.text_hash) + item.keywordItems[0]
    firstKeywordView.ivSNumber.setImageResource(rankImgResources[firstIndex * 2])

    secondKeywordView.txtKeyword.text = context.getString(R.string.text_hash) + item.keywordItems[1]
    secondKeywordView.ivSNumber.setImageResource(rankImgResources[secondIndex])

    // Rows 3 and 4 (ranks 7 to 10) use color_btn_03_txt, while rows 0 to 2 (ranks 1 to 6) use
    // color_txt_normal. The else branch resets the colour on recycled views.
    if (firstIndex > 2) {
      firstKeywordView.txtKeyword.setTextColor(context.getColor(R.color.color_btn_03_txt))
      secondKeywordView.txtKeyword.setTextColor(context.getColor(R.color.color_btn_03_txt))
    } else {
      firstKeywordView.txtKeyword.setTextColor(context.getColor(R.color.color_txt_normal))
      secondKeywordView.txtKeyword.setTextColor(context.getColor(R.color.color_txt_normal))
    }
  }

}
