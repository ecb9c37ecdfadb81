/*
 * Holds one keyword chip and keeps its text view and right-side button. bind logs the keyword at
 * error level and shows it as the chip text.
 */
package kr.co.dalvatix.webnovel.ui.component.section.search.recent

import androidx.recyclerview.widget.RecyclerView
import kr.co.dalvatix.webnovel.databinding.ItemRoundSearchBinding
import kr.co.dalvatix.webnovel.manager.BPLogManager

internal class SectionRecentSearchItemViewHolder(private val viewBinding: ItemRoundSearchBinding) :
    RecyclerView.ViewHolder(viewBinding.root) {
    private val TAG = "SectionRecentSearchItemViewHolder"

    private val txtSearchKeyword = viewBinding.txtKeyword
    private val btnDelete = viewBinding.btnRight


    fun bind(item: String) {
        BPLogManager.e(TAG,"item : $item")
        txtSearchKeyword.text = item
    }

}
