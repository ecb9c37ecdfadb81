/*
 * Feeds a RecyclerView with chapter rows, all inflated from one item layout. Each item's ct_type
 * string is mapped to a view type, which onCreateViewHolder uses to pick an init routine, and
 * onBindViewHolder reads the same string again to pick the matching bind routine. Because the list
 * and view model are lateinit, setChapterListItemData must run before the adapter is attached or
 * counted.
 */
package kr.co.dalvatix.webnovel.ui.contents.home.section.tab.episode

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import kr.co.dalvatix.webnovel.data.result.item.ChapterListItemData
import kr.co.dalvatix.webnovel.databinding.ItemEpisodeListBinding
import kr.co.dalvatix.webnovel.ui.contents.home.section.tab.episode.model.EpisodeListViewModel

class EpisodeListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    /**
     * Holds the caller's list by reference, so the caller's later edits to it are what the adapter
     * shows.
     */
    private lateinit var episodeListData: ArrayList<ChapterListItemData>
    private lateinit var viewModel: EpisodeListViewModel

    private val tag: String = javaClass.simpleName

    fun setChapterListItemData(viewModel: EpisodeListViewModel, itemList: ArrayList<ChapterListItemData>){
        this.viewModel = viewModel
        this.episodeListData = itemList

    }

    val chapterListItemData: ArrayList<ChapterListItemData> get() {
        return episodeListData
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemEpisodeListBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return EpisodeListItemViewHolder(binding).apply {
            // Type -1, from an unrecognised ct_type, yields a holder with no init routine applied.
            when (viewType) {
                0 -> initNovelView()
                1 -> initToonView()
                2 -> initEpubView()
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with((holder as EpisodeListItemViewHolder)) {
            episodeListData[position].run {
                // Any other ct_type value binds nothing to the holder.
                when (this.ct_type) {
                    "novel" -> novelItemDataBind(viewModel, this)
                    "toon" -> toonItemDataBind(viewModel, this)
                    "epub" -> epubItemDataBind(viewModel, this)
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {

        return getViewType(episodeListData[position].ct_type)
    }

    override fun getItemCount(): Int {
        return episodeListData.size
    }

    // Returns the position of the chapter with the given cid, or 0 if none matches
    fun getCidIndex(cid: Int): Int {
        var index = 0
        // Linear scan that stops at the first match, so with duplicate cids the earliest position
        // wins.
        for (i in 0 until episodeListData.size) {
            if (episodeListData[i].cid == cid) {
                index = i
                break
            }
        }
        return index
    }

    /**
     * Its codes are the same ones that onCreateViewHolder switches on.
     */
    private fun getViewType(ctType: String) : Int{
        return when(ctType){
            "novel" -> 0
            "toon" -> 1
            "epub" -> 2
            else -> -1
        }
    }
}
