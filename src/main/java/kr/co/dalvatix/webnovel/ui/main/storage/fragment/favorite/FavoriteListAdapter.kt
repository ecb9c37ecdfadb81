/*
 * Lists favorite books using the shared storage row holder, each created in its favorite layout
 * and bound with the FavoriteViewModel. setFavoriteListItemData must run before the RecyclerView
 * lays out, because item count and binding read the lateinit list and view model.
 */
package kr.co.dalvatix.webnovel.ui.main.storage.fragment.favorite

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import kr.co.dalvatix.webnovel.data.result.item.BookItemData
import kr.co.dalvatix.webnovel.databinding.ItemStorageBinding
import kr.co.dalvatix.webnovel.ui.main.storage.fragment.favorite.model.FavoriteViewModel
import kr.co.dalvatix.webnovel.ui.main.storage.fragment.section.SectionStorageItemViewHolder

class FavoriteListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val tag = javaClass.simpleName

    private lateinit var context: Context
    private lateinit var favoriteListItemData: ArrayList<BookItemData>
    private lateinit var viewModel: FavoriteViewModel

    /**
     * The list is kept by reference, so later changes to it reach the screen only after the caller
     * notifies the adapter.
     */
    fun setFavoriteListItemData(
        viewModel: FavoriteViewModel,
        listData: ArrayList<BookItemData>
    ) {
        this.viewModel = viewModel
        this.favoriteListItemData = listData
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Overwritten on every inflation with the parent's context.
        context = parent.context
        val binding = ItemStorageBinding.inflate(LayoutInflater.from(context), parent, false)
        return SectionStorageItemViewHolder(binding).apply {
            favoriteInitView()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SectionStorageItemViewHolder -> {
                // Holders of any other type stay unbound, though this adapter only creates
                // SectionStorageItemViewHolder; the third argument is always false here.
                holder.favoriteBind(viewModel, favoriteListItemData[position],false)
            }
        }
    }

    override fun getItemCount(): Int {
        return favoriteListItemData.size
    }

    /**
     * Calls the holder's clear when its row is handed back for reuse.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        when (holder) {
            is SectionStorageItemViewHolder -> holder.clear()
        }
    }
}
