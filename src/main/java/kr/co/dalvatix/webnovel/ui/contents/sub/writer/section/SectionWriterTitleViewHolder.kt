/*
 * Fills the title row of the writer's contents section. It reuses the contents intro title layout,
 * hides its right-side part, and formats the title from a string resource with a name.
 */
package kr.co.dalvatix.webnovel.ui.contents.sub.writer.section

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.databinding.LayoutSectionContentsIntroTitleBinding

class SectionWriterTitleViewHolder(val viewBinding: LayoutSectionContentsIntroTitleBinding) : RecyclerView.ViewHolder(viewBinding.root) {

    private val TAG = this.javaClass.simpleName

    private val context = viewBinding.root.context

    private val txtSectionTitle = viewBinding.txtSectionTitle

    fun initView() {
        with(viewBinding) {
            // Only the title is used here, so the right layout is set to GONE and takes no space
            // in the row.
            rightLayout.visibility = View.GONE
        }
    }

    fun bind() {
        // The resource is a format pattern with one string argument; String.format ignores unused
        // extra arguments, but a non-string specifier throws.
        txtSectionTitle.text = String.format(context.getString(R.string.txt_writer_contents), "별빛")
    }

}
