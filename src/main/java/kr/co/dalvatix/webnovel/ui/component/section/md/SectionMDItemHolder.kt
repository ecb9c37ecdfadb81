/*
 * Holds one book tile in a section list and fills it from book data. initView sizes the whole tile
 * and its cover area, with larger dp values on tablets, and hides the rank, genre and view-count
 * texts. mdSectionItemBind picks the cover source, which may be a lock image for adult books. It
 * shows or hides the adult mark and three badge icons looked up from icon maps, sets the text
 * fields, and makes a click go through ViewLinkManager.checkLogin. bind loads a plain image URL
 * into the cover, and clear cancels whatever Glide holds for that view.
 */
package kr.co.dalvatix.webnovel.ui.component.section.md

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.data.result.item.BookItemData
import kr.co.dalvatix.webnovel.databinding.ItemResizeCoverBinding
import kr.co.dalvatix.webnovel.manager.link.ViewLinkManager
import kr.co.dalvatix.webnovel.util.BPAccountUtil
import kr.co.dalvatix.webnovel.util.BPUtil
import kr.co.dalvatix.webnovel.util.BPViewUtil

class SectionMDItemHolder(val viewBinding: ItemResizeCoverBinding) : RecyclerView.ViewHolder(viewBinding.root) {
    private val tag = javaClass.simpleName

    private val context: Context = viewBinding.root.context
    /**
     * The cast throws if the view's context is not an Activity; the Activity is only needed for
     * the isFinishing check in bind.
     */
    private val activity = context as Activity

    private val layoutCover = viewBinding.layoutCover
    private val layoutBottom = viewBinding.layoutBottom

    /**
     * Each holder fetches its badge value to drawable maps once, and every bind reads from them.
     */
    private val promotionIconMap = BPViewUtil.getPromotionIconMap()
    private val statusIconMap = BPViewUtil.getBookStatusIconMap()
    private val discountIconMap = BPViewUtil.getBookDiscountIconMap()

    private val ivCover = layoutCover.ivCover
    private val iv19 = layoutCover.iv19
    private val layoutPromotion = layoutCover.llPromotionIcon
    private val ivPromotion = layoutCover.ivPromotion
    private val ivStatus = layoutCover.ivStatus
    private val ivDiscount = layoutCover.ivDiscount

    private val txtRankNumber = layoutBottom.txtRankNumber
    private val txtGenre = layoutBottom.txtGenre
    private val txtTitle = layoutBottom.txtTitle
    private val txtWriter = layoutBottom.txtWriter
    private val txtViewCount = layoutBottom.txtViewCount

    fun initView() {
        // Sizes are given in dp and turned into pixels; on a phone the tile is 120 by 250 and the
        // cover 180 high, which leaves 70 dp for the text below.
        var viewWidth = BPViewUtil.getDpToPx(context, 120)
        var viewHeight = BPViewUtil.getDpToPx(context, 250)
        var coverHeight = BPViewUtil.getDpToPx(context, 180)
        if (BPUtil.isTablet(context)) {
            viewWidth = BPViewUtil.getDpToPx(context, 150)
            viewHeight = BPViewUtil.getDpToPx(context, 298)
            coverHeight = BPViewUtil.getDpToPx(context, 225)
        }

        val itemLayoutParams = LinearLayoutCompat.LayoutParams(
            viewWidth, viewHeight
        )
        viewBinding.root.layoutParams = itemLayoutParams

        val llCoverParams = LinearLayoutCompat.LayoutParams(
            viewWidth, coverHeight
        )
        layoutCover.root.layoutParams = llCoverParams

        txtRankNumber.visibility = View.GONE
        txtGenre.visibility = View.GONE
        txtViewCount.visibility = View.GONE
    }

    fun bind(item: String) {
        // No Glide load is started for an activity that is finishing.
        if (!activity.isFinishing) {
            Glide.with(context).load(item).skipMemoryCache(true).into(ivCover)
        }
        txtGenre.visibility = View.GONE
    }

    fun mdSectionItemBind(item: BookItemData) {
        // Prefer the image, then the cover, then an empty source
        var coverUrl: Any? = item.image
        // Empty counts the same as null, so an image of "" with a cover of "a.jpg" gives "a.jpg",
        // and when both are missing the source is "".
        if (coverUrl == null || TextUtils.isEmpty(coverUrl as CharSequence?)) {
            coverUrl = item.cover
            if (coverUrl == null || TextUtils.isEmpty(coverUrl as CharSequence?)) coverUrl =
                ""
        }


        // An adult book with the 19 switch off gets the lock image as both its source and its
        // fallback; every other book falls back to the logo.
        var fallbackResId: Int
        fallbackResId = R.mipmap.img_book_cover_lock
        val is19Switch = BPAccountUtil.is19Switch(context)
        if (item.adult == true && !is19Switch) {
            coverUrl = R.mipmap.img_book_cover_lock
        } else {
            fallbackResId = R.mipmap.img_book_cover_logo
        }
        BPViewUtil.setGlide(ivCover, coverUrl, fallbackResId, false)

        // The adult mark follows only the book's flag, not the viewer's switch.
        iv19.visibility = if (item.adult == true) View.VISIBLE else View.GONE

        // A missing or unmapped badge value hides the icon, so a recycled tile never keeps the
        // previous book's badge.
        if (promotionIconMap[item.badge_promotion] != null) {
            val promotionIconRes = promotionIconMap[item.badge_promotion]
            ivPromotion.setImageResource(promotionIconRes!!)
            ivPromotion.visibility = View.VISIBLE
        } else {
            ivPromotion.visibility = View.GONE
        }

        if (statusIconMap[item.badge_new_up] != null) {
            val statusIconRes = statusIconMap[item.badge_new_up]
            ivStatus.setImageResource(statusIconRes!!)
            ivStatus.visibility = View.VISIBLE
        } else {
            ivStatus.visibility = View.GONE
        }
        if (discountIconMap[item.badge_discount] != null) {
            val discountIconRes = discountIconMap[item.badge_discount]
            ivDiscount.setImageResource(discountIconRes!!)
            ivDiscount.visibility = View.VISIBLE
        } else {
            ivDiscount.visibility = View.GONE
        }

        // The genre text is set even though initView hides that view.
        txtGenre.text = item.genre_kor
        txtTitle.text = item.title
        txtWriter.text = item.wr_nick


        // Each bind replaces the listener, so a click always acts on the item bound last.
        viewBinding.root.setOnClickListener {
            ViewLinkManager.checkLogin(context, item)
        }
    }

    fun clear() {
        Glide.with(context).clear(ivCover)
    }


}
