/*
 * Feeds the keyword list to SectionKeywordItemHolder rows, inflating one round keyword layout per
 * row and binding the item at each position.
 */
package kr.co.dalvatix.webnovel.ui.component.section.keyword

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kr.co.dalvatix.webnovel.data.result.item.KeywordItemData
import kr.co.dalvatix.webnovel.databinding.ItemRoundKeywordBinding

class SectionKeywordItemAdapter(itemList: ArrayList<KeywordItemData>) : RecyclerView.Adapter<SectionKeywordItemHolder>() {

    /**
     * The list passed in is kept as is, not copied.
     */
    private val items = itemList

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionKeywordItemHolder {
        // attachToRoot is false because RecyclerView adds the inflated view to the parent itself.
        return SectionKeywordItemHolder(ItemRoundKeywordBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false))
    }

    override fun onBindViewHolder(holder: SectionKeywordItemHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount() = items.size
}
