/*
 * RecyclerView adapter that shows one row per SelectItemData. Each holder gets the shared listener
 * once when it is created, then the item and its position each time it is bound.
 */
package kr.co.dalvatix.webnovel.ui.component.viewer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kr.co.dalvatix.webnovel.data.result.SelectItemData
import kr.co.dalvatix.webnovel.databinding.ViewItemViewerTopListBinding

/**
 * Rows read isSelected and title only when bound, so a change to this list needs a notify call
 * before it appears.
 */
class ViewerTopListAdapter(
    val selectItemList: ArrayList<SelectItemData>,
    private val listener: ViewerTopListSelectListener
) :
    RecyclerView.Adapter<ViewerTopListItemViewHolder>() {

    private val tag = javaClass.simpleName

    /* ============================== RecyclerView Override ============================== */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewerTopListItemViewHolder {
        val itemBinding = ViewItemViewerTopListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        val holder = ViewerTopListItemViewHolder(itemBinding)
        holder.topListItemInitView(listener)
        return holder
    }

    override fun onBindViewHolder(holder: ViewerTopListItemViewHolder, position: Int) {
        // The position bound here is captured by the row's click handler and reported back on tap.
        holder.topListItemDataBind(selectItemList[position], position)
    }

    override fun getItemCount(): Int = selectItemList.size
}
