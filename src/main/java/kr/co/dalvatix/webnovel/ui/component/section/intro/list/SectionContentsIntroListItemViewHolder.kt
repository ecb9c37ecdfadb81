/*
 * Binds one BookItemData to a cover card. The cover source is the image, falling back to the
 * cover, or a lock picture for adult books when the 19 switch is off. Badge icons are looked up in
 * three maps from BPViewUtil. The genre, title, writer and serial status texts are filled in, and
 * a tap goes through ViewLinkManager.checkLogin. The adapter calls one of the two init methods
 * once after creation to choose which bottom texts show. It then calls verticalIntroItemDataBind
 * for each position and clear when the holder is recycled.
 */
package kr.co.dalvatix.webnovel.ui.component.section.intro.list

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.data.result.item.BookItemData
import kr.co.dalvatix.webnovel.databinding.ItemNormalCoverBinding
import kr.co.dalvatix.webnovel.manager.link.ViewLinkManager
import kr.co.dalvatix.webnovel.util.BPAccountUtil
import kr.co.dalvatix.webnovel.util.BPViewUtil

/**
 * 작가 소개 - 작가의 다른 콘텐츠 / 독자의 선택
 * **/

class SectionContentsIntroListItemViewHolder(val viewBinding: ItemNormalCoverBinding) :
    RecyclerView.ViewHolder(viewBinding.root) {

    private val tag = javaClass.simpleName

    val context: Context = viewBinding.root.context
    /**
     * The cast requires the inflating context to be a FragmentActivity, otherwise building the
     * holder throws a ClassCastException.
     */
    val activity: Activity = context as FragmentActivity

    /**
     * The badge maps are fetched once per holder and reused on every bind.
     */
    private val promotionIconMap = BPViewUtil.getPromotionIconMap()
    private val statusIconMap = BPViewUtil.getBookStatusIconMap()
    private val discountIconMap = BPViewUtil.getBookDiscountIconMap()

    private val ivCover : AppCompatImageView = viewBinding.layoutCover.ivCover
    private val iv19 : AppCompatImageView = viewBinding.layoutCover.iv19

    private val layoutPromotion : LinearLayoutCompat = viewBinding.layoutCover.llPromotionIcon
    private val ivPromotion : AppCompatImageView = viewBinding.layoutCover.ivPromotion
    private val ivStatus : AppCompatImageView = viewBinding.layoutCover.ivStatus
    private val ivDiscount : AppCompatImageView = viewBinding.layoutCover.ivDiscount

    private val txtRankNumber : AppCompatTextView = viewBinding.layoutBottom.txtRankNumber
    private val txtGenre : AppCompatTextView = viewBinding.layoutBottom.txtGenre
    private val txtGenreDot : AppCompatTextView = viewBinding.layoutBottom.txtGenreDot
    private val txtComplete : AppCompatTextView = viewBinding.layoutBottom.txtComplete
    private val txtTitle : AppCompatTextView = viewBinding.layoutBottom.txtTitle
    private val txtWriter : AppCompatTextView = viewBinding.layoutBottom.txtWriter
    private val txtViewCount : AppCompatTextView = viewBinding.layoutBottom.txtViewCount

    private fun verticalDataBind(item: BookItemData) {

        // Example: if image is null or "" and cover is "a.jpg", the cover is used. If both are
        // missing, an empty string is passed on.
        var imageViewUrl: Any? = item.image
        if (item.image.isNullOrEmpty()) {
            imageViewUrl = item.cover ?: ""
        }
        var defaultImage: Int = R.mipmap.img_book_cover_logo
        val is19Switch = BPAccountUtil.is19Switch(context)
        // For an adult book with the switch off, both the source and the placeholder become the
        // lock resource, so no cover URL is requested. iv19 still shows for every adult book,
        // whatever the switch is set to.
        if (item.adult && !is19Switch) {
            imageViewUrl = R.mipmap.img_book_cover_lock
            defaultImage = R.mipmap.img_book_cover_lock
        }
        // The !! cannot fail, because every branch above assigns a non-null value.
        BPViewUtil.setGlide(ivCover, imageViewUrl!!, defaultImage, false)
        iv19.visibility = if(item.adult) View.VISIBLE else View.GONE

        // 프로모션 아이콘 구분
        if (promotionIconMap[item.badge_promotion] != null) {
            // A badge value that is missing from its map hides the icon. All three badges set
            // their visibility both ways on every bind, so a recycled card never keeps an old
            // icon.
            ivPromotion.setImageResource(promotionIconMap[item.badge_promotion]!!)
            ivPromotion.visibility = View.VISIBLE
        } else {
            ivPromotion.visibility = View.GONE
        }

        // 신작 / 업데이트 구분
        if (statusIconMap[item.badge_new_up] != null) {
            ivStatus.setImageResource(statusIconMap[item.badge_new_up]!!)
            ivStatus.visibility = View.VISIBLE
        } else {
            ivStatus.visibility = View.GONE
        }

        // 할인율
        if (discountIconMap[item.badge_discount] != null) {
            ivDiscount.setImageResource(discountIconMap[item.badge_discount]!!)
            ivDiscount.visibility = View.VISIBLE
        } else {
            ivDiscount.visibility = View.GONE
        }

        txtGenre.text = item.genre_kor
        txtTitle.text = item.title
        txtWriter.text = item.wr_nick

        // The listener is replaced on each bind so that it captures the current item.
        viewBinding.root.setOnClickListener {
            ViewLinkManager.checkLogin(context, item)
        }

    }

    /**
     * Setup for the other-works list: the writer name is hidden, since all the books share one
     * author.
     */
    fun verticalIntroItemInitView() {
        txtGenre.visibility = View.VISIBLE
        txtGenreDot.visibility = View.VISIBLE
        txtComplete.visibility = View.VISIBLE
        txtWriter.visibility = View.GONE
    }

    /**
     * Setup for the reader-pick list: the writer name is shown.
     */
    fun verticalIntroRecommendItemInitView() {
        txtGenre.visibility = View.VISIBLE
        txtGenreDot.visibility = View.VISIBLE
        txtComplete.visibility = View.VISIBLE
        txtWriter.visibility = View.VISIBLE
    }

    fun verticalIntroItemDataBind(item: BookItemData) {
        verticalDataBind(item)
        txtGenre.text = item.genre_kor

        // Finished books read "complete", and is_rest is ignored for them. An unfinished book
        // reads "rest" if is_rest is set, else "serial". Example: is_finished=false and
        // is_rest=true gives text_rest.
        var completeText = context.getString(R.string.text_complete)
        if(!item.is_finished) {
            completeText = if (item.is_rest) {
                context.getString(R.string.text_rest)
            } else {
                context.getString(R.string.text_serial)
            }
        }
        txtComplete.visibility = View.VISIBLE
        txtComplete.text = completeText
    }

    fun clear() {
        // Glide.with(context) needs a context whose lifecycle is still valid.
        Glide.with(context).clear(ivCover)
    }
}
