/*
 * Fills the writer-current section header of a RecyclerView row: a title and an all-contents
 * count, both in the included section-title layout. It also holds four genre count text views,
 * which the shown methods do not write. initView sets which title parts are visible, and bind sets
 * their text.
 */
package kr.co.dalvatix.webnovel.ui.contents.sub.writer.section

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.databinding.LayoutSectionWriterCurrentBinding

class SectionWriterCurrentViewHolder(val viewBinding: LayoutSectionWriterCurrentBinding) : RecyclerView.ViewHolder(viewBinding.root) {

    private val TAG = this.javaClass.simpleName

    private val context = viewBinding.root.context

    /**
     * The title, count and more button all live in the included section-title layout, so they are
     * reached through its binding.
     */
    private val sectionTitleBinding = viewBinding.layoutSectionTitle
    private val txtTitle = sectionTitleBinding.txtSectionTitle
    private val txtAllContentsCount = sectionTitleBinding.txtAllContents

    private val txtRomanceCount = viewBinding.txtRomanceCount
    private val txtRomanceFantasyCount = viewBinding.txtRomanceFantasyCount
    private val txtFantasyCount = viewBinding.txtFantasyCount
    private val txtBLCount = viewBinding.txtBlCount


    /**
     * Puts the shared section title into count mode by hiding the more button and showing the
     * all-contents count.
     */
    fun initView() {
        with(sectionTitleBinding) {
            btnMore.visibility = View.GONE
            txtAllContentsCount.visibility = View.VISIBLE
        }
    }

    fun bind() {
        txtTitle.text = context.getString(R.string.txt_writer_current)
        // The count resource is used as a format pattern and gets a String argument, so its
        // placeholder must accept a string such as %s; a numeric specifier like %d would throw at
        // runtime.
        txtAllContentsCount.text = String.format(context.getString(R.string.txt_all_contents_count), "14")
    }
}
