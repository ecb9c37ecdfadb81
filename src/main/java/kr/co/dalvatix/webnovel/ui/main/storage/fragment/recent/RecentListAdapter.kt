/*
 * Feeds a RecyclerView with the recent-books list. Each row is an ItemStorageBinding wrapped in a
 * SectionStorageItemViewHolder, which is set up once with recentInitView, filled with recentBind
 * on each bind and cleared with clear when recycled. The list must be assigned before the
 * RecyclerView asks for the item count.
 */
package kr.co.dalvatix.webnovel.ui.main.storage.fragment.recent

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import kr.co.dalvatix.webnovel.data.result.item.BookItemData
import kr.co.dalvatix.webnovel.databinding.ItemStorageBinding
import kr.co.dalvatix.webnovel.ui.main.storage.fragment.section.SectionStorageItemViewHolder

class RecentListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val tag: String = this.javaClass.simpleName
    /**
     * Taken from the parent in onCreateViewHolder, so it is set only once a holder has been
     * created.
     */
    private lateinit var context: Context

    /**
     * Must be assigned before getItemCount runs, since reading an unassigned lateinit throws. The
     * adapter reads this list directly, so the owner must notify the adapter after changing it.
     */
    lateinit var recentListItemData: ArrayList<BookItemData>

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context

        val binding: ItemStorageBinding = ItemStorageBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )

        val sectionStorageItemViewHolder = SectionStorageItemViewHolder(binding)
        sectionStorageItemViewHolder.recentInitView()

        return sectionStorageItemViewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        try {
            if (holder is SectionStorageItemViewHolder) {
                // Every holder made by onCreateViewHolder passes this check, so each row is bound
                // with the item at its position.
                holder.recentBind(recentListItemData[position], false)
            }
        } catch (e: Exception) {
        }
    }

    override fun getItemCount(): Int {
        return recentListItemData.size
    }

    public override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)

        if (holder is SectionStorageItemViewHolder) {
            // Paired with recentBind: each recycled holder is cleared before it can be bound
            // again.
            holder.clear()
        }
    }
}
