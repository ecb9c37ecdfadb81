/*
 * Shows one downloaded chapter as a list row: its number label, title, download date and size,
 * plus a check box that appears only in edit mode. The adapter calls initView or editInitView
 * once, when the holder is created, to set the check box visibility. The bind methods then read
 * that visibility to decide whether tapping the row opens the viewer. In edit mode,
 * editChapterListBind binds the same text and wires the check icon, so toggling it writes
 * is_checked back to the item and reports the row position to the view model.
 */
package kr.co.dalvatix.webnovel.ui.main.storage.sub.fragment.download

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.databinding.ItemDownloadChapterBinding
import kr.co.dalvatix.webnovel.manager.db.DownloadChapterData
import kr.co.dalvatix.webnovel.manager.link.ViewLinkManager
import kr.co.dalvatix.webnovel.ui.main.storage.sub.fragment.edit.model.FragmentSubEditViewModel
import kr.co.dalvatix.webnovel.util.BPViewUtil

class DownloadChapterItemViewHolder(val viewBinding: ItemDownloadChapterBinding) : RecyclerView.ViewHolder(viewBinding.root) {
    private val tag = javaClass.simpleName

    private val context = viewBinding.root.context
    private val activity = context as FragmentActivity

    private val layoutCheckBox: FrameLayout = viewBinding.layoutCheckBox
    private val ivCheck: AppCompatImageView = viewBinding.ivCheck
    private val txtChapter: AppCompatTextView = viewBinding.txtChapter
    private val txtChapterTitle: AppCompatTextView = viewBinding.txtChapterTitle
    private val txtDownloadDate: AppCompatTextView = viewBinding.txtDownloadDate
    private val txtDownloadSize: AppCompatTextView = viewBinding.txtDownloadSize


    fun initView(){
        layoutCheckBox.visibility = View.GONE
    }


    fun editInitView(){
        layoutCheckBox.visibility = View.VISIBLE
    }


    /**
     * Picks the chapter label from no, no_extra and ct_type. Non-epub items use txt_chapter_count
     * and epub items use the epub format, both filled with no. A positive no_extra overrides
     * either choice. For example, no=3, no_extra=1 and ct_type "epub" end with
     * txt_extra_chapter_epub_count filled with 1, not 3.
     */
    fun chapterListDataBind(item: DownloadChapterData){
        val chapterCount = item.no
        val extraChapterCount = item.no_extra
        val chapterFormatString = context.getString(R.string.txt_chapter_count);

        var chapterCountString = String.format(chapterFormatString, chapterCount)

        when(item.ct_type) {
            "epub" -> {
                val epubChapterFormatString = context.getString(R.string.txt_chapter_epub_count)
                chapterCountString = String.format(epubChapterFormatString, chapterCount)
            }
        }

        // A positive extra count replaces the label chosen above, so the main chapter number is
        // not shown for extra chapters.
        if(extraChapterCount > 0) {
            when(item.ct_type) {
                "epub" -> {
                    val epubChapterFormatString = context.getString(R.string.txt_extra_chapter_epub_count)
                    chapterCountString = String.format(epubChapterFormatString, extraChapterCount)
                }
                else -> {
                    val extraChapterFormatString = context.getString(R.string.txt_extra_chapter_count)
                    chapterCountString = String.format(extraChapterFormatString, extraChapterCount)
                }
            }
        }

        txtChapter.text = chapterCountString
        txtChapterTitle.text = item.title
        // BPViewUtil formats both the date, from update_date, and the size, from content_len.
        val downloadDateString = BPViewUtil.getTimeString(item.update_date)
        txtDownloadDate.text = downloadDateString
        val downloadSize = BPViewUtil.getStringMBSize(item.content_len)
        txtDownloadSize.text = downloadSize

        // Opening the viewer is only allowed outside edit mode
        if(!(layoutCheckBox.visibility == View.VISIBLE)){
            // The listener captures this item, so a tap opens the viewer with this row's ct_type,
            // bid, cid and title.
            viewBinding.root.setOnClickListener({
                ViewLinkManager.movePocketViewer(context, item.ct_type, item.bid, item.cid, item.title)
            })
        }
    }


    fun editChapterListBind(viewModel: FragmentSubEditViewModel, position: Int, item: DownloadChapterData){
        chapterListDataBind(item)

        // Restores the check state stored on the item, since a recycled holder may still show
        // another row's state.
        ivCheck.isSelected = item.is_checked

        // The toggled icon state is copied into item.is_checked before the view model is notified,
        // so the data already holds the new state when the view model handles the change.
        ivCheck.setOnClickListener({
            it.isSelected = !it.isSelected
            item.is_checked = it.isSelected
            viewModel.notifyDownItemDataChange(position)
        })
    }
}
