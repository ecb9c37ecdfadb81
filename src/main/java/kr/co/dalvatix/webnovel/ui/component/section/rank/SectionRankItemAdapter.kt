/*
 * Feeds a horizontal RecyclerView with rank cards. The list is sorted when it is set, and each
 * position maps to a view type that fixes the card's left margin once, when the holder is created.
 * Recycled holders drop their pending cover load.
 */
package kr.co.dalvatix.webnovel.ui.component.section.rank

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kr.co.dalvatix.webnovel.data.result.item.BookItemData
import kr.co.dalvatix.webnovel.databinding.ItemRankCardBinding
import kr.co.dalvatix.webnovel.util.java.BPJavaUtil

/**
 * 홈 세션 인기차트 순 가로 리스트
 */
class SectionRankItemAdapter : RecyclerView.Adapter<SectionRankItemViewHolder>() {
    private val tag = javaClass.simpleName
    /**
     * getItemCount throws until setRankItemList has run; SectionRankHolder calls it before
     * attaching the adapter.
     */
    private lateinit var rankItemList : ArrayList<BookItemData>

    fun setRankItemList(rankListData: ArrayList<BookItemData>) {
        val sortRankList = BPJavaUtil.getSortRankBookItemListData(rankListData)
        rankItemList = sortRankList as ArrayList<BookItemData>
    }

    /**
     * Positions 0 to 8 give type 0, position 10 gives type 2, and position 9 and positions 11
     * onward give type 1. For example, position 12 returns 1.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            position < 9 -> 0
            position == 10 -> 2
            else -> 1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionRankItemViewHolder {
        val binding = ItemRankCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val viewHolder = SectionRankItemViewHolder(binding)

        viewHolder.initRankItemView(viewType)

        return viewHolder
    }

    override fun onBindViewHolder(holder: SectionRankItemViewHolder, position: Int) {
        val bookListData = rankItemList[position]
        holder.rankItemBind(bookListData)
    }

    override fun onViewRecycled(holder: SectionRankItemViewHolder) {
        super.onViewRecycled(holder)

        holder.clear()
    }

    override fun getItemCount(): Int {
        return rankItemList.size
    }

}
