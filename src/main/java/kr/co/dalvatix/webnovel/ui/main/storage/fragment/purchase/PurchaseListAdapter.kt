/*
 * Displays the purchased-book list in a RecyclerView. The caller hands over a list of
 * BookItemData, every row is a SectionStorageItemViewHolder set up for purchase display, and rows
 * are bound by position and cleared when recycled. The list must be set before the adapter is
 * queried.
 */
package kr.co.dalvatix.webnovel.ui.main.storage.fragment.purchase

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import kr.co.dalvatix.webnovel.data.result.item.BookItemData
import kr.co.dalvatix.webnovel.databinding.ItemStorageBinding
import kr.co.dalvatix.webnovel.ui.main.storage.fragment.section.SectionStorageItemViewHolder

class PurchaseListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val tag = javaClass.simpleName

    private lateinit var context: Context
    /**
     * Holds the caller's list reference, not a copy. It is lateinit, so getItemCount throws if
     * setPurchaseListItemData was never called.
     */
    private lateinit var purchaseListItemData: ArrayList<BookItemData>

    fun setPurchaseListItemData(listData: ArrayList<BookItemData>) {
        purchaseListItemData = listData
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        val binding = ItemStorageBinding.inflate(LayoutInflater.from(context), parent, false)
        return SectionStorageItemViewHolder(binding).apply {
            purchaseInitView()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is SectionStorageItemViewHolder) holder.purchaseBind(purchaseListItemData[position], false)
    }

    override fun getItemCount(): Int = purchaseListItemData.size


    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if(holder is SectionStorageItemViewHolder) holder.clear()
    }
}
