/*
 * Turns a number given as text into density-independent pixels and applies it as the top padding
 * of the form layout, so the row shows only blank vertical space.
 */
package kr.co.dalvatix.webnovel.ui.contents.viewer.holder

import android.content.Context
import android.util.TypedValue

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView

import kr.co.dalvatix.webnovel.databinding.ItemViewerEmptyBinding

class ViewerEmptyHolder(viewBinding: ItemViewerEmptyBinding) : RecyclerView.ViewHolder(viewBinding.root) {

    val context: Context = viewBinding.root.context

    private val layoutForm: LinearLayoutCompat =  viewBinding.layoutForm

    /**
     * The string is parsed with toFloat, so a non-numeric value throws NumberFormatException. The
     * dp result is truncated to whole pixels: "20" at density 2.0 gives 40 px of top padding.
     */
    fun bind(viewerContentsData: String) {

        val lineHeight = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            viewerContentsData.toFloat(),
            context.resources.displayMetrics
        ).toInt()

        layoutForm.setPadding(0,lineHeight,0,0)
    }

}
