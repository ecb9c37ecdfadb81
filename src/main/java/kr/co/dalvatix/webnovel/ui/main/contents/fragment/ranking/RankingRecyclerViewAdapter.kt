/*
 * Shows a ranking list in a RecyclerView. Each RankingListItemData row's type string is turned
 * into a view type, and that type picks one of three holder kinds when a holder is created.
 * Binding then fills a title holder from selBoxData or a list item holder from
 * rankingListItemData. The list must be set through setRankingListItemData before the RecyclerView
 * asks for a count or a type, because the backing field is lateinit. The view model from the
 * constructor is passed only to the complete title holder.
 */
package kr.co.dalvatix.webnovel.ui.main.contents.fragment.ranking

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import kr.co.dalvatix.webnovel.data.result.ranking.RankingListItemData
import kr.co.dalvatix.webnovel.databinding.ItemGenreBinding
import kr.co.dalvatix.webnovel.databinding.LayoutSectionCompleteBinding
import kr.co.dalvatix.webnovel.databinding.LayoutSectionEmptyDataBinding
import kr.co.dalvatix.webnovel.manager.BPLogManager
import kr.co.dalvatix.webnovel.ui.component.section.empty.SectionEmptyDataViewHolder
import kr.co.dalvatix.webnovel.ui.component.section.list.SectionListItemViewHolder
import kr.co.dalvatix.webnovel.ui.component.section.title.SectionCompleteTitleHolder
import kr.co.dalvatix.webnovel.ui.main.contents.fragment.ranking.model.RankingViewModel
import kr.co.dalvatix.webnovel.util.BPViewUtil

class RankingRecyclerViewAdapter(val viewModel : RankingViewModel) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val TAG = javaClass.simpleName

    /**
     * Holds the caller's list by reference. getItemCount, getItemViewType and onBindViewHolder all
     * read it, so any read before the first set throws UninitializedPropertyAccessException.
     */
    private lateinit var rankingListData : ArrayList<RankingListItemData>

    /**
     * Only swaps the reference and makes no notify call, so a visible change needs one from the
     * caller.
     */
    fun setRankingListItemData(itemList : ArrayList<RankingListItemData>) {
        rankingListData = itemList
    }

    // Maps a section type string to a view type: 1 = complete title, 6 = ranking item, others fall back to the empty view
    private fun getGenreListSectionType(sectionType : String?) : Int {
        // For example, "genre_list_md" yields 0, which onCreateViewHolder has no branch for, so
        // such a row is also drawn with the empty view; a null type takes the else branch and
        // yields 18.
        return when(sectionType) {
            "genre_list_md"
            -> 0

            "genre_list_complete_title"
            -> 1

            "ranking_list_item"
            -> 6

            else
            -> 18
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Each holder runs its init method once here, not on every bind, so per-row setup belongs
        // in onBindViewHolder.
        val viewHolder =  when(viewType) {
            1
            -> {
                val view = LayoutSectionCompleteBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SectionCompleteTitleHolder(viewModel, view).apply {
                    initRankView()
                }
            }
            6
            -> {
                val view = ItemGenreBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SectionListItemViewHolder(view).apply {
                    initRankingListItemInitView()
                }
            }

            else
            -> {
                val view = LayoutSectionEmptyDataBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                // The empty view's height is 150 dp converted to pixels for the parent's display
                // density.
                val defaultHeight = BPViewUtil.getDpToPx(parent.context, 150)
                SectionEmptyDataViewHolder(view).apply {
                    initView(defaultHeight)
                }
            }
        }

        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder kind was chosen by getItemViewType for this same row, so it tells which
        // nullable field of the row is needed.
        val sectionData = rankingListData[position]

        BPLogManager.e(TAG, "ranking list section type : ${sectionData.type}")

        if (holder is SectionCompleteTitleHolder) {
            // Precondition: title rows carry selBoxData and item rows carry rankingListItemData,
            // otherwise the !! throws; empty-data holders get nothing bound.
            holder.completeSectionTitleBind(sectionData.selBoxData!!, true)
        }
        else if (holder is SectionListItemViewHolder) {
            holder.rankingListItemDataBind(sectionData.rankingListItemData!!, position)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return getGenreListSectionType(rankingListData[position].type)
    }

    override fun getItemCount(): Int = rankingListData.size

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)

        // Only list item holders are cleared when detached for reuse, so old item content is gone
        // before another row binds into them.
        if (holder is SectionListItemViewHolder) {
            holder.clear()
        }
    }
}
