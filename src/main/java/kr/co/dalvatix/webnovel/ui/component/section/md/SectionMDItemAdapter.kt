/*
 * Supplies book cover rows to an MD section's horizontal list, creating and initializing one
 * SectionMDItemHolder per view type and binding the book at each position.
 */
package kr.co.dalvatix.webnovel.ui.component.section.md

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kr.co.dalvatix.webnovel.data.result.item.BookItemData
import kr.co.dalvatix.webnovel.databinding.ItemResizeCoverBinding

class SectionMDItemAdapter : RecyclerView.Adapter<SectionMDItemHolder>() {

    /**
     * setMDSectionItemList must be called before RecyclerView queries the adapter; otherwise
     * getItemCount throws UninitializedPropertyAccessException.
     */
    private lateinit var mdSectionItemList : ArrayList<BookItemData>

    fun setMDSectionItemList(itemList: ArrayList<BookItemData>) {
        mdSectionItemList = itemList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionMDItemHolder {
        return SectionMDItemHolder(ItemResizeCoverBinding.inflate(LayoutInflater.from(parent.context), parent, false)).apply { initView() }
    }

    override fun onBindViewHolder(holder: SectionMDItemHolder, position: Int) {
        holder.mdSectionItemBind(mdSectionItemList[position])
    }

    /**
     * Using the position as the view type gives every position its own type, so a holder is only
     * reused for the same position.
     */
    override fun getItemViewType(position: Int): Int = position

    override fun getItemCount(): Int = mdSectionItemList.size

    override fun onViewRecycled(holder: SectionMDItemHolder) {
        super.onViewRecycled(holder)
        // Calls the holder's clear every time RecyclerView recycles it.
        holder.clear()
    }
}
