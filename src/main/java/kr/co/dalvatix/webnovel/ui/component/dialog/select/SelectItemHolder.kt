/*
 * Row holder for the select dialog that shows an item's title and check icon, and forwards taps as
 * list positions.
 */
package kr.co.dalvatix.webnovel.ui.component.dialog.select

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kr.co.dalvatix.webnovel.data.result.SelectItemData
import kr.co.dalvatix.webnovel.databinding.ItemSortBinding

class SelectItemHolder(val viewBinding: ItemSortBinding) :
    RecyclerView.ViewHolder(viewBinding.root) {
    private val parentItemView = viewBinding.root
    private val txtSelectTitle = viewBinding.txtSort
    private val ivCheck = viewBinding.imgCheck

    private lateinit var callBack: BPBottomSelectModalListener

    fun initView(listener: BPBottomSelectModalListener){
        // 선택된 표시값이 없을 때는 추가 안되도록...
        ivCheck.visibility = View.GONE
        // The adapter sets this once, when the holder is created and before any bind.
        callBack = listener
    }

    fun bind(item: SelectItemData, selectPosition: Int) {
        parentItemView.isSelected = item.isSelected

        if(parentItemView.isSelected) {
            ivCheck.visibility = View.VISIBLE
        } else {
            ivCheck.visibility = View.GONE
        }

        txtSelectTitle.text = item.title
        parentItemView.setOnClickListener {
            // Marks this row and shows its check at once, before the listener runs. Other rows are
            // cleared only when the dialog rebinds them.
            it.isSelected = true
            ivCheck.visibility = if(it.isSelected) View.VISIBLE else View.GONE
            callBack.selectedPosition(selectPosition)
        }
    }
}
