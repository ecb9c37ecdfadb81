/*
 * Shows a genre page as a list of mixed sections, where each item's type string decides both its
 * layout and how it is bound. getItemViewType maps the string to an int through
 * getGenreListSectionType. onCreateViewHolder turns that int into one of six holder classes and
 * runs a per-type init call. onBindViewHolder switches on the holder class, and where one class
 * serves several types it checks the type string again. setGenreListItemData must run before the
 * RecyclerView asks for items, and list-item holders are cleared when they are recycled.
 */
package kr.co.dalvatix.webnovel.ui.main.contents.fragment.genre

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import kr.co.dalvatix.webnovel.data.result.genre.GenreHomeListItemData
import kr.co.dalvatix.webnovel.databinding.ItemGenreBinding
import kr.co.dalvatix.webnovel.databinding.LayoutSectionCompleteBinding
import kr.co.dalvatix.webnovel.databinding.LayoutSectionEmptyDataBinding
import kr.co.dalvatix.webnovel.databinding.LayoutSectionFreeBinding
import kr.co.dalvatix.webnovel.databinding.LayoutSectionMdBinding
import kr.co.dalvatix.webnovel.manager.BPLogManager
import kr.co.dalvatix.webnovel.ui.component.section.empty.SectionEmptyDataViewHolder
import kr.co.dalvatix.webnovel.ui.component.section.free.SectionFreedomMDHolder
import kr.co.dalvatix.webnovel.ui.component.section.list.SectionListItemViewHolder
import kr.co.dalvatix.webnovel.ui.component.section.md.SectionMDHolder
import kr.co.dalvatix.webnovel.ui.component.section.title.SectionCompleteTitleHolder
import kr.co.dalvatix.webnovel.ui.main.contents.fragment.genre.model.GenreViewModel
import kr.co.dalvatix.webnovel.util.BPViewUtil

