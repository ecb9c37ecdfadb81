/*
 * Binds one row of the storage screens, which come in recent, favorite, purchase and download
 * variants, each with an edit variant that adds a selection check box. Each row is set up in two
 * steps: an *InitView method fixes which views are shown for the mode, then the matching *Bind
 * method fills those views from a BookItemData or DownloadBookData. Every init path starts from
 * commonInitView, so the bind expects that reset and the mode's overrides to have already run.
 * Edit binds reuse the normal bind with editing on, then tie the check box state to the item's
 * is_checked and report each toggle, with its position, to FragmentSubEditViewModel. clear
 * releases the cover image load when the row is recycled.
 */
package kr.co.dalvatix.webnovel.ui.main.storage.fragment.section

import android.content.Intent
import android.view.View

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.data.result.item.BookItemData
import kr.co.dalvatix.webnovel.databinding.ItemStorageBinding
import kr.co.dalvatix.webnovel.manager.db.DownloadBookData
import kr.co.dalvatix.webnovel.manager.link.ViewLinkManager
import kr.co.dalvatix.webnovel.ui.component.dialog.BPBottomModalDialog
import kr.co.dalvatix.webnovel.ui.component.dialog.BPBottomModalDialogListener
import kr.co.dalvatix.webnovel.ui.main.storage.fragment.download.model.DownloadViewModel
import kr.co.dalvatix.webnovel.ui.main.storage.fragment.favorite.model.FavoriteViewModel
import kr.co.dalvatix.webnovel.ui.main.storage.sub.StorageSubActivity
import kr.co.dalvatix.webnovel.ui.main.storage.sub.fragment.edit.model.FragmentSubEditViewModel
import kr.co.dalvatix.webnovel.util.BPAccountUtil
import kr.co.dalvatix.webnovel.util.BPUtil
import kr.co.dalvatix.webnovel.util.BPViewUtil
import kr.co.dalvatix.webnovel.util.java.BPJavaUtil

/**
 * Every view reference below is resolved once from the binding when the holder is built. Rebinding
 * only changes each view's text, image, visibility and listeners, so each bind has to set both the
 * shown and the hidden state of a view.
 */
class SectionStorageItemViewHolder(val viewBinding: ItemStorageBinding) : RecyclerView.ViewHolder(viewBinding.root) {
    private val tag = javaClass.simpleName

    private val context = viewBinding.root.context
    /**
     * The row's context must be a FragmentActivity, or building the holder fails on this cast. It
     * is kept only so that clear can check isFinishing.
     */
    private val activity = context as FragmentActivity

    /**
     * Badge icon maps are fetched once for each holder. The binds look up a badge code from the
     * item, and a code with no entry hides its icon.
     */
    private val promotionIconMap = BPViewUtil.getPromotionIconMap()
    private val statusIconMap = BPViewUtil.getBookStatusIconMap()
    private val discountIconMap = BPViewUtil.getBookDiscountIconMap()

    /**
     * The check box row is hidden by commonInitView and shown only by the edit init methods.
     */
    private val layoutCheckBox = viewBinding.layoutCheckBox
    private val ivCheck = viewBinding.ivCheck

    private val contentsViewBinding = viewBinding.viewContents
    private val coverLayout = contentsViewBinding.layoutCover

    private val ivCover = coverLayout.ivCover
    private val iv19 = coverLayout.iv19
    private val layoutPromotionIcon = coverLayout.llPromotionIcon
    private val ivPromotion = coverLayout.ivPromotion
    private val ivDiscount = coverLayout.ivDiscount

    private val txtRankNumber = contentsViewBinding.txtRankNumber
    private val txtContentsType = contentsViewBinding.txtCtType
    private val txtContentsTypeDot = contentsViewBinding.txtCtTypeDot
    private val txtGenre = contentsViewBinding.txtGenre
    private val txtComplete = contentsViewBinding.txtComplete
    private val ivTitleBadge = contentsViewBinding.ivBadge
    private val txtTitle = contentsViewBinding.txtTitle
    private val txtWriter = contentsViewBinding.txtWriter

    private val layoutInfo = contentsViewBinding.layoutInfo
    private val txtFreeCount = contentsViewBinding.txtFreeCount
    private val txtViewCountDot = contentsViewBinding.txtDot
    private val txtViewCount = contentsViewBinding.txtViewCount
    private val txtKeyword = contentsViewBinding.txtKeyword

