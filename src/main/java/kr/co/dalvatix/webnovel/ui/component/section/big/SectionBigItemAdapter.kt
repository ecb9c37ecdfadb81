/*
 * Feeds the big-cover strip of SectionBigHolder. It holds a list of BookItemData and passes each
 * position to SectionBigItemViewHolder.verticalDataBind. setBookItemList must be called before the
 * RecyclerView asks for the item count, because the list is lateinit.
 */
package kr.co.dalvatix.webnovel.ui.component.section.big

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kr.co.dalvatix.webnovel.data.result.item.BookItemData
import kr.co.dalvatix.webnovel.databinding.ItemBigCoverBinding

class SectionBigItemAdapter : RecyclerView.Adapter<SectionBigItemViewHolder>() {
    
    /**
     * Read by getItemCount. Accessing it before setBookItemList throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var bookItemList: ArrayList<BookItemData>

    fun setBookItemList(items: ArrayList<BookItemData>) {
        // Keeps the caller's list object and sends no change notification.
        bookItemList = items
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionBigItemViewHolder {
        return SectionBigItemViewHolder(ItemBigCoverBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: SectionBigItemViewHolder, position: Int) {
        holder.verticalDataBind(bookItemList[position])
    }

    override fun getItemCount(): Int {
        return bookItemList.size
    }

    override fun onViewRecycled(holder: SectionBigItemViewHolder) {
        super.onViewRecycled(holder)
    }

    /**
     * Each position gets its own view type, so a holder is reused only for the same position.
     * onCreateViewHolder ignores the type.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

}
