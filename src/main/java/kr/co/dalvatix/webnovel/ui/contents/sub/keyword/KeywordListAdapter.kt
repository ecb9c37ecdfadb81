/*
 * Feeds the keyword list screen from a fixed in-memory list built when the adapter is created: one
 * "title" row, then "item" rows that each carry a cover image URL. getItemViewType turns each
 * row's type string into a view-type constant through getSectionType. onCreateViewHolder creates
 * the matching holder for that constant. onBindViewHolder then picks what to bind by the holder's
 * class rather than by view type. The list is never changed after init, so getItemCount stays
 * constant.
 */
package kr.co.dalvatix.webnovel.ui.contents.sub.keyword

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kr.co.dalvatix.webnovel.databinding.ItemGenreBinding
import kr.co.dalvatix.webnovel.databinding.LayoutSectionCompleteBinding
import kr.co.dalvatix.webnovel.databinding.LayoutSectionEmptyDataBinding
import kr.co.dalvatix.webnovel.ui.component.section.empty.SectionEmptyDataViewHolder
import kr.co.dalvatix.webnovel.ui.component.section.list.SectionListItemViewHolder
import kr.co.dalvatix.webnovel.ui.component.section.title.SectionCompleteTitleHolder

class KeywordListAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Values returned by getItemViewType; -1 marks any row whose type string is not recognised.
     */
    companion object KeywordListSection {
        const val TYPE_SECTION_TITLE = 0
        const val TYPE_SECTION_ITEM = 1
        const val TYPE_SECTION_EMPTY = -1
    }

    /**
     * type picks the row's layout. item is the text handed to the item holder's bind, which is a
     * URL for item rows and empty for the title row.
     */
    data class KeywordListData(
        val type: String,
        val item: String
    )

    /**
     * Set from the parent on each onCreateViewHolder call. Being lateinit, it throws if read
     * before the first holder is created.
     */
    private lateinit var context: Context
    private val keywordListItems: ArrayList<KeywordListData>
    /**
     * List order is display order: index 0 is the title row, and each later index is one cover
     * row.
     */
    init {
        keywordListItems = ArrayList<KeywordListData>()
        keywordListItems.add(KeywordListData("title", ""))
            keywordListItems.add(
                KeywordListData(
                    "item",
                    "https://image.cover-host.example/toon/t_cover.php?bid=7012820&ut=0111"
                )
            )
            keywordListItems.add(
                KeywordListData("item", "https://image.cover-host.example/toon/t_cover.php?bid=7014563&ut=1214")
            )
            keywordListItems.add(
                KeywordListData("item", "https://image.cover-host.example/toon/t_cover.php?bid=7013053&ut=1215")
            )
            keywordListItems.add(
                KeywordListData("item", "https://image.cover-host.example/toon/t_cover.php?bid=7014346&ut=0116")
            )
            keywordListItems.add(
                KeywordListData("item", "https://image.cover-host.example/toon/t_cover.php?bid=7014619&ut=0208")
            )
            keywordListItems.add(
                KeywordListData("item", "https://image.cover-host.example/toon/t_cover.php?bid=7015231&ut=0831")
            )
            keywordListItems.add(
                KeywordListData("item", "https://image.cover-host.example/toon/t_cover.php?bid=7015236&ut=1116")
            )
            keywordListItems.add(
                KeywordListData("item", "https://image.cover-host.example/toon/t_cover.php?bid=7013007&ut=1030")
            )
            keywordListItems.add(
                KeywordListData("item", "https://image.cover-host.example/toon/t_cover.php?bid=7015998&ut=0115")
            )
            keywordListItems.add(
                KeywordListData("item", "https://image.cover-host.example/toon/t_cover.php?bid=7015612&ut=0728")
            )
            keywordListItems.add(
                KeywordListData("item", "https://image.cover-host.example/toon/t_cover.php?bid=7016345&ut=0216")
            )
            keywordListItems.add(
                KeywordListData("item", "https://image.cover-host.example/toon/t_cover.php?bid=7016520&ut=0208")
            )
            keywordListItems.add(
                KeywordListData("item", "https://image.cover-host.example/toon/t_cover.php?bid=7013007&ut=1030")
            )
    }

    private val TAG = this::class.java.simpleName

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // The context is saved before use so the empty holder below can be inflated with it.
        context = parent.context
        // Inflated on every call so it is ready as the fallback for both an unknown view type and
        // an empty list.
        val emptyViewHolder = SectionEmptyDataViewHolder(
            LayoutSectionEmptyDataBinding.inflate(
                LayoutInflater.from(context),
                parent, false
            )
        )

        // With an empty list, the empty-data holder is returned whatever viewType was requested.
        if (keywordListItems.size > 0) {
            return when (viewType) {
                TYPE_SECTION_TITLE -> {
                    SectionCompleteTitleHolder(
                        null,
                        LayoutSectionCompleteBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                        )
                    ).also {
                        // One-time setup runs here at creation, so recycled holders do not repeat
                        // it on each bind.
                        it.initSearchResultView()
                    }
                }

                TYPE_SECTION_ITEM -> {
                    SectionListItemViewHolder(
                        ItemGenreBinding.inflate(
                            LayoutInflater.from(parent.context), parent, false
                        )
                    ).also {
                        it.initSearchResultView()
                    }
                }

                else -> {
                    // Reached for TYPE_SECTION_EMPTY and for any other view type that is not
                    // handled above.
                    emptyViewHolder
                }
            }
        } else {
            return emptyViewHolder
        }
    }

    override fun getItemCount(): Int {
        return keywordListItems.size
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The empty-data holder matches neither branch, so binding it does nothing.
        when (holder) {
            is SectionCompleteTitleHolder -> {
                // The title row binds without reading any list data.
                holder.searchResultBind()
            }

            is SectionListItemViewHolder -> {
                // The title row sits inside the list itself, so position indexes the list directly
                // with no offset. For example, position 1 binds the first cover URL.
                holder.bind(keywordListItems[position].item)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Called by RecyclerView before it creates a holder for a position. For example, position
        // 0 has type "title" and maps to 0.
        return getSectionType(keywordListItems[position].type)
    }


    /**
     * 피드 타입 값
     * @param type : String
     * @return  TYPE_SECTION_TITLE = feed 타입 = "title"
     * @return  TYPE_SECTION_ITEM = feed 타입 = "item"
     * @return  TYPE_SECTION_EMPTY = 기타
     */

    private fun getSectionType(type: String): Int {
        // The match is exact and case-sensitive, so "Item" or "" maps to TYPE_SECTION_EMPTY.
        return when (type) {
            "title" -> TYPE_SECTION_TITLE
            "item" -> TYPE_SECTION_ITEM
            else -> TYPE_SECTION_EMPTY
        }
    }

}
