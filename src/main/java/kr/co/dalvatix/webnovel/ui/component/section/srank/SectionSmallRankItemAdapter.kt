/*
 * Feeds pages of up to three ranked books to SectionSmallRankItemViewHolder, one item per
 * VerticalRankData, using the list given to setVerticalRankData.
 */
package kr.co.dalvatix.webnovel.ui.component.section.srank

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import kr.co.dalvatix.webnovel.data.result.section.rank.VerticalRankData
import kr.co.dalvatix.webnovel.databinding.ItemSmallRankBinding

class SectionSmallRankItemAdapter : RecyclerView.Adapter<SectionSmallRankItemViewHolder>() {
    /**
     * Must be set before the adapter is attached, because getItemCount reads it and reading a
     * lateinit before it is assigned throws.
     */
    private lateinit var verticalRankData: ArrayList<VerticalRankData>


    fun setVerticalRankData(itemList: ArrayList<VerticalRankData>) {
        verticalRankData = itemList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionSmallRankItemViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        val viewBinding = ItemSmallRankBinding.inflate(layoutInflater, parent, false)
        val viewHolder = SectionSmallRankItemViewHolder(viewBinding)
        // FrameLayout params are set before initView because on tablets initView casts the root's
        // layout params to that type.
        viewHolder.itemView.rootView.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        viewHolder.initView()

        return viewHolder
    }

    override fun onBindViewHolder(holder: SectionSmallRankItemViewHolder, position: Int) {
        holder.verticalRankItemBind(verticalRankData[position])
    }

    override fun getItemCount(): Int {
        return verticalRankData.size
    }

}