    private val layoutEtc = contentsViewBinding.layoutEtc
    private val txtOpenDate = contentsViewBinding.txtOpenDate
    private val txtNewStoryCount = contentsViewBinding.txtNewStoryCount

    /**
     * rightRecentView holds the continue button and the current-read caption. Recent and download
     * rows show it; edit rows keep it hidden.
     */
    private val rightRecentView = viewBinding.rightRecent
    private val btnContinue = viewBinding.btnContinue
    private val txtCurrentRead = viewBinding.txtCurrentRead

    private val btnAlarm = viewBinding.btnAlarm

    /**
     * Resets the views that vary between modes to a base state. Views not set here, such as the
     * type dot, the view-count dot, the new-story count, the current-read text and the promotion
     * layout, keep whatever an earlier init on this reused holder left them, so each mode sets
     * them itself.
     */
    private fun commonInitView() {
        layoutCheckBox.visibility = View.GONE
        ivTitleBadge.visibility = View.GONE
        txtRankNumber.visibility = View.GONE
        txtGenre.visibility = View.VISIBLE
        txtTitle.visibility = View.VISIBLE
        txtWriter.visibility = View.VISIBLE

        layoutInfo.visibility = View.GONE
        txtKeyword.visibility = View.GONE

        layoutEtc.visibility = View.GONE

        rightRecentView.visibility = View.GONE
        btnAlarm.visibility = View.GONE
    }

    /**
     * Recent-reading layout: type caption, the etc line for the last read date, and the right-side
     * continue button. recentBind may hide layoutEtc again when the item has no recent_info.
     */
    fun recentInitView() {
        commonInitView()

        // UI 제어
        txtContentsType.visibility = View.VISIBLE
        txtContentsTypeDot.visibility = View.VISIBLE

        // Shown here by default; recentBind hides it for items without recent_info.
        layoutEtc.visibility = View.VISIBLE
        rightRecentView.visibility = View.VISIBLE

        // 이어보기
        btnContinue.setButtonCaption(context.getString(R.string.text_btn_continue))
        btnContinue.setButtonCaptionColor(context.getColor(R.color.color_txt_04))
        btnContinue.setVisibleLeftIcon(false)
        btnContinue.setVisibleRightIcon(true)
        btnContinue.setRightIconColor(context.getColor(R.color.color_txt_04))
    }

    /**
     * Favorite layout: the info line for the free-chapter count and the view count, plus the alarm
     * bell, which favoriteBind wires up.
     */
    fun favoriteInitView() {
        commonInitView()

        // UI 제어
        txtContentsType.visibility = View.VISIBLE
        txtContentsTypeDot.visibility = View.VISIBLE

        // favoriteBind fills txtFreeCount and txtViewCount inside this layout and sets the dot
        // between them.
        layoutInfo.visibility = View.VISIBLE
        txtKeyword.visibility = View.GONE

        btnAlarm.visibility = View.VISIBLE
    }

    /**
     * Purchase layout: the info line stays hidden and the etc line holds only the purchase date.
     * purchaseBind writes that date into txtOpenDate.
     */
    fun purchaseInitView() {
        commonInitView()

        // UI 제어
        txtContentsType.visibility = View.VISIBLE
        txtContentsTypeDot.visibility = View.VISIBLE

        layoutInfo.visibility = View.GONE

        // Set to GONE here because commonInitView does not reset this dot and a favorite row may
        // have left it visible.
        txtViewCountDot.visibility = View.GONE
        layoutEtc.visibility = View.VISIBLE
        txtNewStoryCount.visibility = View.GONE
    }

    /**
     * Download layout: the etc line shows the used storage size, and the right-side button shows
     * the downloaded chapter count. downloadBind fills both.
     */
    fun downloadInitView() {
        commonInitView()

        txtContentsType.visibility = View.VISIBLE
        txtContentsTypeDot.visibility = View.VISIBLE

        layoutInfo.visibility = View.GONE

        txtViewCountDot.visibility = View.GONE
        layoutEtc.visibility = View.VISIBLE
        txtNewStoryCount.visibility = View.GONE

        // downloadBind sets no badges, so the whole promotion icon layout is hidden rather than
        // its single icons.
        layoutPromotionIcon.visibility = View.GONE

        layoutEtc.visibility = View.VISIBLE
        rightRecentView.visibility = View.VISIBLE
        txtCurrentRead.visibility = View.GONE
        rightRecentView.visibility = View.VISIBLE
        // Left empty until downloadBind puts in the chapter-count caption.
        btnContinue.setButtonCaption("")
        btnContinue.setButtonCaptionColor(context.getColor(R.color.color_txt_04))
        btnContinue.setVisibleLeftIcon(false)
        btnContinue.setVisibleRightIcon(true)
        btnContinue.setRightIconColor(context.getColor(R.color.color_txt_04))
    }

