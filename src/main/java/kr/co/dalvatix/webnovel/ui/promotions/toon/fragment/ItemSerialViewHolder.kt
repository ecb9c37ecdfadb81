/*
 * Lays out one row of up to two book covers and loads their images with Glide. initView must run
 * once, right after creation, because it adds the two cover children that bind and clear later
 * look up by index 0 and 1. bind loads each URL of a TempSerialData into the matching child and
 * hides the second child for one-item rows. clear cancels those loads when the row is recycled.
 * All image work is skipped while the hosting activity is finishing.
 */
package kr.co.dalvatix.webnovel.ui.promotions.toon.fragment

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.databinding.ItemGenreChoiceBinding
import kr.co.dalvatix.webnovel.databinding.ItemResizeCoverBinding
import kr.co.dalvatix.webnovel.manager.BPLogManager
import kr.co.dalvatix.webnovel.util.BPViewUtil

class ItemSerialViewHolder(
    private val viewBinding: ItemGenreChoiceBinding
) : RecyclerView.ViewHolder(
    viewBinding.root
) {

    private val TAG = javaClass.simpleName

    private val context: Context = viewBinding.root.context
    /**
     * The root view's context must be an Activity; the cast runs when the holder is built.
     */
    private val activity = context as Activity

    /**
     * Side margins of 16 each, doubled and converted to pixels, then subtracted from the display
     * width.
     */
    private val totalMargin = BPViewUtil.getDpToPx(context, 16 * 2)
    private val parentView = viewBinding.root

    fun initView() {
        repeat(2) {
            val layoutReSizeCoverBinding = ItemResizeCoverBinding.inflate(LayoutInflater.from(context))

            // Two equal columns: with a display width of 1080 and a totalMargin of 96, each cover
            // is (1080 - 96) / 2 = 492 wide.
            val itemViewWidth = (BPViewUtil.getDisplayWidth(context) - totalMargin) / 2

            // The outer cell is 1.8 times as tall as it is wide (492 gives 885 after truncation),
            // while the inner cover below uses 1.5 (738).
            val layoutParams = LinearLayoutCompat.LayoutParams(itemViewWidth, (itemViewWidth * (1.8)).toInt())
            // Only the second cover gets a left margin, which spaces it from the first.
            if(it > 0) {
                layoutParams.setMargins(BPViewUtil.getDpToPx(context, 8), 0, 0, 0)
            }
            layoutReSizeCoverBinding.root.layoutParams = layoutParams
            parentView.addView(layoutReSizeCoverBinding.root)

            val layoutParamsCover = LinearLayoutCompat.LayoutParams(itemViewWidth, (itemViewWidth * (1.5)).toInt())
            layoutReSizeCoverBinding.layoutCover.root.layoutParams = layoutParamsCover
        }
    }

    fun bind(item: SerialListItemAdapter.TempSerialData) {
        // Item index it selects child it, so a row can hold at most two items; the adapter's
        // two-wide windows ensure this.
        repeat(item.serialItems.size) {
            BPLogManager.e(TAG, "serial items : ${item.serialItems[it]}")

            parentView.visibility = View.VISIBLE

            if(activity.isFinishing == false) {
                // skipMemoryCache(true) keeps these covers out of Glide's memory cache, so each
                // bind fetches them again from the disk cache or the network.
                parentView.getChildAt(it).findViewById<AppCompatImageView>(R.id.iv_cover).also { iv_cover ->
                    Glide.with(context).load(item.serialItems[it]).skipMemoryCache(true).into(iv_cover)
                }
            }
        }

        // A single-item row hides the unused second cover view.
        parentView.getChildAt(1)?.visibility = if(item.serialItems.size < 2) View.GONE else View.VISIBLE
    }

    fun clear() {
        if(activity.isFinishing == false) {
            val childCount = parentView.childCount

            // getChildAt returns null for an index past the last child, so the ?. skips the extra
            // index.
            repeat(childCount + 1) {
                parentView.getChildAt(it)?.also { childView ->
                    val iv_cover = childView.findViewById<AppCompatImageView>(R.id.iv_cover)
                    // Clearing cancels any pending load and releases the image, so a recycled row
                    // cannot show an old cover.
                    Glide.with(context).clear(iv_cover)
                }
            }
        }
    }

}
