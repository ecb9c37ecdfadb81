/*
 * Binds one text item of the viewer. The item text goes to the main text view and an empty string
 * goes to the guide view, both through BPViewerDefine.setViewerTextView.
 */
package kr.co.dalvatix.webnovel.ui.contents.viewer.holder

import android.content.Context
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import kr.co.dalvatix.webnovel.data.view.viewer.ViewerContentsData
import kr.co.dalvatix.webnovel.databinding.ItemViewerTextBinding
import kr.co.dalvatix.webnovel.ui.contents.viewer.BPViewerDefine

class ViewerTextHolder(viewBinding: ItemViewerTextBinding) : RecyclerView.ViewHolder(viewBinding.root) {

    val context: Context = viewBinding.root.context

    private val tvGuide: AppCompatTextView = viewBinding.textViewGuide

    private val ivBookmark: AppCompatImageView = viewBinding.ivBookmark

    private val tvTextContents: AppCompatTextView =  viewBinding.textContents

    /**
     * The bookmark icon is set INVISIBLE, so it keeps its layout space but is not drawn.
     */
    fun bind(contentsData: ViewerContentsData) {

        val context= context

        ivBookmark.apply {
            visibility = View.INVISIBLE
        }

        BPViewerDefine.setViewerTextView(context ,tvTextContents ,contentsData.data)
        // The guide view gets an empty string on every bind, so no text from an earlier item is
        // passed again.
        BPViewerDefine.setViewerTextView(context ,tvGuide ,"")

    }

}