    /**
     * Edit version of the recent row. It keeps the recent layout, hides the continue panel and
     * shows the check box in its place.
     */
    fun editRecentInitView() {
        recentInitView()
        rightRecentView.visibility = View.GONE
        // 체크박스 ui 노출
        layoutCheckBox.visibility = View.VISIBLE
    }

    /**
     * Edit favorite row. The bell stays hidden, since commonInitView hides it and nothing here
     * shows it again.
     */
    fun editFavoriteInitView() {
        commonInitView()
        layoutCheckBox.visibility = View.VISIBLE

        // A plain toggle only. editFavoriteBind sets its own listener on ivCheck, which replaces
        // this one and also writes the state back to the item.
        ivCheck.setOnClickListener {
            ivCheck.isSelected = !ivCheck.isSelected
        }

        txtContentsType.visibility = View.VISIBLE
        txtKeyword.visibility = View.VISIBLE
    }

    /**
     * Edit purchase row: check box shown, info and etc lines left as commonInitView set them
     * (hidden).
     */
    fun editPurchaseInitView() {
        commonInitView()
        layoutCheckBox.visibility = View.VISIBLE

        ivCheck.setOnClickListener {
            ivCheck.isSelected = !ivCheck.isSelected
        }

        txtContentsType.visibility = View.VISIBLE
        rightRecentView.visibility = View.GONE
    }

    /**
     * Edit download row: check box plus the etc line for the size. The right-side button panel
     * stays hidden from commonInitView.
     */
    fun editDownloadInitView() {
        commonInitView()
        layoutCheckBox.visibility = View.VISIBLE

        ivCheck.setOnClickListener {
            ivCheck.isSelected = !ivCheck.isSelected
        }

        layoutEtc.visibility = View.VISIBLE
        txtContentsType.visibility = View.VISIBLE
        txtNewStoryCount.visibility = View.GONE
    }

