/*
 * Lays out one row of three fixed-size genre cover cells and binds them to up to three interest
 * items, toggling selection on tap. initView must run once per holder before bind, since bind
 * reads child views 0 to 2, which only initView adds. Taps add or remove the item's uid through
 * the view model, which caps the choice at ten, and clear releases Glide image loads held by the
 * cells.
 */
package kr.co.dalvatix.webnovel.ui.interest.fragment.genre

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.databinding.ItemGenreChoiceBinding
import kr.co.dalvatix.webnovel.databinding.ViewGenreChoiceBinding
import kr.co.dalvatix.webnovel.ui.interest.fragment.genre.model.GenreChoiceViewModel
import kr.co.dalvatix.webnovel.util.BPViewUtil

class ItemGenreChoiceViewHolder(
    private val viewBinding: ItemGenreChoiceBinding
) : RecyclerView.ViewHolder(viewBinding.root) {
    private val tag = javaClass.simpleName
    private val context: Context = viewBinding.root.context
    /**
     * The cast requires the root view's context to be an Activity; any other context throws
     * ClassCastException when the holder is built.
     */
    private val activity = context as Activity
    private val parentView = viewBinding.root

    private val totalMargin = BPViewUtil.getDpToPx(context, 32)


    fun initView() {
        for (i in 0 until 3) {
            ViewGenreChoiceBinding.inflate(LayoutInflater.from(context)).run {
                // The three cells share the display width minus the 32dp margin; for example, at a
                // 1080px display and a density of 3, (1080 - 96) / 3 gives 328px wide and 492px
                // tall.
                val coverWidth = ((BPViewUtil.getDisplayWidth(context) - totalMargin) / 3)
                val params = LinearLayoutCompat.LayoutParams(
                    coverWidth,
                    (coverWidth * 1.5).toInt()
                )
                if (i > 0) {
                    // Only the second and third cells get a 4dp left gap.
                    params.setMargins(BPViewUtil.getDpToPx(context, 4), 0, 0, 0)
                }
                this.root.layoutParams = params
                genreCover.iv19.visibility = View.GONE
                genreCover.llPromotionIcon.visibility = View.GONE
                parentView.addView(this.root)
            }
        }
    }

    fun bind(
        viewModel: GenreChoiceViewModel,
        items: GenreChoiceItemAdapter.TempInterestItemData
    ) {
        // All three cells are hidden first, so a short last row leaves its unused cells invisible,
        // keeping their space, even when a recycled holder showed three covers before.
        parentView.getChildAt(0).visibility = View.INVISIBLE
        parentView.getChildAt(1).visibility = View.INVISIBLE
        parentView.getChildAt(2).visibility = View.INVISIBLE
        for (index in items.coverItems.indices) {
            val v = parentView.getChildAt(index)
            val imageViewCover = v.findViewById<AppCompatImageView>(R.id.iv_cover)
            BPViewUtil.setGlide(
                view = imageViewCover,
                path = items.coverItems[index].cover,
                placeHolder = R.mipmap.img_dalvatix_only_logo
            )
            v.visibility = View.VISIBLE

            val keywordTextView = v.findViewById<AppCompatTextView>(R.id.txt_genre_keyword)
            keywordTextView.text = items.coverItems[index].keyword_name

            val selectedView = v.findViewById<LinearLayoutCompat>(R.id.select_sub_item)

            // The starting state comes from the item, but taps change only the view and the view
            // model, not the item's is_selected.
            v.isSelected = items.coverItems[index].is_selected
            selectedView.visibility = if(v.isSelected) View.VISIBLE else View.GONE

            v.setOnClickListener {
                if(!it.isSelected){
                    // A new pick is accepted only while fewer than ten uids are held; at ten, a
                    // warning toast is shown and the cell stays unselected.
                    if (viewModel.getInterestIdList().size < 10) {
                        selectedView.visibility = View.VISIBLE
                        viewModel.addTabCount(items.coverItems[index].uid)
                        it.isSelected = true
                    } else {
                        viewModel.showToastMessage(context.getString(R.string.toast_message_interest_choice_warning))
                    }
                }else if(viewModel.getInterestIdList().size > 0) {
                    selectedView.visibility = View.GONE
                    viewModel.removeTabCount(items.coverItems[index].uid)
                    it.isSelected = false
                }
            }
        }
    }

    fun clear() {
        if (!activity.isFinishing) {
            val max = parentView.childCount
            // The range runs one past the last child, and getChildAt gives null there, which the
            // safe call skips.
            for (i in 0..max) {
                parentView.getChildAt(i)?.run {
                    val imageViewCover = this.findViewById<AppCompatImageView>(R.id.iv_cover)
                    Glide.with(this@ItemGenreChoiceViewHolder.context).clear(imageViewCover)
                }
            }
        }
    }


}
