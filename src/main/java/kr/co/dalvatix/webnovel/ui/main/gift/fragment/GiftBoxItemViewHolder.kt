/*
 * Binds one row of a gift-box RecyclerView in one of two layouts: a row for a single book, set up
 * by initView and filled by bind, or a "gift all" row, set up by initGiftAllView and filled by
 * giftAllBind. The init methods set fixed visibility and button styling, and the bind methods then
 * fill text and images from a BookItemData. When the item carries gift_info, the bind methods also
 * wire the gift, viewer and row click listeners. A gift click calls
 * SubGiftBoxViewModel.getGiftDataRefresh, and its success callback marks the gift_info as claimed
 * and swaps the buttons. clear releases the cover image load through Glide.
 */
package kr.co.dalvatix.webnovel.ui.main.gift.fragment

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.data.result.item.BookItemData
import kr.co.dalvatix.webnovel.databinding.ItemGiftBinding
import kr.co.dalvatix.webnovel.databinding.ItemGiftBoxBinding
import kr.co.dalvatix.webnovel.databinding.ViewItemCardBaseBinding
import kr.co.dalvatix.webnovel.manager.link.ViewLinkManager
import kr.co.dalvatix.webnovel.manager.link.WebLinkManager
import kr.co.dalvatix.webnovel.ui.main.gift.fragment.model.SubGiftBoxListener
import kr.co.dalvatix.webnovel.ui.main.gift.fragment.model.SubGiftBoxViewModel
import kr.co.dalvatix.webnovel.util.BPAccountUtil
import kr.co.dalvatix.webnovel.util.BPViewUtil

/**
 * Holds one inflated ItemGiftBoxBinding and the shared view model, which receives gift requests
 * and adult-modal requests from the click listeners set in the bind methods.
 */