    /**
     * Fills a recent row. With isEdit false, tapping the row opens the book's contents home. With
     * isEdit true, no row listener is set, so the check box is the only tap target that
     * editRecentBind adds.
     */
    fun recentBind(item: BookItemData, isEdit: Boolean) {
        var img: Any? = item.image

        // Cover source falls back in order: image, then cover, then an empty string. Example:
        // image null and cover "a.jpg" gives "a.jpg"; both empty gives "".
        if (item.image.isNullOrEmpty()) {
            img = item.cover
            if (item.cover.isNullOrEmpty()) {
                img = ""
            }
        }

        // img is non-null in every branch above, so the later img!! cannot throw here. An adult
        // book, when is19Switch is off, swaps both the image and the placeholder for the lock
        // cover.
        var placeHolder = R.mipmap.img_book_cover_logo
        val is19Switch = BPAccountUtil.is19Switch(context)

        // 만 19세 도서인데, 사용자가 19세 이하면 이미지 블락.
        if (item.adult && !is19Switch) {
            img = R.mipmap.img_book_cover_lock
            placeHolder = R.mipmap.img_book_cover_lock
        }

        // 이미지 세팅
        BPViewUtil.setGlide(ivCover, img!!, placeHolder, false)

        // 연령 아이콘 노출.
        iv19.visibility = if (item.adult) View.VISIBLE else View.GONE

        // 프로모션 아이콘 배지.
        promotionIconMap[item.badge_promotion]?.let { resId ->
            ivPromotion.setImageResource(resId)
            ivPromotion.visibility = View.VISIBLE
        } ?: run {
            // Reached when badge_promotion has no entry in the map. Hiding it here clears an icon
            // left from the previous item bound to this holder.
            ivPromotion.visibility = View.GONE
        }

        // new up 아이콘 배지.
        statusIconMap[item.badge_new_up]?.let { resId ->
            ivTitleBadge.setImageResource(resId)
            ivTitleBadge.visibility = View.VISIBLE
        } ?: run {
            ivTitleBadge.visibility = View.GONE
        }

        // discount(할인) 아이콘 배지.
        discountIconMap[item.badge_discount]?.let { resId ->
            ivDiscount.setImageResource(resId)
            ivDiscount.visibility = View.VISIBLE
        } ?: run {
            ivDiscount.visibility = View.GONE
        }

        // 작품 타입 (웹툰, 단행본, 웹소설)
        val typeCaption = when (item.ct_type) {
            "toon" -> "웹툰"
            "epub" -> "단행본"
            else -> "웹소설"
        }

        // "toon" and "epub" get their own captions; any other ct_type value shows the web novel
        // caption.
        txtContentsType.text = typeCaption

        // 작품 장르
        if (item.genre_kor.isEmpty()) {
            // The dot separates type and genre, so it is hidden together with an empty genre.
            txtGenre.visibility = View.GONE
            txtContentsTypeDot.visibility = View.GONE
        } else {
            txtGenre.visibility = View.VISIBLE
            txtContentsTypeDot.visibility = View.VISIBLE
        }

        txtGenre.text = item.genre_kor

        // 작품 연재 상태
        val statusCaption = if (item.is_finished) {
            // is_finished is checked first, so a book flagged both finished and resting shows the
            // complete caption. Only an unfinished book can show rest or serial.
            context.getString(R.string.text_complete)
        } else {
            if (item.is_rest) {
                context.getString(R.string.text_rest)
            } else {
                context.getString(R.string.text_serial)
            }
        }

        txtComplete.text = statusCaption

        txtTitle.text = item.title

        txtWriter.text = item.wr_nick

        // Only rows with recent_info show the last read date, the new-story count and an active
        // continue button. Without it, the else branch clears all three.
        item.recent_info?.let {
            layoutEtc.visibility = View.VISIBLE

            val etcCaption = String.format(context.getString(R.string.text_open_date), it.last_chapter_read_update_date)
            val etcCaptionNonDot = String.format(context.getString(R.string.text_open_date_no_dot), it.last_chapter_read_update_date)

            // The date is formatted with the dotted string only when a new-story count follows it.
            // Example: new_story_cnt 3 gives the dotted date plus the count text; 0 gives the
            // plain date and hides the count.
            if (it.new_story_cnt > 0) {
                txtOpenDate.text = etcCaption

                txtNewStoryCount.text = String.format(context.getString(R.string.text_new_story_count), it.new_story_cnt)
                txtNewStoryCount.visibility = View.VISIBLE
            } else {
                txtOpenDate.text = etcCaptionNonDot

                txtNewStoryCount.visibility = View.GONE
            }

            txtCurrentRead.text = String.format(context.getString(R.string.text_current_read), it.last_chapter_read)

            btnContinue.setOnClickListener { _ ->
                val cid = if (item.ct_type == "epub") {
                    // Only epub books pass last_chapter_cid as the second chapter argument; other
                    // types pass 0. Example: an epub whose last_chapter_cid is 120 passes 120
                    // twice, and a toon passes 120 and 0.
                    it.last_chapter_cid
                } else {
                    0
                }

                // it here is the recent_info captured when the row was bound. The lambda's own
                // view parameter is ignored as _ to keep that name free.
                ViewLinkManager.moveViewer(context, item.ct_type, item.bid, it.last_chapter_cid, cid, null)
            }
        } ?: run {
            // Clearing the caption and the listener stops a reused holder from showing or opening
            // the previous book's last chapter.
            layoutEtc.visibility = View.GONE
            txtCurrentRead.text = ""
            btnContinue.setOnClickListener(null)
        }

        // The epub flag passed to moveContentsHome is the same ct_type == "epub" test used for the
        // viewer.
        if (isEdit.not()) {
            viewBinding.root.setOnClickListener {
                ViewLinkManager.moveContentsHome(context, item.bid, item.ct_type == "epub")
            }
        }
    }

