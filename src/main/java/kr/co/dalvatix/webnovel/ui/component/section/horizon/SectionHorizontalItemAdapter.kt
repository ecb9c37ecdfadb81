/*
 * Feeds a list of BookItemData to the horizontal cover cards. Each created holder inflates
 * ItemHorizontalCoverBinding, and each bind passes the item at that position to
 * horizontalDataBind. The list is kept by reference and has no notify call, so it must be set
 * before the RecyclerView first queries the adapter.
 */
package kr.co.dalvatix.webnovel.ui.component.section.horizon

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kr.co.dalvatix.webnovel.data.result.item.BookItemData
import kr.co.dalvatix.webnovel.databinding.ItemHorizontalCoverBinding

class SectionHorizontalItemAdapter :
    RecyclerView.Adapter<SectionHorizontalItemViewHolder>() {

    private lateinit var bookItemList: ArrayList<BookItemData>

    fun setBookItemList(items: ArrayList<BookItemData>) {
        this.bookItemList = items
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionHorizontalItemViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // attachToParent is false because RecyclerView adds the item view to its parent itself.
        val viewBinding = ItemHorizontalCoverBinding.inflate(layoutInflater, parent, false)

        return SectionHorizontalItemViewHolder(viewBinding)
    }

    override fun onBindViewHolder(holder: SectionHorizontalItemViewHolder, position: Int) {
        val bookItemData = bookItemList[position]
        holder.horizontalDataBind(bookItemData)
    }

    override fun getItemCount(): Int {
        return bookItemList.size
    }
}
