/*
 * Shows one notice row in a list: a colored step label, a title, an optional date and a body that
 * opens and closes when the row is tapped. initView hides the body once when the holder is
 * created. bind fills every field and resets the row to closed, so a recycled holder never keeps
 * the open state of the notice it showed before.
 */
package kr.co.dalvatix.webnovel.ui.contents.home.section.tab.notice

import android.content.res.ColorStateList
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView

import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.data.result.contents.notice.ContentsNoticeData
import kr.co.dalvatix.webnovel.databinding.ItemNoticeBinding
import kr.co.dalvatix.webnovel.util.BPViewUtil

class ItemNoticeViewHolder(val viewBinding: ItemNoticeBinding) :
    RecyclerView.ViewHolder(viewBinding.root) {

    private val tag = javaClass.simpleName
    private val context = viewBinding.root.context
    /**
     * Looked up once per holder, and bind indexes it by the notice step, so every step the server
     * sends must be a key here or the !! throws.
     */
    private val noticeTypeColorMap = BPViewUtil.getNoticeTypeColor()

    private val txtNoticeType: AppCompatTextView = viewBinding.txtNoticeType
    private val txtNoticeTitle: AppCompatTextView = viewBinding.txtNoticeTitle
    private val txtNoticeDate: AppCompatTextView = viewBinding.txtNoticeDate
    private val ivIcon: AppCompatImageView = viewBinding.ivIcon
    private val layoutBottomNotice: LinearLayoutCompat = viewBinding.layoutBottomNotice
    private val txtNoticeContents: AppCompatTextView = viewBinding.txtNoticeContents

    fun initView() {
        layoutBottomNotice.visibility = View.GONE
    }

    fun bind(item: ContentsNoticeData) {
        val type = item.step
        txtNoticeType.backgroundTintList = ColorStateList.valueOf(context.getColor(noticeTypeColorMap[type]!!))
        txtNoticeType.text = type

        val title = item.title
        txtNoticeTitle.text = title

        val contents = item.contents
        txtNoticeContents.text = contents

        val postDate = item.post_date
        // An empty post date hides the date view instead of leaving a blank gap; the VISIBLE
        // branch is needed because a recycled holder may have hidden it.
        if (postDate.isNotEmpty()) {
            txtNoticeDate.text = postDate
            txtNoticeDate.visibility = View.VISIBLE
        } else {
            txtNoticeDate.visibility = View.GONE
        }

        // The root view's selected flag is the only record of whether the body is open, and
        // clearing it here keeps the click toggle in step with the hidden body and the down
        // chevron.
        viewBinding.root.isSelected = false
        layoutBottomNotice.visibility = View.GONE
        ivIcon.setImageResource(R.drawable.ic_chevron_down)

        // Toggle the notice body and the chevron icon on each click
        viewBinding.root.setOnClickListener {
            layoutBottomNotice.visibility = if (!it.isSelected) View.VISIBLE else View.GONE
            it.isSelected = !it.isSelected

            if (it.isSelected) {
                ivIcon.setImageResource(R.drawable.ic_chevron_up)
            } else {
                ivIcon.setImageResource(R.drawable.ic_chevron_down)
            }
        }
    }
}