    /**
     * Fills a favorite row. viewModel may be null, as in editFavoriteBind; then no bell listener
     * is attached, and the bell only shows is_bell.
     */
    fun favoriteBind(viewModel: FavoriteViewModel?, item: BookItemData, isEdit: Boolean) {
        var img: Any? = item.image

        // Same image fallback and adult lock rules as recentBind.
        if (item.image.isNullOrEmpty()) {
            img = item.cover
            if (item.cover.isNullOrEmpty()) {
                img = ""
            }
        }

        var placeHolder = R.mipmap.img_book_cover_logo
        val is19Switch = BPAccountUtil.is19Switch(context)

        // 만 19세 도서인데, 사용자가 19세 이하면 이미지 블락.
        if (item.adult && !is19Switch) {
            img = R.mipmap.img_book_cover_lock
            placeHolder = R.mipmap.img_book_cover_lock
        }

        // 이미지 세팅
        BPViewUtil.setGlide(ivCover, img!!, placeHolder, false)

        // 연령 아이콘 노출.
        iv19.visibility = if (item.adult) View.VISIBLE else View.GONE

        // 프로모션 아이콘 배지.
        promotionIconMap[item.badge_promotion]?.let { resId ->
            ivPromotion.setImageResource(resId)
            ivPromotion.visibility = View.VISIBLE
        } ?: run {
            ivPromotion.visibility = View.GONE
        }

        // new up 아이콘 배지.
        statusIconMap[item.badge_new_up]?.let { resId ->
            ivTitleBadge.setImageResource(resId)
            ivTitleBadge.visibility = View.VISIBLE
        } ?: run {
            ivTitleBadge.visibility = View.GONE
        }

        // discount(할인) 아이콘 배지.
        discountIconMap[item.badge_discount]?.let { resId ->
            ivDiscount.setImageResource(resId)
            ivDiscount.visibility = View.VISIBLE
        } ?: run {
            ivDiscount.visibility = View.GONE
        }

        // 작품 타입 (웹툰, 단행본, 웹소설)
        val typeCaption = when (item.ct_type) {
            "toon" -> "웹툰"
            "epub" -> "단행본"
            else -> "웹소설"
        }

        txtContentsType.text = typeCaption

        // 작품 장르
        if (item.genre_kor.isEmpty()) {
            txtGenre.visibility = View.GONE
            txtContentsTypeDot.visibility = View.GONE
        } else {
            txtGenre.visibility = View.VISIBLE
            txtContentsTypeDot.visibility = View.VISIBLE
        }

        txtGenre.text = item.genre_kor

        // 작품 연재 상태
        val statusCaption = if (item.is_finished) {
            context.getString(R.string.text_complete)
        } else {
            if (item.is_rest) {
                context.getString(R.string.text_rest)
            } else {
                context.getString(R.string.text_serial)
            }
        }

        txtComplete.text = statusCaption

        txtTitle.text = item.title

        txtWriter.text = item.wr_nick

        // 무료 회차
        if (item.free_chapter > 0) {
            // The count and the dot before the view count are shown only when free_chapter is
            // above zero. Example: 5 is formatted into the free-count string; 0 hides both.
            val freeCaption = String.format(context.getString(R.string.txt_chapter_free_count), item.free_chapter)
            txtFreeCount.text = freeCaption
            txtFreeCount.visibility = View.VISIBLE
            txtViewCountDot.visibility = View.VISIBLE
        } else {
            txtViewCountDot.visibility = View.GONE
            txtFreeCount.visibility = View.GONE
        }

        // 조회수
        txtViewCount.text = BPJavaUtil.changeUnitNumber(item.view_cnt)

        // 알림
        btnAlarm.isSelected = item.is_bell

        // btnAlarm.isSelected holds the bell state for the click handler. It starts from
        // item.is_bell and is flipped only on a successful toggle.
        if (viewModel != null) {
            btnAlarm.setOnClickListener {
                // The device push setting is read at click time, not at bind time, so a change
                // made in the settings screen takes effect without a rebind.
                val isPushSwitch = BPUtil.getDevicePushSetting(context)
                // Blocks only turning the bell on while device push is off. Turning it off skips
                // this branch, since the button is then selected.
                if (isPushSwitch.not() && btnAlarm.isSelected.not()) {
                    // Offers a jump to the device notification settings. The bell is not toggled
                    // and the view model is not called on this path.
                    BPBottomModalDialog.BPBottomModalDialogBuilder(context = context)
                        .setImage(null)
                        .setTitle(context.getString(R.string.title_bottom_modal_push_setting))
                        .setContents(context.getString(R.string.text_contents_off_push_setting))
                        .setBtnDoneCaption(context.getString(R.string.caption_button_change))
                        .setBtnCancelCaption("")
                        .setBtnCloseCaption(context.getString(R.string.title_btn_cancel))
                        .setBottomModalDialogListener(
                            object : BPBottomModalDialogListener {
                                // Only the done button acts; cancel has an empty caption and close
                                // just dismisses.
                                override fun onClickDoneButton() {
                                    ViewLinkManager.moveDevicePushSetting(context, null)
                                }

                                override fun onClickCancelButton() {
                                }

                                override fun onClickCloseButton() {
                                }

                            }
                        )
                        .create().show()
                } else {
                    // A second check, also only when turning the bell on: the app-level favorite
                    // alarm setting must be enabled.
                    if (btnAlarm.isSelected.not()) {
                        if (BPAccountUtil.isFavoriteAlarmSetting(context).not()) {
                            // 개별 알림 OFF Dialog 노출
                            BPBottomModalDialog.BPBottomModalDialogBuilder(context = context)
                                .setImage(null)
                                .setTitle(context.getString(R.string.title_bottom_modal_favorite_alarm))
                                .setContents(context.getString(R.string.text_contents_off_bottom_modal_favorite_alarm))
                                .setBtnDoneCaption(context.getString(R.string.caption_button_change))
                                .setBtnCancelCaption("")
                                .setBtnCloseCaption(context.getString(R.string.title_btn_cancel))
                                .setBottomModalDialogListener(
                                    object : BPBottomModalDialogListener {
                                        override fun onClickDoneButton() {
                                            ViewLinkManager.movePushSettingActivity(context, null)
                                        }

                                        override fun onClickCancelButton() {
                                        }

                                        override fun onClickCloseButton() {
                                        }
                                    }
                                )
                                .create().show()

                            // Returns from the click lambda without toggling, so the bell stays
                            // off until the user enables the favorite alarm setting.
                            return@setOnClickListener
                        }
                    }

                    // The selection is flipped before the call, so setBookmarkBell receives the
                    // new state. Example: an off bell sends true.
                    btnAlarm.isSelected = !btnAlarm.isSelected
                    viewModel.setBookmarkBell(item.bid, item.ct_type == "epub", btnAlarm.isSelected)
                }
            }
        }

        // Same row-tap rule as recentBind: contents home only outside edit mode.
        if (isEdit.not()) {
            viewBinding.root.setOnClickListener {
                ViewLinkManager.moveContentsHome(context, item.bid, item.ct_type == "epub")
            }
        }
    }