class GiftBoxItemViewHolder(
    val viewModel: SubGiftBoxViewModel,
    val viewBinding: ItemGiftBoxBinding
) : RecyclerView.ViewHolder(viewBinding.root) {

    private val TAG = this.javaClass.simpleName
    private val context: Context = viewBinding.root.context
    /**
     * The constructor requires the root view's context to be a FragmentActivity; any other context
     * throws ClassCastException here.
     */
    private val activity = context as FragmentActivity
    /**
     * The three icon maps are looked up by the item's badge strings in bind; a key missing from a
     * map hides that icon instead of showing a default.
     */
    private val promotionIconMap: HashMap<String, Int> = BPViewUtil.getPromotionIconMap()
    private val statusIconMap: HashMap<String, Int> = BPViewUtil.getBookStatusIconMap()
    private val discountIconMap = BPViewUtil.getBookDiscountIconMap()

    private val contentsViewBinding: ItemGiftBinding = viewBinding.viewContents
    private val coverLayout: ViewItemCardBaseBinding = contentsViewBinding.layoutCover
    private val ivCover = coverLayout.ivCover
    private val iv19 = coverLayout.iv19
    private val ivPromotion = coverLayout.ivPromotion
    private val ivDiscount = coverLayout.ivDiscount
    private val txtRankNumber = contentsViewBinding.txtRankNumber
    private val txtContentsType = contentsViewBinding.txtCtType
    private val txtContentsTypeDot = contentsViewBinding.txtCtTypeDot
    private val txtGenre = contentsViewBinding.txtGenre
    private val txtGenreDot = contentsViewBinding.txtGenreDot
    private val txtComplete = contentsViewBinding.txtComplete
    private val ivTitleBadge = contentsViewBinding.ivBadge
    private val txtTitle = contentsViewBinding.txtTitle
    private val txtWriter = contentsViewBinding.txtWriter
    private val layoutInfo = contentsViewBinding.layoutInfo
    private val txtKeyword = contentsViewBinding.txtKeyword
    private val layoutEtc = contentsViewBinding.layoutEtc
    /**
     * This is bound to the binding's txtOpenDate view, but this row puts the gift-type label in
     * it.
     */
    private val txtGiftType = contentsViewBinding.txtOpenDate
    /**
     * This is bound to txtNewStoryCount, but this row puts the voucher count in it, or the
     * claimed-complete text once the gift is taken.
     */
    internal val txtGiftCount = contentsViewBinding.txtNewStoryCount

    internal val btnGift = viewBinding.btnGift
    internal val btnViewer = viewBinding.btnViewer

    /**
     * Puts the single-book row into its base state: it shows the type, genre, status, title and
     * writer lines, styles the gift button with a right icon, and hides the viewer button until
     * bind finds the gift already claimed.
     */
    fun initView() {
        ivTitleBadge.visibility = View.GONE
        txtRankNumber.visibility = View.GONE
        txtContentsType.visibility = View.VISIBLE
        txtContentsTypeDot.visibility = View.VISIBLE
        txtGenre.visibility = View.VISIBLE
        txtComplete.visibility = View.VISIBLE
        txtTitle.visibility = View.VISIBLE
        txtWriter.visibility = View.VISIBLE
        layoutInfo.visibility = View.GONE
        txtKeyword.visibility = View.GONE

        layoutEtc.visibility = View.VISIBLE
        btnGift.setBackgroundResource(R.drawable.bg_btn_round)
        btnGift.setButtonCaption(context.getString(R.string.title_btn_gift))
        btnGift.setButtonCaptionColor(context.getColor(R.color.white_always))
        btnGift.setVisibleLeftIcon(false)
        btnGift.setVisibleRightIcon(true)
        btnGift.setRightIcon(R.drawable.ic_gift_filled)
        btnGift.setRightIconColor(context.getColor(R.color.white_always))
        btnGift.visibility = View.VISIBLE

        btnViewer.setButtonCaption(context.getString(R.string.caption_btn_viewer))
        btnViewer.setButtonCaptionColor(context.getColor(R.color.color_txt_04))
        btnViewer.setVisibleLeftIcon(false)
        btnViewer.setVisibleRightIcon(true)
        btnViewer.setRightIconColor(context.getColor(R.color.color_txt_04))
        btnViewer.visibility = View.GONE

        btnViewer.setOnClickListener {
        }

    }

    /**
     * Fills the row from item, then wires the gift, viewer and row clicks only when gift_info is
     * present.
     */
    fun bind(item: BookItemData) {
        // The cover source falls back from image to cover to an empty string. For example, image
        // "" with cover "a.jpg" loads "a.jpg". The casts require both fields to hold a string or
        // null.
        var image: Any? = item.image
        if ((image as CharSequence?).isNullOrEmpty()) {
            image = item.cover
            if ((image as CharSequence?).isNullOrEmpty()) {
                image = ""
            }
        }

        var errorImg = R.mipmap.img_book_cover_logo
        // Adult items are swapped for the lock drawable, as both source and error image, only when
        // the 19 switch is off. The 19 badge itself shows for every adult item, whatever the
        // switch says.
        val is19Switch = BPAccountUtil.is19Switch(context)
        if (item.adult && !is19Switch) {
            image = R.mipmap.img_book_cover_lock
            errorImg = R.mipmap.img_book_cover_lock
        }
        BPViewUtil.setGlide(ivCover, image, errorImg, false)
        iv19.visibility = if (item.adult) View.VISIBLE else View.GONE


        val promotionIcon = promotionIconMap[item.badge_promotion]
        if (promotionIcon != null) {
            ivPromotion.setImageResource(promotionIcon)
            ivPromotion.visibility = View.VISIBLE
        } else {
            ivPromotion.visibility = View.GONE
        }

        val statusIcon = statusIconMap[item.badge_new_up]
        if (statusIcon != null) {
            ivTitleBadge.setImageResource(statusIcon)
            ivTitleBadge.visibility = View.VISIBLE
        } else {
            ivTitleBadge.visibility = View.GONE
        }

        val discountIcon = discountIconMap[item.badge_discount]
        if (discountIcon != null) {
            ivDiscount.setImageResource(discountIcon)
            ivDiscount.visibility = View.VISIBLE
        } else {
            ivDiscount.visibility = View.GONE
        }

        // Only a ct_type of "toon" gives the webtoon label; every other value, "epub" included,
        // gives the novel label.
        var ctType = context.getString(R.string.title_novel)
        if (item.ct_type == "toon") {
            ctType = context.getString(R.string.title_webtoon)
        }
        txtContentsType.text = ctType
        txtGenre.text = item.genre_kor
        // Finished items show the complete text. Unfinished items show the rest text if is_rest is
        // set and the serial text if not. For example, is_finished=false and is_rest=true gives
        // the rest text.
        var complete: String = context.getString(R.string.text_complete)
        if (!item.is_finished) {
            complete = if (item.is_rest) {
                context.getString(R.string.text_rest)
            } else {
                context.getString(R.string.text_serial)
            }
        }
        txtComplete.text = complete
        txtTitle.text = item.title
        txtWriter.text = item.wr_nick


        // Inside this block, unqualified names such as voucher_type and is_get refer to the
        // gift_info object. The elvis branch runs when gift_info is null.
        item.gift_info?.run {
            layoutEtc.visibility = View.VISIBLE
            var giftType = context.getString(R.string.title_promotion_gift_useful) + context.getString(
                R.string.title_promotion_gift_dot
            )
            // voucher_type must be non-null, because !! throws on null. A value above 1, such as
            // 2, selects the owner label; 1 or lower keeps the useful label.
            if (voucher_type!! > 1) {
                giftType = context.getString(R.string.title_promotion_gift_owner) + context.getString(
                    R.string.title_promotion_gift_dot
                )
            }
            txtGiftType.text = giftType
            val giftCountStr = String.format(context.getString(R.string.text_gift_voucher_count), this.voucher_cnt.toString())
            txtGiftCount.text = giftCountStr

            // An already-claimed gift (is_get true) replaces the count text and shows the viewer
            // instead of the gift button. is_get must be non-null.
            if (this.is_get!!) {
                txtGiftCount.text = context.getString(R.string.text_get_gift_complete)
                btnGift.visibility = View.GONE
                btnViewer.visibility = View.VISIBLE
            } else {
                btnGift.visibility = View.VISIBLE
                btnViewer.visibility = View.GONE
            }


            // The adult check here uses isAdult, not the 19 switch used for the cover. Otherwise
            // the buttons swap at once, before the request returns. If gift_box_id is null, no
            // request is made, but the buttons still swap.
            btnGift.setOnClickListener {
                if (!BPAccountUtil.isAdult(context) && item.adult) {
                    viewModel.showAdultBottomModal()
                } else {
                    btnViewer.visibility = View.VISIBLE
                    it.visibility = View.GONE
                    if (this.gift_box_id != null) {
                        val box_id = this.gift_box_id
                        var boxTitle = item.title
                        // An empty book title is replaced by a fixed label chosen by
                        // voucher_ct_type, "toon" or anything else, before it is passed to the
                        // view model.
                        if (boxTitle.isEmpty()) {
                            boxTitle = if (item.gift_info!!.voucher_ct_type == "toon") "웹툰 전체" else "웹소설 전체"
                        }
                        viewModel.getGiftDataRefresh(boxTitle, box_id!!, object : SubGiftBoxListener {
                            override fun onGetGiftSuccess() {
                                // Writing is_get back onto the shared gift_info object lets a
                                // later bind of the same item show the claimed state without
                                // another request.
                                this@run.is_get = true
                                txtGiftCount.text = context.getString(R.string.text_get_gift_complete)
                                btnGift.visibility = View.GONE
                                btnViewer.visibility = View.VISIBLE
                            }
                        })
                    }
                }
            }

            // Opens the contents home for item.bid, passing whether ct_type is "epub", unless the
            // same adult check blocks it and shows the adult modal.
            btnViewer.setOnClickListener {
                if (!BPAccountUtil.isAdult(context) && item.adult) {
                    viewModel.showAdultBottomModal()
                } else {
                    val ctEpub = item.ct_type == "epub"
                    ViewLinkManager.moveContentsHome(context, item.bid, ctEpub)
                }
            }

            // callOnClick runs the viewer listener directly, so tapping the row opens the contents
            // whether or not the viewer button is currently visible.
            viewBinding.root.setOnClickListener {
                btnViewer.callOnClick()
            }
        } ?: run {
            //view gone layout etc
            layoutEtc.visibility = View.GONE
            // All three listeners are cleared so that a recycled row without gift_info cannot keep
            // handlers that point at an earlier item.
            viewBinding.root.setOnClickListener(null)
            btnGift.setOnClickListener(null)
            btnViewer.setOnClickListener(null)
        }


    }

    //전체보기 나오는 화면
    fun initGiftAllView() {
        // Keeps only the contents type and title lines. The cover badges and every book detail are
        // hidden because this row stands for a whole category, not one book.
        iv19.visibility = View.GONE
        ivTitleBadge.visibility = View.GONE
        txtRankNumber.visibility = View.GONE
        txtContentsType.visibility = View.VISIBLE
        txtContentsTypeDot.visibility = View.GONE
        txtGenre.visibility = View.GONE
        txtGenreDot.visibility = View.GONE
        txtComplete.visibility = View.GONE
        txtTitle.visibility = View.VISIBLE
        txtWriter.visibility = View.GONE
        layoutInfo.visibility = View.GONE
        txtKeyword.visibility = View.GONE

        layoutEtc.visibility = View.VISIBLE
        btnGift.setBackgroundResource(R.drawable.bg_btn_round)
        btnGift.setButtonCaption(context.getString(R.string.title_btn_gift))
        btnGift.setButtonCaptionColor(context.getColor(R.color.white_always))
        btnGift.setVisibleLeftIcon(false)
        btnGift.setVisibleRightIcon(true)
        btnGift.setRightIcon(R.drawable.ic_gift_filled)
        btnGift.setRightIconColor(context.getColor(R.color.white_always))
        btnGift.visibility = View.VISIBLE

        btnViewer.setButtonCaption(context.getString(R.string.caption_btn_viewer))
        btnViewer.setButtonCaptionColor(context.getColor(R.color.color_txt_04))
        btnViewer.setVisibleLeftIcon(false)
        btnViewer.setVisibleRightIcon(true)
        btnViewer.setRightIconColor(context.getColor(R.color.color_txt_04))
        btnViewer.visibility = View.GONE
    }

    /**
     * Fills the category-wide gift row. The label, cover and link all follow voucher_ct_type:
     * "toon" picks the webtoon set, and any other value picks the novel set.
     */
    fun giftAllBind(item: BookItemData) {
        item.gift_info?.run {
            txtTitle.text = context.getText(R.string.title_promotion_gift_all)
            var ctType = context.getString(R.string.title_novel)
            var coverRes = R.mipmap.img_gift_novel_all
            if (voucher_ct_type == "toon") {
                ctType = context.getString(R.string.title_webtoon)
                coverRes = R.mipmap.img_gift_toon_all
            }
            txtContentsType.text = ctType

            // This passes an empty source with coverRes in the slot that bind uses for its error
            // image.
            BPViewUtil.setGlide(ivCover, "", coverRes, false)

            layoutEtc.visibility = View.VISIBLE
            var giftType = context.getString(R.string.title_promotion_gift_useful) + context.getString(
                R.string.title_promotion_gift_dot
            )
            // This is the same label rule as in bind: a voucher_type above 1 shows the owner
            // label, and a null value throws.
            if (voucher_type!! > 1) {
                giftType = context.getString(R.string.title_promotion_gift_owner) + context.getString(
                    R.string.title_promotion_gift_dot
                )
            }
            txtGiftType.text = giftType

            val giftCountStr = String.format(context.getString(R.string.text_gift_voucher_count), this.voucher_cnt.toString())
            txtGiftCount.text = giftCountStr

            if (this.is_get!!) {
                txtGiftCount.text = context.getString(R.string.text_get_gift_complete)
                btnGift.visibility = View.GONE
                btnViewer.visibility = View.VISIBLE
            } else {
                btnGift.visibility = View.VISIBLE
                btnViewer.visibility = View.GONE
            }

            // Unlike bind, this listener has no adult check and claims the gift straight away.
            btnGift.setOnClickListener {
                btnViewer.visibility = View.VISIBLE
                it.visibility = View.GONE

                if (this.gift_box_id != null) {
                    val box_id = this.gift_box_id
                    var boxTitle = item.title
                    if (boxTitle.isEmpty()) {
                        boxTitle = if (item.gift_info!!.voucher_ct_type == "toon") "웹툰 전체" else "웹소설 전체"
                    }
                    viewModel.getGiftDataRefresh(boxTitle, box_id!!, object : SubGiftBoxListener {
                        override fun onGetGiftSuccess() {
                            this@run.is_get = true
                            txtGiftCount.text = context.getString(R.string.text_get_gift_complete)
                            btnGift.visibility = View.GONE
                            btnViewer.visibility = View.VISIBLE
                        }
                    })
                }
            }

            // Opens the ranking screen for webtoons or novels through WebLinkManager, picked by
            // voucher_ct_type, instead of a single book's home.
            btnViewer.setOnClickListener {
                val link = if(voucher_ct_type == "toon") {
                    "nbp://toon/ranking"
                } else {
                    "nbp://novel/ranking"
                }
                WebLinkManager.loadNewLink(null,context, link, "")
            }

            viewBinding.root.setOnClickListener {
                btnViewer.callOnClick()
            }
        } ?: run {
            // With no gift_info, only the extra layout is hidden; the title, type and cover set
            // above are skipped as well.
            layoutEtc.visibility = View.GONE
        }
    }

    /**
     * Cancels any pending or shown Glide load on the cover so a recycled row does not show a stale
     * image. The call is skipped once the activity is finishing.
     */
    fun clear() {
        if (!activity.isFinishing) {
            Glide.with(context).clear(this.ivCover)
        }
    }
}