class GenreRecyclerViewAdapter(val viewModel: GenreViewModel) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the list passed in by reference. getItemCount, getItemViewType and onBindViewHolder
     * all index into it, so its size and type strings must match what the RecyclerView was last
     * told.
     */
    private lateinit var genreListData: ArrayList<GenreHomeListItemData>
    private val tag = javaClass.simpleName

    fun setGenreListItemData(itemList: ArrayList<GenreHomeListItemData>) {
        this.genreListData = itemList
    }

    // maps a section type key to its view type; unknown keys get the empty view (18)
    private fun getGenreListSectionType(type: String): Int {
        // For example, "epub_list_item" returns 7, which becomes a SectionListItemViewHolder with
        // the epub init. A key such as "genre_item" falls through to 18.
        when (type) {
            "genre_list_md" -> return 0
            "genre_list_complete_title" -> return 1
            "genre_list_sort_title" -> return 2
            "genre_list_item" -> return 3
            "29_plus_list_item" -> return 4
            "freedom_list_item" -> return 5
            "ranking_list_item" -> return 6
            "epub_list_item" -> return 7
            "comic_list_item" -> return 8
            "genre_freedom_list_md" -> return 9
        }
        return 18
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Holders are created per view type, not per position. The init call here sets up the
        // layout once, and onBindViewHolder fills in the data each time the holder is reused.
        val holder = when (viewType) {
            // Types 1 and 2 build the same holder from the same layout. They differ only at bind
            // time, through the boolean passed to completeSectionTitleBind.
            1 -> {
                val binding = LayoutSectionCompleteBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                SectionCompleteTitleHolder(viewModel, binding).apply {
                    initRankView()
                }
            }
            2 -> {
                val binding = LayoutSectionCompleteBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                SectionCompleteTitleHolder(viewModel, binding).apply {
                    initRankView()
                }
            }
            // Types 3 to 8 all inflate ItemGenreBinding; at creation only the init method called
            // here differs between them.
            3 -> {
                val binding =
                    ItemGenreBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SectionListItemViewHolder(
                    binding
                ).apply {
                    initGenreListItemInitView()
                }
            }
            4 -> {
                val binding =
                    ItemGenreBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SectionListItemViewHolder(
                    binding
                ).apply {
                    init29plusListItemInitView()
                }
            }
            5 -> {
                val binding =
                    ItemGenreBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SectionListItemViewHolder(
                    binding
                ).apply {
                    initFreedomListItemInitView()
                }
            }
            6 -> {
                val binding =
                    ItemGenreBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SectionListItemViewHolder(
                    binding
                ).apply {
                    initRankingListItemInitView()
                }
            }
            7 -> {
                val binding =
                    ItemGenreBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SectionListItemViewHolder(
                    binding
                ).apply {
                    initEpubListItemInitView()
                }
            }
            8 -> {
                val binding =
                    ItemGenreBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SectionListItemViewHolder(
                    binding
                ).apply {
                    initComicListItemInitView()
                }
            }
            9 -> {
                val binding = LayoutSectionFreeBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                SectionFreedomMDHolder(binding).apply {
                    initView()
                }
            }
            0 -> {
                val binding =
                    LayoutSectionMdBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SectionMDHolder(binding).apply {
                    initView()
                }
            }
            else -> {
                // Type 18, and any other int not matched above, gets a fixed 150 dp empty-data
                // view. onBindViewHolder never binds it, because it has no branch for
                // SectionEmptyDataViewHolder.
                val binding = LayoutSectionEmptyDataBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                SectionEmptyDataViewHolder(binding).apply {
                    initView(BPViewUtil.getDpToPx(parent.context, 150))
                }
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each branch below reads one nullable field of the item with !!. An item must therefore
        // carry the field its type needs (mdSection, mdFreeMDSectionData, selBoxData or
        // genreListItemData), or a NullPointerException is thrown.
        val itemData = genreListData[position]
        BPLogManager.e(tag, "genre list section type : ${itemData.type}")
        when (holder) {
            is SectionMDHolder -> {
                holder.genreListMDSectionBind(itemData.mdSection!!)
            }
            is SectionFreedomMDHolder -> {
                holder.mdFreeSectionBind(itemData.mdFreeMDSectionData!!)
            }
            is SectionCompleteTitleHolder -> {
                // Both title types reach this holder, so the string is checked again: the complete
                // title passes true and the sort title passes false.
                when (itemData.type) {
                    "genre_list_complete_title" -> {
                        holder.completeSectionTitleBind(itemData.selBoxData!!, true)
                    }
                    "genre_list_sort_title" -> {
                        holder.completeSectionTitleBind(itemData.selBoxData!!, false)
                    }
                }
            }
            is SectionListItemViewHolder -> {
                // One holder class serves six type strings, so the string picks the bind method.
                // It agrees with the init done in onCreateViewHolder, because both were derived
                // from the same string.
                when (itemData.type) {
                    "29_plus_list_item" -> {
                        holder.adultPlusListItemDataBind(itemData.genreListItemData!!)
                    }
                    "ranking_list_item" -> {
                        // Only ranking items receive the position; for example, the item at index
                        // 3 is bound with 3.
                        holder.rankingListItemDataBind(
                            itemData.genreListItemData!!,
                            position
                        )
                    }
                    "genre_list_item" -> {
                        holder.genreListItemDataBind(itemData.genreListItemData!!)
                    }
                    "comic_list_item" -> {
                        holder.comicListItemDataBind(itemData.genreListItemData!!)
                    }
                    "epub_list_item" -> {
                        holder.epubListItemDataBind(itemData.genreListItemData!!)
                    }
                    "freedom_list_item" -> {
                        holder.freedomListItemDataBind(itemData.genreListItemData!!)
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return genreListData.size
    }

    override fun getItemViewType(position: Int): Int {
        // Recomputed on every call from the current list, so changing the type string at a
        // position changes which holder gets created for it.
        val genreListSectionType = getGenreListSectionType(genreListData[position].type)

        return genreListSectionType
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        // Only SectionListItemViewHolder has clear() called; other holders keep their content
        // until they are bound again.
        when (holder) {
            is SectionListItemViewHolder -> {
                holder.clear()
            }
        }
    }
}