    /**
     * Fills a purchase row with the shared cover, badge, type, genre, status, title and writer
     * steps, then the purchase date.
     */
    fun purchaseBind(item: BookItemData, isEdit: Boolean) {
        var img: Any? = item.image

        if (item.image.isNullOrEmpty()) {
            img = item.cover
            if (item.cover.isNullOrEmpty()) {
                img = ""
            }
        }

        var placeHolder = R.mipmap.img_book_cover_logo
        val is19Switch = BPAccountUtil.is19Switch(context)

        // 만 19세 도서인데, 사용자가 19세 이하면 이미지 블락.
        if (item.adult && !is19Switch) {
            img = R.mipmap.img_book_cover_lock
            placeHolder = R.mipmap.img_book_cover_lock
        }

        // 이미지 세팅
        BPViewUtil.setGlide(ivCover, img!!, placeHolder, false)

        // 연령 아이콘 노출.
        iv19.visibility = if (item.adult) View.VISIBLE else View.GONE


        // 프로모션 아이콘 배지.
        promotionIconMap[item.badge_promotion]?.let { resId ->
            ivPromotion.setImageResource(resId)
            ivPromotion.visibility = View.VISIBLE
        } ?: run {
            ivPromotion.visibility = View.GONE
        }

        // new up 아이콘 배지.
        statusIconMap[item.badge_new_up]?.let { resId ->
            ivTitleBadge.setImageResource(resId)
            ivTitleBadge.visibility = View.VISIBLE
        } ?: run {
            ivTitleBadge.visibility = View.GONE
        }

        // discount(할인) 아이콘 배지.
        discountIconMap[item.badge_discount]?.let { resId ->
            ivDiscount.setImageResource(resId)
            ivDiscount.visibility = View.VISIBLE
        } ?: run {
            ivDiscount.visibility = View.GONE
        }

        // 작품 타입 (웹툰, 단행본, 웹소설)
        val typeCaption = when (item.ct_type) {
            "toon" -> "웹툰"
            "epub" -> "단행본"
            else -> "웹소설"
        }

        txtContentsType.text = typeCaption

        // 작품 장르
        if (item.genre_kor.isEmpty()) {
            txtGenre.visibility = View.GONE
            txtContentsTypeDot.visibility = View.GONE
        } else {
            txtGenre.visibility = View.VISIBLE
            txtContentsTypeDot.visibility = View.VISIBLE
        }

        txtGenre.text = item.genre_kor

        // 작품 연재 상태
        val statusCaption = if (item.is_finished) {
            context.getString(R.string.text_complete)
        } else {
            if (item.is_rest) {
                context.getString(R.string.text_rest)
            } else {
                context.getString(R.string.text_serial)
            }
        }

        txtComplete.text = statusCaption

        txtTitle.text = item.title

        txtWriter.text = item.wr_nick

        // buy_date is inserted into the text_purchase_date format as given. txtOpenDate is reused
        // to show it in the etc line.
        val purchaseDateCaption = String.format(context.getString(R.string.text_purchase_date), item.buy_date)
        txtOpenDate.text = purchaseDateCaption


        if (isEdit.not()) {
            viewBinding.root.setOnClickListener {
                ViewLinkManager.moveContentsHome(context, item.bid, item.ct_type == "epub")
            }
        }
    }

