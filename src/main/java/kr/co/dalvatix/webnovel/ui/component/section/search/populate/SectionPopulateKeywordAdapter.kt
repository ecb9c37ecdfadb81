/*
 * Supplies rows of ranked popular keywords from a fixed list of ten strings held inside the
 * adapter. When the adapter is built, the list is cut into consecutive pairs. Each pair is wrapped
 * with its row index, and each row is bound to a SectionPopulateKeywordItemViewHolder. The row
 * index later picks both rank images and the text colour.
 */
package kr.co.dalvatix.webnovel.ui.component.section.search.populate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kr.co.dalvatix.webnovel.databinding.ItemPopulateKeywordBinding
import kr.co.dalvatix.webnovel.manager.BPLogManager

class SectionPopulateKeywordAdapter : RecyclerView.Adapter<SectionPopulateKeywordItemViewHolder>() {
  private val TAG = javaClass.simpleName

  /**
   * slicedIndex is the zero-based row position, and keywordItems holds that row's keywords in
   * order.
   */
  data class TempKeywordData(val slicedIndex: Int, val keywordItems : List<String>)

  private val tempItems : ArrayList<String> = arrayListOf(
    "고수위",
    "집착공",
    "후회남",
    "소유욕",
    "첫사랑",
    "로맨스판타지",
    "계약결혼",
    "절륜남",
    "현대로맨스",
    "시대물"
  )

  /**
   * Property initializers run in declaration order, so this must stay after tempItems; otherwise
   * it would read tempItems before assignment.
   */
  private val tempKeywordDataList = getPartitionItems(tempItems)

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionPopulateKeywordItemViewHolder {
    val binding =
      ItemPopulateKeywordBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return SectionPopulateKeywordItemViewHolder(binding)
  }

  override fun onBindViewHolder(holder: SectionPopulateKeywordItemViewHolder, position: Int) {
    holder.bind(tempKeywordDataList[position])
  }

  override fun getItemCount(): Int {
    return tempKeywordDataList.size
  }

  // Splits the keywords into consecutive pairs, one pair per row
  private fun getPartitionItems(originItems : ArrayList<String>) : ArrayList<TempKeywordData>{
    val tempDataList = ArrayList<TempKeywordData>()
    // With step equal to size the windows do not overlap: ten items give five two-element windows,
    // indices 0 to 4. An odd count would end with a one-element window.
    val slicedItems = originItems.windowed(size = 2, step = 2, partialWindows = true)

    for (index in 0 until slicedItems.size) {
      BPLogManager.e(TAG, "sliced item : ${slicedItems[index]}")
      val keywordData = TempKeywordData(index, slicedItems[index])

      tempDataList.add(keywordData)
    }

    return tempDataList
  }
}
