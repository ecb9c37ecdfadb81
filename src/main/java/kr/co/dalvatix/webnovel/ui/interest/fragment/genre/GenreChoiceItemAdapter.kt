/*
 * Groups a flat list of interest items into rows of up to three covers and feeds each row to an
 * ItemGenreChoiceViewHolder, together with the GenreChoiceViewModel that tracks the chosen uids.
 * setInterestListData must run before the RecyclerView asks for the item count or binds any row,
 * because both read a lateinit list that only that call fills.
 */
package kr.co.dalvatix.webnovel.ui.interest.fragment.genre

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kr.co.dalvatix.webnovel.data.result.interest.InterestItemData
import kr.co.dalvatix.webnovel.databinding.ItemGenreChoiceBinding
import kr.co.dalvatix.webnovel.manager.BPLogManager
import kr.co.dalvatix.webnovel.ui.interest.fragment.genre.model.GenreChoiceViewModel

class GenreChoiceItemAdapter(
    val viewModel: GenreChoiceViewModel
) : RecyclerView.Adapter<ItemGenreChoiceViewHolder>() {

    private val tag = javaClass.simpleName

    private lateinit var interestListData: ArrayList<InterestItemData>
    private lateinit var tempChoiceGenreDataList: ArrayList<TempInterestItemData>

    fun setInterestListData(listData: ArrayList<InterestItemData>) {
        interestListData = listData
        // The row list is rebuilt from scratch on every call, so each row's slicedIndex starts
        // again at zero.
        tempChoiceGenreDataList = getPartitionItems(interestListData)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemGenreChoiceViewHolder {
        return ItemGenreChoiceBinding.inflate(LayoutInflater.from(parent.context), parent, false).run {
            ItemGenreChoiceViewHolder(this).apply {
                initView()
            }
        }
    }

    override fun onBindViewHolder(holder: ItemGenreChoiceViewHolder, position: Int) {
        holder.bind(viewModel, tempChoiceGenreDataList[position])
    }

    override fun getItemCount() = tempChoiceGenreDataList.size

    /**
     * One row of the grid: its zero-based position, a selected flag and the covers that belong to
     * it.
     */
    data class TempInterestItemData(
        val slicedIndex: Int,
        val selected: Boolean,
        val coverItems: List<InterestItemData>
    )

    // Splits the items into rows of up to three covers each
    private fun getPartitionItems(originItems: ArrayList<InterestItemData>): ArrayList<TempInterestItemData> {
        val slicedItems = arrayListOf<TempInterestItemData>()
        /**
         * With step equal to size and partial windows kept, 7 items become rows [0,1,2], [3,4,5]
         * and [6], and an empty list gives no rows.
         */
        originItems.windowed(3, 3, true).let { list ->
            for (i in list.indices) {
                BPLogManager.i(tag, "sliced item : ${list[i]}")
                // Every row starts with selected set to false; per-cover selection comes from each
                // item's is_selected in the holder.
                slicedItems.add(TempInterestItemData(i, false, list[i]))
            }
        }
        return slicedItems
    }
}
