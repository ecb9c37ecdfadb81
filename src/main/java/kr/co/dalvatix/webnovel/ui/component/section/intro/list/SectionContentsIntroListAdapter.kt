/*
 * Adapter for a horizontal list of book covers that serves two lists: an author's other works and
 * reader picks. The type stored by setBookItemList decides which init method each new holder gets.
 * Binding is passed on to the holder, and recycling clears the holder's image load.
 */
package kr.co.dalvatix.webnovel.ui.component.section.intro.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kr.co.dalvatix.webnovel.data.result.item.BookItemData
import kr.co.dalvatix.webnovel.databinding.ItemNormalCoverBinding

/**
 * 작가 소개 - 작가의 다른 콘텐츠 / 독자의 선택
 * **/

class SectionContentsIntroListAdapter : RecyclerView.Adapter<SectionContentsIntroListItemViewHolder>() {

    private val tag = javaClass.simpleName
    private var listType: Int = SectionContentsIntroListType.TYPE_OTHER_LIST
    /**
     * lateinit: setBookItemList must run before the adapter is attached, because getItemCount
     * reads this list and throws while it is unset. The setter does not notify the adapter of
     * changes.
     */
    private lateinit var bookItemList: ArrayList<BookItemData>

    fun setBookItemList(type : Int, listData: ArrayList<BookItemData>) {
        listType = type
        bookItemList = listData
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionContentsIntroListItemViewHolder {
        val viewBinding = ItemNormalCoverBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val viewHolder = SectionContentsIntroListItemViewHolder(viewBinding)
        // The type is applied when a holder is created, not when it is bound. A type outside the
        // two constants leaves the layout's default visibilities.
        when(listType) {
            SectionContentsIntroListType.TYPE_OTHER_LIST -> viewHolder.verticalIntroItemInitView()
            SectionContentsIntroListType.TYPE_RECOMMEND_LIST -> viewHolder.verticalIntroRecommendItemInitView()
        }
        return viewHolder
    }

    override fun getItemCount(): Int {
        return bookItemList.size
    }

    override fun onBindViewHolder(holder: SectionContentsIntroListItemViewHolder, position: Int) {
        val model = bookItemList[position]
        holder.verticalIntroItemDataBind(model)

    }

    override fun onViewRecycled(holder: SectionContentsIntroListItemViewHolder) {
        super.onViewRecycled(holder)
        // Clearing cancels any pending cover load, so a reused holder cannot receive a stale
        // image.
        holder.clear()
    }
}
