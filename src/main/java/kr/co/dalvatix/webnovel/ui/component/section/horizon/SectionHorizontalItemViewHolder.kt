/*
 * Binds one BookItemData to a cover card. It picks the cover image, applying a fallback and the
 * adult lock, shows or hides three badge icons looked up in maps, fills the text fields and sets
 * the click action. The icon maps are fetched once per holder. Because the context is cast to
 * Activity when the holder is built, the card must be inflated with an Activity context or
 * construction throws ClassCastException.
 */
package kr.co.dalvatix.webnovel.ui.component.section.horizon

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.data.result.item.BookItemData
import kr.co.dalvatix.webnovel.databinding.ItemHorizontalCoverBinding
import kr.co.dalvatix.webnovel.manager.link.ViewLinkManager
import kr.co.dalvatix.webnovel.util.BPAccountUtil
import kr.co.dalvatix.webnovel.util.BPViewUtil

class SectionHorizontalItemViewHolder(private val viewBinding: ItemHorizontalCoverBinding) :
    RecyclerView.ViewHolder(viewBinding.root) {

    private val tag = this::class.java.simpleName
    private val context = viewBinding.root.context
    private val activity = context as Activity

    private val promotionIconMap = BPViewUtil.getPromotionIconMap()
    private val statusIconMap = BPViewUtil.getBookStatusIconMap()
    private val discountIconMap = BPViewUtil.getBookDiscountIconMap()

    private val ivCover= this.viewBinding.ivCover
    private val iv19 = this.viewBinding.iv19
    private val layoutPromotion = this.viewBinding.llPromotionIcon
    private val ivPromotion = this.viewBinding.ivPromotion
    private val ivStatus = this.viewBinding.ivStatus
    private val ivDiscount = this.viewBinding.ivDiscount
    private val txtRankNumber = this.viewBinding.layoutBottom.txtRankNumber
    private val txtMD = this.viewBinding.layoutBottom.txtMd
    private val txtTitle = this.viewBinding.layoutBottom.txtTitle
    private val txtWriter = this.viewBinding.layoutBottom.txtWriter
    private val txtViewCount = this.viewBinding.layoutBottom.txtViewCount



    fun horizontalDataBind(item: BookItemData) {
        // cover 이미지 불러오기
        // icon 표시
        var imageURL: Any? = item.image
        // The URL is typed Any? because the adult branch may replace it with a drawable resource
        // Int. The order is image first, then cover, then "". For example, an empty image with
        // cover "a.jpg" yields "a.jpg".
        if ((imageURL as CharSequence?).isNullOrEmpty()) {
            imageURL = item.cover
            if ((imageURL as CharSequence?).isNullOrEmpty()) {
                imageURL = ""
            }
        }
        var placeholder = R.mipmap.img_horizontal_section

        val is19Switch = BPAccountUtil.is19Switch(context)
        // For an adult item with the 19 switch off, both the placeholder and the image become the
        // lock drawable, so the real cover is never requested. The iv19 badge still follows
        // item.adult alone.
        if (item.adult && !is19Switch) {
            placeholder = R.mipmap.img_horizontal_section_lock
            imageURL = R.mipmap.img_horizontal_section_lock
        }

        //출력
        BPViewUtil.setGlide(this.ivCover, imageURL, placeholder, false)

        // 성인
        this.iv19.visibility = if (item.adult) View.VISIBLE else View.GONE

        // visibility
        var imgSrc = promotionIconMap[item.badge_promotion]
        // A badge value with no entry in the map gives null, and the icon is hidden. The explicit
        // GONE matters because holders are recycled, and an icon left from a previous item would
        // otherwise stay visible.
        if (imgSrc != null) {
            this.ivPromotion.setImageResource(imgSrc)
            this.ivPromotion.visibility = View.VISIBLE
        } else {
            this.ivPromotion.visibility = View.GONE
        }
        // The new/up status badge follows the same lookup rule, using statusIconMap.
        imgSrc = statusIconMap[item.badge_new_up]
        if (imgSrc != null) {
            this.ivStatus.setImageResource(imgSrc)
            this.ivStatus.visibility = View.VISIBLE
        } else {
            this.ivStatus.visibility = View.GONE
        }
        // The discount badge also follows the same rule, using discountIconMap.
        imgSrc = discountIconMap[item.badge_discount]
        if (imgSrc != null) {
            ivDiscount.setImageResource(imgSrc)
            ivDiscount.visibility = View.VISIBLE
        } else {
            ivDiscount.visibility = View.GONE
        }

        // 하단부
        // Md
        this.txtMD.text = item.md_content

        this.txtTitle.text = item.title
        //작가
        this.txtWriter.text = item.wr_nick

        // 뷰 클릭시
        this.viewBinding.root.setOnClickListener {
            // The listener is reset on every bind, so a click always passes the item currently
            // shown to checkLogin.
            ViewLinkManager.checkLogin(context, item)
        }
    }

    fun clear() {
        // This cancels any pending Glide load into ivCover and releases its image, so a late
        // request for an older item can't overwrite a reused card.
        Glide.with(context).clear(ivCover)
    }
}