    /**
     * Fills a download row from the locally stored DownloadBookData. Badges are not set, and the
     * cover goes through setGlideDisk instead of setGlide. position is handed to viewModel on tap
     * so the caller can tell which row was opened.
     */
    fun downloadBind(position: Int, item: DownloadBookData, viewModel: DownloadViewModel?) {
        // Only cover is used here; there is no image field fallback as in the BookItemData binds.
        var img: Any? = item.cover

        var placeHolder = R.mipmap.img_book_cover_logo
        val is19Switch = BPAccountUtil.is19Switch(context)
        // is_adult is stored as a number; any value above zero counts as adult.
        val isAdult = item.is_adult > 0

        // 만 19세 도서인데, 사용자가 19세 이하면 이미지 블락.
        if (isAdult && !is19Switch) {
            img = R.mipmap.img_book_cover_lock
            placeHolder = R.mipmap.img_book_cover_lock
        }

        // 이미지 세팅
        BPViewUtil.setGlideDisk(ivCover, img!!, placeHolder)

        // 연령 아이콘 노출.
        iv19.visibility = if (isAdult) View.VISIBLE else View.GONE

        // 작품 타입 (웹툰, 단행본, 웹소설)
        val typeCaption = when (item.ct_type) {
            "toon" -> "웹툰"
            "epub" -> "단행본"
            else -> "웹소설"
        }

        // Same ct_type to caption mapping as the other binds.
        txtContentsType.text = typeCaption

        // 작품 장르
        if (item.genre_kor.isEmpty()) {
            txtGenre.visibility = View.GONE
            txtContentsTypeDot.visibility = View.GONE
        } else {
            txtGenre.visibility = View.VISIBLE
            txtContentsTypeDot.visibility = View.VISIBLE
        }

        txtGenre.text = item.genre_kor

        // 작품 연재 상태
        val statusCaption = if (item.is_finished == 1) {
            // is_finished and is_rest are integer flags here, and only the value 1 counts as set.
            // Finished still takes precedence over rest.
            context.getString(R.string.text_complete)
        } else {
            if (item.is_rest == 1) {
                context.getString(R.string.text_rest)
            } else {
                context.getString(R.string.text_serial)
            }
        }

        txtComplete.text = statusCaption

        txtTitle.text = item.title

        // The writer name comes from n_name, not wr_nick as in BookItemData.
        txtWriter.text = item.n_name

        // 사용량
        val useCapacity = BPViewUtil.getStringMBSize(item.total_size)
        // txtOpenDate shows the storage used by the book's downloads, as a megabyte string built
        // from total_size.
        txtOpenDate.text = useCapacity

        // 다운로드 수량
        val downCount = String.format(context.getString(R.string.text_btn_download_chapter), item.chapter_cnt)

        // Replaces the empty caption set by downloadInitView with the formatted chapter count.
        btnContinue.setButtonCaption(downCount)

        // viewModel is null in edit mode, so no position is recorded then. In edit mode,
        // editDownloadInitView keeps this button's panel hidden anyway.
        btnContinue.setOnClickListener { _ ->
            viewModel?.setCurrentPosition(position)

            val intent = Intent(context, StorageSubActivity::class.java)
            // StorageSubActivity receives "type", "title", "size", "ctType" and "bid" as extras,
            // and "download_chapter" selects its screen.
            intent.putExtra("type", "download_chapter")
            intent.putExtra("title", item.title)
            intent.putExtra("size", item.total_size)
            intent.putExtra("ctType", item.ct_type)
            intent.putExtra("bid", item.bid)
            context.startActivity(intent)
        }

        // A tap anywhere on the row runs the button's listener, so both open the same chapter
        // screen. editDownloadBind removes this row listener right after binding.
        viewBinding.root.setOnClickListener {
            btnContinue.callOnClick()
        }

    }

