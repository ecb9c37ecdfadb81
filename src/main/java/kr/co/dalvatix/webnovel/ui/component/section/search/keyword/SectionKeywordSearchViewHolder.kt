/*
 * Shows a section title over a group of hashtag chips. The group is rebuilt on each bind: one
 * inflated chip per string, with the text_hash string placed before each keyword. Single selection
 * is then switched on for the group.
 */
package kr.co.dalvatix.webnovel.ui.component.section.search.keyword

import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.ChipGroup
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.databinding.LayoutSectionChipsBinding
import kr.co.dalvatix.webnovel.databinding.ViewKeywordChipBinding

class SectionKeywordSearchViewHolder(private val viewBinding: LayoutSectionChipsBinding) :
  RecyclerView.ViewHolder(viewBinding.root) {

  data class KeywordChipData(val title : String, val chipsData : ArrayList<String>)

  private val TAG = "SectionKeywordHolder"
  private val context = viewBinding.root.context

  private val sectionTitle: AppCompatTextView = viewBinding.txtTitle
  private val chipsGroup: ChipGroup = viewBinding.chipGroup

  fun bind(item: KeywordChipData) {
    sectionTitle.text = item.title
    // Clears chips left from an earlier bind, since recycled holders reuse the same ChipGroup.
    chipsGroup.removeAllViews()

    for (data in item.chipsData) {
      // Each keyword gets its own newly inflated binding, and only its chip view is added to the
      // group.
      val chipViewBinding = ViewKeywordChipBinding.inflate(LayoutInflater.from(context))
      val chip = chipViewBinding.chip

      chip.text = context.getString(R.string.text_hash) + data
      chipsGroup.addView(chip)
    }

    chipsGroup.isSingleSelection = true
  }
}
