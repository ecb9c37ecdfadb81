/*
 * Feeds the cover list: a fixed list of image URLs is split into rows of two, and each row becomes
 * one item of view type TYPE_SECTION_ITEM. onCreateViewHolder builds and initializes a holder for
 * each view type. onBindViewHolder passes the row data to ItemSerialViewHolder, and onViewRecycled
 * clears its images. The row list is built once, when the adapter is constructed, and nothing here
 * modifies it afterward.
 */
package kr.co.dalvatix.webnovel.ui.promotions.toon.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kr.co.dalvatix.webnovel.databinding.ItemGenreChoiceBinding
import kr.co.dalvatix.webnovel.databinding.LayoutSectionCompleteBinding
import kr.co.dalvatix.webnovel.databinding.LayoutSectionQuickMenuBinding
import kr.co.dalvatix.webnovel.manager.BPLogManager
import kr.co.dalvatix.webnovel.ui.component.section.quick_menu.SectionQuickMenuHolder
import kr.co.dalvatix.webnovel.ui.component.section.title.SectionCompleteTitleHolder

class SerialListItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val TAG = javaClass.simpleName
    /**
     * Declared before tempSerialData because Kotlin runs property initializers from top to bottom;
     * TAG above is also read during partitioning.
     */
    private val tempItems = arrayListOf(
        "https://image.covers.example/img_view.php?bid=62785&thumb=1&img_type=1350&time=2023010110&key=1"
        , "https://image.covers.example/img_view.php?bid=65380&thumb=1&img_type=1350&time=2021091822&key=2"
        , "https://image.covers.example/img_view.php?bid=66344&thumb=1&img_type=1350&time=2023012810&key=0"
        , "https://image.covers.example/img_view.php?bid=78780&thumb=1&img_type=1350&time=2024011514&key=1"
        , "https://image.covers.example/toon/t_cover.php?bid=7014346&ut=0116"
        , "https://image.covers.example/toon/t_cover.php?bid=7014619&ut=0208"
        , "https://image.covers.example/toon/t_cover.php?bid=7013007&ut=1030"
        , "https://image.covers.example/toon/t_cover.php?bid=7015998&ut=0115"
        , "https://image.covers.example/toon/t_cover.php?bid=7015612&ut=0728"
        , "https://image.covers.example/toon/t_cover.php?bid=7016345&ut=0216"
        , "https://image.covers.example/toon/t_cover.php?bid=7016520&ut=0208"
    )
    /**
     * The eleven URLs, taken in windows of two, give six rows, and the last row holds one item.
     */
    private val tempSerialData = getPartitionItems(tempItems)

    /**
     * One list row: type selects the view type, slicedIndex is the row's position in the
     * partition, and serialItems holds one or two URLs.
     */
    data class TempSerialData(
        val type: String,
        val slicedIndex: Int,
        val serialItems: List<String>
    )

    /**
     * Unknown types map to -1, which onCreateViewHolder turns into a quick menu holder.
     */
    private fun getSectionType(type: String): Int = when (type) {
        "section_title" -> TYPE_SECTION_TITLE
        "section_item" -> TYPE_SECTION_ITEM
        else -> -1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_SECTION_TITLE -> {
                // The title holder gets no view model and is set up for this list through
                // initSerialView before use.
                SectionCompleteTitleHolder(viewModel = null, viewBinding = LayoutSectionCompleteBinding.inflate(LayoutInflater.from(parent.context), parent, false)).apply {
                    this.initSerialView()
                }
            }
            TYPE_SECTION_ITEM -> {
                // initView adds the two cover cells once here, so bind can rely on them on every
                // rebind of this holder.
                ItemSerialViewHolder(viewBinding = ItemGenreChoiceBinding.inflate(LayoutInflater.from(parent.context), parent, false)).apply {
                    this.initView()
                }
            }
            else -> {
                SectionQuickMenuHolder(
                    viewBinding = LayoutSectionQuickMenuBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only cover rows are bound; title and quick menu holders keep their initial state.
        when (holder) {
            is ItemSerialViewHolder -> {
                holder.bind(item = tempSerialData[position])
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return getSectionType(type = tempSerialData[position].type)
    }

    /**
     * Six for the eleven URLs above.
     */
    override fun getItemCount(): Int = tempSerialData.count()

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        when(holder) {
            is ItemSerialViewHolder -> {
                // Stops the row's Glide loads before the holder is reused.
                holder.clear()
            }
        }
    }

    private fun getPartitionItems(originItems: ArrayList<String>): ArrayList<TempSerialData> {
        val result = arrayListOf<TempSerialData>()

        // windowed(2, 2, true) steps two at a time and keeps the short last window, so [a, b, c]
        // becomes [[a, b], [c]]; an empty input gives no rows.
        originItems.windowed(2, 2, true).apply {
            this.forEachIndexed { index, strings ->
                BPLogManager.e("${TAG}", "sliced item : ${this[index]}")

                // Every row is tagged "section_item", so getItemViewType returns TYPE_SECTION_ITEM
                // for each position.
                result.add(
                    SerialListItemAdapter.TempSerialData(
                        "section_item"
                        , index
                        , this[index]
                    )
                )
            }
        }

        return@getPartitionItems result
    }

    companion object {
        /**
         * These are the values getItemViewType returns; -1 is left for the fallback holder.
         */
        const val TYPE_SECTION_TITLE = 0
        const val TYPE_SECTION_ITEM = 1
    }

}