    /**
     * Binds the row as a recent item in edit mode, then makes the check box the only interactive
     * part.
     */
    fun editRecentBind(
        viewModel: FragmentSubEditViewModel,
        position: Int,
        item: BookItemData,
    ) {
        // isEdit true keeps recentBind from setting the contents-home row listener.
        recentBind(item, true)

        // The check state comes from the item, so a recycled holder shows this item's selection
        // and not the previous row's.
        ivCheck.isSelected = item.is_checked

        // 현재 아이템에 클릭 리스너
        ivCheck.setOnClickListener {
            it.isSelected = !it.isSelected
            item.is_checked = it.isSelected

            // The item's flag is changed first, so the view model sees the new is_checked for this
            // position. The position is the one captured at bind time.
            viewModel.notifyItemDataChange(position)
        }
    }

    /**
     * Edit favorite row. Passing a null view model leaves the bell without a click handler.
     */
    fun editFavoriteBind(
        viewModel: FragmentSubEditViewModel,
        position: Int,
        item: BookItemData
    ) {
        // isEdit true also skips the row listener.
        favoriteBind(null, item, true)

        ivCheck.isSelected = item.is_checked

        // 현재 아이템에 클릭 리스너
        ivCheck.setOnClickListener {
            it.isSelected = !it.isSelected
            item.is_checked = it.isSelected

            viewModel.notifyItemDataChange(position)
        }
    }

    /**
     * Edit purchase row, with the same check box syncing as the other edit binds.
     */
    fun editPurchaseBind(
        viewModel: FragmentSubEditViewModel,
        position: Int,
        item: BookItemData
    ) {
        // isEdit true keeps purchaseBind from adding the contents-home tap.
        purchaseBind(item, true)

        ivCheck.isSelected = item.is_checked

        // 현재 아이템에 클릭 리스너
        ivCheck.setOnClickListener {
            it.isSelected = !it.isSelected
            item.is_checked = it.isSelected

            viewModel.notifyItemDataChange(position)
        }
    }

    /**
     * Edit download row. Check box changes go to notifyDownItemDataChange rather than
     * notifyItemDataChange.
     */
    fun editDownloadBind(
        viewModel: FragmentSubEditViewModel,
        position: Int,
        item: DownloadBookData
    ) {
        // position 0 and a null view model are passed because the chapter button's listener goes
        // unused in edit mode.
        downloadBind(0, item, null)
        // downloadBind always sets a row listener, so it is removed here to keep row taps from
        // opening the chapter screen.
        viewBinding.root.setOnClickListener(null)

        ivCheck.isSelected = item.is_checked

        // 현재 아이템에 클릭 리스너
        ivCheck.setOnClickListener {
            it.isSelected = !it.isSelected
            item.is_checked = it.isSelected

            // Reports the toggle with the bind-time position after writing is_checked to the item.
            viewModel.notifyDownItemDataChange(position)
        }
    }

    /**
     * Cancels or clears the cover load in ivCover, so a recycled row does not keep the old image
     * or receive a late one.
     */
    fun clear() {
        // Skipped once the activity is finishing, because Glide rejects requests tied to a
        // destroyed activity.
        if (activity.isFinishing.not()) {
            Glide.with(context)
                .clear(ivCover)
        }
    }
}
