/*
 * Supplies the search home sections from a fixed in-memory list of two entries. Each entry's
 * string key becomes an int view type, the view type chooses which section holder to inflate, and
 * each holder's bind is called when it is shown.
 */
package kr.co.dalvatix.webnovel.ui.search.fragment.home

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import kr.co.dalvatix.webnovel.databinding.LayoutSectionPopulateSearchKeywordBinding
import kr.co.dalvatix.webnovel.databinding.LayoutSectionRecentSearchBinding
import kr.co.dalvatix.webnovel.ui.component.section.search.populate.SectionPopulateKeywordHolder
import kr.co.dalvatix.webnovel.ui.component.section.search.recent.SectionRecentSearchHolder

class SearchHomeRecyclerViewAdapter(): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Each entry carries only a string key, which getSectionType maps to a view type.
     */
    data class tempData(
            val type: String
            )

    /**
     * List order is display order: recent searches come at position 0 and popular keywords at
     * position 1.
     */
    private val tempItems: ArrayList<tempData> = arrayListOf(
            tempData("section_recent_search"),
            tempData("section_populate_keyword")
    )

    companion object {
        const val TYPE_SECTION_RECENT_SEARCH = 0
        const val TYPE_SECTION_POPULATE_KEYWORD = 1
    }

    /**
     * Any string not listed here maps to -1, which onCreateViewHolder treats through its else
     * branch.
     */
    private fun getSectionType(type: String): Int {
        return when(type) {
            "section_recent_search" -> { TYPE_SECTION_RECENT_SEARCH }
            "section_populate_keyword" -> { TYPE_SECTION_POPULATE_KEYWORD }
            else -> { -1 }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_SECTION_POPULATE_KEYWORD -> {
                SectionPopulateKeywordHolder(LayoutSectionPopulateSearchKeywordBinding.inflate(LayoutInflater.from(parent.context), parent, false)).apply {
                    this.initView()
                }
            }

            TYPE_SECTION_RECENT_SEARCH -> {
                SectionRecentSearchHolder(LayoutSectionRecentSearchBinding.inflate(LayoutInflater.from(parent.context), parent, false) ).apply {
                    this.initView()
                }
            }

            else -> {
                // Unknown view types fall back to a recent-search holder without calling initView.
                SectionRecentSearchHolder(LayoutSectionRecentSearchBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holder types other than these two are left unbound.
        when (holder) {
            is SectionRecentSearchHolder -> {
                holder.bind()
            }

            is SectionPopulateKeywordHolder -> {
                holder.bind()
            }
        }
    }

    /**
     * For example, position 1 reads "section_populate_keyword" and returns
     * TYPE_SECTION_POPULATE_KEYWORD, which is 1.
     */
    override fun getItemViewType(position: Int): Int {
        return getSectionType(tempItems[position].type)
    }

    /**
     * This is always 2, because tempItems is never modified.
     */
    override fun getItemCount(): Int {
        return tempItems.size
    }
}
