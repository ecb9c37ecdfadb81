/*
 * Supplies book cover cells to a section's horizontal list, binding each BookItemData through
 * SectionSuggestionItemViewHolder.verticalDataBind.
 */
package kr.co.dalvatix.webnovel.ui.component.section.suggestion

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kr.co.dalvatix.webnovel.data.result.item.BookItemData
import kr.co.dalvatix.webnovel.databinding.ItemNormalCoverBinding

class SectionSuggestionItemAdapter
    : RecyclerView.Adapter<SectionSuggestionItemViewHolder>() {

    // Stores the caller's list by reference. setBookItemList must run before the adapter is
    // attached, or getItemCount throws on the uninitialized lateinit.
    private lateinit var bookItemList: ArrayList<BookItemData>

    fun setBookItemList(items: ArrayList<BookItemData>) {
        bookItemList = items
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionSuggestionItemViewHolder {
        val binding = ItemNormalCoverBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SectionSuggestionItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SectionSuggestionItemViewHolder, position: Int) {
        // Position maps straight to list index.
        val bookData = bookItemList[position]
        holder.verticalDataBind(bookData)
    }

    override fun getItemCount(): Int {
        return bookItemList.size
    }
}
