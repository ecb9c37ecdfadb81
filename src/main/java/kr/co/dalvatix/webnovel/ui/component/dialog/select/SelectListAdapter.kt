/*
 * Adapter that binds each entry of the given item list to a SelectItemHolder and hands every
 * holder the same listener.
 */
package kr.co.dalvatix.webnovel.ui.component.dialog.select

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kr.co.dalvatix.webnovel.data.result.SelectItemData
import kr.co.dalvatix.webnovel.databinding.ItemSortBinding

class SelectListAdapter(
    private val selectItems: ArrayList<SelectItemData>,
    private val callbackListener: BPBottomSelectModalListener
) : RecyclerView.Adapter<SelectItemHolder>() {
    private val tag = SelectListAdapter::class.java.simpleName

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectItemHolder {
        val itemView =
            ItemSortBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val sortItemHolder = SelectItemHolder(itemView)
        // The listener is attached when the holder is created, not on each bind, so recycled
        // holders keep it.
        sortItemHolder.initView(callbackListener)
        return sortItemHolder
    }

    override fun onBindViewHolder(holder: SelectItemHolder, position: Int) {
        // The holder reports this position when tapped, and it indexes this same list.
        holder.bind(selectItems[position], position)
    }

    override fun getItemCount(): Int = selectItems.size
}
