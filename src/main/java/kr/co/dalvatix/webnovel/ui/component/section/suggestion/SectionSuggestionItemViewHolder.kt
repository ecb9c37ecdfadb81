/*
 * Binds one book entry to a cover-style list row. verticalDataBind picks the cover source and
 * swaps in a lock image for adult titles when the account's 19 switch is off. It then shows or
 * hides three badge icons by looking up each badge code in an icon map, fills in the genre, title
 * and writer texts, and sends row taps to ViewLinkManager.checkLogin. clear cancels the Glide
 * request tied to the cover view.
 */
package kr.co.dalvatix.webnovel.ui.component.section.suggestion

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.data.result.item.BookItemData
import kr.co.dalvatix.webnovel.databinding.ItemNormalCoverBinding
import kr.co.dalvatix.webnovel.manager.link.ViewLinkManager
import kr.co.dalvatix.webnovel.util.BPAccountUtil
import kr.co.dalvatix.webnovel.util.BPViewUtil

class SectionSuggestionItemViewHolder(val viewBinding: ItemNormalCoverBinding) :
    RecyclerView.ViewHolder(viewBinding.root) {
    private val tag: String = this::class.java.simpleName

    val context: Context = viewBinding.root.context
    /**
     * The cast throws ClassCastException unless the view's context is a FragmentActivity.
     */
    val activity: Activity = context as FragmentActivity

    /**
     * Each map is fetched once per holder and maps a badge code to a drawable resource id.
     */
    private val promotionIconMap = BPViewUtil.getPromotionIconMap()
    private val statusIconMap = BPViewUtil.getBookStatusIconMap()
    private val discountIconMap = BPViewUtil.getBookDiscountIconMap()

    private val ivCover = viewBinding.layoutCover.ivCover
    private val iv19 = viewBinding.layoutCover.iv19
    private val layoutPromotion = viewBinding.layoutCover.llPromotionIcon
    private val ivPromotion = viewBinding.layoutCover.ivPromotion
    private val ivStatus = viewBinding.layoutCover.ivStatus
    private val ivDiscount = viewBinding.layoutCover.ivDiscount

    private val txtRankNumber = viewBinding.layoutBottom.txtRankNumber
    private val txtGenre = viewBinding.layoutBottom.txtGenre
    private val txtGenreDot = viewBinding.layoutBottom.txtGenreDot
    private val txtComplete = viewBinding.layoutBottom.txtComplete
    private val txtTitle = viewBinding.layoutBottom.txtTitle
    private val txtWriter = viewBinding.layoutBottom.txtWriter
    private val txtViewCount = viewBinding.layoutBottom.txtViewCount

    fun verticalDataBind(item: BookItemData) {
        val data = item

        // Prefer the image, fall back to the cover, then to an empty source
        var cover: Any = data.image.takeUnless { it.isNullOrEmpty() }
            ?: data.cover.takeUnless { it.isNullOrEmpty() }
            ?: ""
        var defImage = R.mipmap.img_book_cover_logo
        val is19Switch = BPAccountUtil.is19Switch(context)

        // With adult true and the switch off, both the source and the placeholder become the lock
        // image, so no cover URL is loaded. With the switch on, the real cover loads and only the
        // 19 mark below shows that the title is adult.
        if (data.adult && !is19Switch) {
            defImage = R.mipmap.img_book_cover_lock
            cover = R.mipmap.img_book_cover_lock
        }

        BPViewUtil.setGlide(ivCover, cover, defImage, false)

        iv19.visibility = if (data.adult) View.VISIBLE else View.GONE

        // An unmapped or null badge code gives null, and the run branch then hides the icon.
        // Setting GONE on every bind keeps a reused holder from showing the previous book's badge.
        promotionIconMap[data.badge_promotion]?.let {
            ivPromotion.setImageResource(it)
            ivPromotion.visibility = View.VISIBLE
        } ?: run {
            ivPromotion.visibility = View.GONE
        }

        statusIconMap[data.badge_new_up]?.let {
            ivStatus.setImageResource(it)
            ivStatus.visibility = View.VISIBLE
        } ?: run {
            ivStatus.visibility = View.GONE
        }

        discountIconMap[data.badge_discount]?.let {
            ivDiscount.setImageResource(it)
            ivDiscount.visibility = View.VISIBLE
        } ?: run {
            ivDiscount.visibility = View.GONE
        }

        txtGenre.text = data.genre_kor
        txtTitle.text = data.title
        txtWriter.text = data.wr_nick

        // The listener is replaced on every bind, so a tap always uses the data of the item bound
        // last.
        viewBinding.root.setOnClickListener {
            ViewLinkManager.checkLogin(context, data)
        }

        viewBinding.root.requestLayout()
    }

    fun clear() {
        // This releases the cover's pending or finished image load, so a recycled row does not
        // show the old book's picture.
        Glide.with(context).clear(ivCover)
    }
}
