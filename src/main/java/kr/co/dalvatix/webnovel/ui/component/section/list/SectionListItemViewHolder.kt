/*
 * Binds one book row of a RecyclerView list, in several list variants, reusing a single set of
 * cover and text views. Each list kind pairs an init...ItemInitView preset, which only toggles
 * visibility, with a ...DataBind method. The DataBind method loads the cover, sets the three badge
 * icons, fills the text and installs a click listener that passes the item to
 * ViewLinkManager.checkLogin. The shorter init...View methods adjust a few extra views on top of a
 * preset. A holder is reused across items, so most bind steps write both the shown and the hidden
 * state of each view they touch, and clear releases the Glide request on the cover.
 */
package kr.co.dalvatix.webnovel.ui.component.section.list

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.data.result.item.BookItemData
import kr.co.dalvatix.webnovel.databinding.ItemGenreBinding
import kr.co.dalvatix.webnovel.databinding.ViewItemCardBaseBinding
import kr.co.dalvatix.webnovel.manager.link.ViewLinkManager
import kr.co.dalvatix.webnovel.util.BPAccountUtil
import kr.co.dalvatix.webnovel.util.BPViewUtil
import kr.co.dalvatix.webnovel.util.java.BPJavaUtil

/**
 * All subviews are captured once at construction, so the bind methods only write properties and
 * never look views up again.
 */
class SectionListItemViewHolder(val viewBinding: ItemGenreBinding) : RecyclerView.ViewHolder(viewBinding.root) {

    private val TAG = javaClass.simpleName

    private val context: Context = viewBinding.root.context
    /**
     * Requires the root view's context to be an Activity; the cast runs at construction and throws
     * ClassCastException otherwise. bind and bindRank read isFinishing from it.
     */
    private val activity: Activity = context as Activity

    /**
     * The cover, adult mark, promotion, status and discount views live inside the nested card
     * binding; the remaining views belong to the row binding itself.
     */
    private val layoutCover: ViewItemCardBaseBinding = viewBinding.layoutCover
    /**
     * The three icon maps are fetched once per holder and looked up by the item's badge fields. A
     * key absent from a map yields null, which every bind method treats as hiding that badge;
     * present values go through toInt before use as image resources.
     */
    private val promotionIconMap = BPViewUtil.getPromotionIconMap()
    private val statusIconMap = BPViewUtil.getBookStatusIconMap()
    private val discountIconMap = BPViewUtil.getBookDiscountIconMap()

    private val ivCover: AppCompatImageView = layoutCover.ivCover
    private val iv19: AppCompatImageView = layoutCover.iv19
    private val layoutPromotion: LinearLayoutCompat = layoutCover.llPromotionIcon
    private val ivPromotion: AppCompatImageView = layoutCover.ivPromotion
    private val ivStatus: AppCompatImageView = layoutCover.ivStatus
    private val ivDiscount: AppCompatImageView = layoutCover.ivDiscount

    private val txtRankNumber: AppCompatTextView = viewBinding.txtRankNumber
    private var layoutGenreInfo: LinearLayoutCompat = viewBinding.layoutInfoGenre
    private val txtGenre: AppCompatTextView = viewBinding.txtGenre
    private val txtGenreDot: AppCompatTextView = viewBinding.txtGenreDot
    private val txtComplete: AppCompatTextView = viewBinding.txtComplete
    private val ivTitleBadge: AppCompatImageView = viewBinding.ivBadge
    private val txtTitle: AppCompatTextView = viewBinding.txtTitle
    private val txtWriter: AppCompatTextView = viewBinding.txtWriter
    private val layoutInfo: LinearLayoutCompat = viewBinding.layoutInfo
    private val txtInfo: AppCompatTextView = viewBinding.txtFreeCount
    private val txtDot: AppCompatTextView = viewBinding.txtDot
    private val txtViewCount: AppCompatTextView = viewBinding.txtViewCount
    private val txtKeyword: AppCompatTextView = viewBinding.txtKeyword

    /**
     * Visibility preset for the genre list: it hides the genre info row and shows the
     * free-count/view-count row and the keywords. A later data bind can override parts of it; for
     * example, genreListItemDataBind recomputes layoutInfo from the item.
     */
    fun initGenreListItemInitView() {
        ivStatus.visibility = View.GONE
        layoutGenreInfo.visibility = View.GONE
        ivTitleBadge.visibility = View.GONE
        txtTitle.visibility = View.VISIBLE
        txtWriter.visibility = View.VISIBLE
        txtWriter.visibility = View.VISIBLE
        layoutInfo.visibility = View.VISIBLE
        txtKeyword.visibility = View.VISIBLE
    }

    /**
     * Preset shared by the adult-plus and comic lists: it shows the genre info row instead of the
     * free/view info row and keeps the keywords visible.
     */
    fun init29plusListItemInitView() {
        ivStatus.visibility = View.GONE
        layoutGenreInfo.visibility = View.VISIBLE
        ivTitleBadge.visibility = View.GONE
        txtTitle.visibility = View.VISIBLE
        txtWriter.visibility = View.VISIBLE
        txtWriter.visibility = View.VISIBLE
        layoutInfo.visibility = View.GONE
        txtKeyword.visibility = View.VISIBLE
    }

    /**
     * The only preset that makes txtRankNumber visible. The other presets never touch that view,
     * so a holder keeps whatever rank visibility it had before.
     */
    fun initRankingListItemInitView() {
        ivStatus.visibility = View.GONE
        txtRankNumber.visibility = View.VISIBLE
        layoutGenreInfo.visibility = View.VISIBLE
        ivTitleBadge.visibility = View.GONE
        txtTitle.visibility = View.VISIBLE
        txtWriter.visibility = View.VISIBLE
        txtWriter.visibility = View.VISIBLE
        layoutInfo.visibility = View.VISIBLE
        txtKeyword.visibility = View.GONE
    }

    /**
     * Produces exactly the same visibility set as init29plusListItemInitView.
     */
    fun initFreedomListItemInitView() {
        ivStatus.visibility = View.GONE
        layoutGenreInfo.visibility = View.VISIBLE
        ivTitleBadge.visibility = View.GONE
        txtTitle.visibility = View.VISIBLE
        txtWriter.visibility = View.VISIBLE
        txtWriter.visibility = View.VISIBLE
        layoutInfo.visibility = View.GONE
        txtKeyword.visibility = View.VISIBLE
    }

    /**
     * E-pub preset: like the free-serial one, but it also hides the genre dot and the completion
     * label. epubListItemDataBind never turns these two back on, so only the genre text remains in
     * that row.
     */
    fun initEpubListItemInitView() {
        ivStatus.visibility = View.GONE
        layoutGenreInfo.visibility = View.VISIBLE
        txtGenreDot.visibility = View.GONE
        txtComplete.visibility = View.GONE
        ivTitleBadge.visibility = View.GONE
        txtTitle.visibility = View.VISIBLE
        txtWriter.visibility = View.VISIBLE
        txtWriter.visibility = View.VISIBLE
        layoutInfo.visibility = View.GONE
        txtKeyword.visibility = View.VISIBLE
    }

    /**
     * Comic rows reuse the adult-plus preset unchanged, in line with comicListItemDataBind
     * delegating to adultPlusListItemDataBind.
     */
    fun initComicListItemInitView() {
        init29plusListItemInitView()
    }

    /**
     * An overlay rather than a full preset: it only forces the genre text on and the keywords off,
     * and leaves every other view as the last preset set it.
     */
    fun initSearchResultView() {
        txtGenre.visibility = View.VISIBLE
        txtKeyword.visibility = View.GONE
    }

    /**
     * Promotion overlay: it hides the rank number and the free-count text, so the view count is
     * the only count that can still appear in the info row.
     */
    fun initPromotionView() {
        txtGenre.visibility = View.VISIBLE
        txtRankNumber.visibility = View.GONE
        txtInfo.visibility = View.GONE
        txtKeyword.visibility = View.GONE
    }

    /**
     * Same as initPromotionView except that the free-count text stays visible, which suits
     * introRelatedListItemDataBind because that method fills it.
     */
    fun initRelatedView() {
        txtGenre.visibility = View.VISIBLE
        txtRankNumber.visibility = View.GONE
        txtInfo.visibility = View.VISIBLE
        txtKeyword.visibility = View.GONE
    }

    /**
     * Writer-contents overlay: it hides the writer name and the free-count text but, unlike the
     * other overlays, keeps the keywords shown.
     */
    fun initWriterContentsView() {
        txtGenre.visibility = View.VISIBLE
        txtRankNumber.visibility = View.GONE
        txtWriter.visibility = View.GONE
        txtInfo.visibility = View.GONE
        txtKeyword.visibility = View.VISIBLE
    }


    /**
     * Loads a plain image URL into the cover, with no placeholder and no adult lock. The load is
     * skipped once the hosting activity is finishing, because Glide.with on an activity being torn
     * down can fail; in that case the cover keeps its previous image.
     */
    fun bind(item: String) {
        if (!activity.isFinishing) {
            Glide.with(context).load(item).into(ivCover)
        }
    }

    /* 19+ 도서 장르
     * 하단에 장르 노출
     * 완결여부 및 연재 상태 값 사용 안 함
     * 키워드 사용
     */
    fun genreListItemDataBind(item: BookItemData) {

        // 작품 이미지 세팅
        val imgUrl = item.image?.ifEmpty { null } ?: item.cover?.ifEmpty { "" } ?: ""
        // Picks the cover source. A non-empty image wins; an empty or null image falls back to
        // cover; a null cover gives an empty string. For example, image "" with cover "b.jpg"
        // gives "b.jpg", and image null with cover null gives "". imgDefault starts as the logo
        // placeholder.
        var imgDefault = R.mipmap.img_book_cover_logo
        val is19 = BPAccountUtil.is19Switch(context)
        // An adult item is locked only when BPAccountUtil.is19Switch returns false; then both the
        // image and its fallback become the lock drawable. As a result, image holds either an Int
        // resource id or a URL String and is passed on as their common supertype.
        val image = if (item.adult && !is19) {
            imgDefault = R.mipmap.img_book_cover_lock
            R.mipmap.img_book_cover_lock
        } else {
            imgUrl
        }

        BPViewUtil.setGlide(ivCover, image, imgDefault, false)

        // 19금 먼저 체크
        iv19.visibility = if (item.adult) {
            // The adult mark depends on item.adult alone, so it still shows on an unlocked cover
            // when the switch is on.
            View.VISIBLE
        } else {
            View.GONE
        }

        // Each badge is looked up, then either set and shown or hidden when the map has no entry.
        // Both branches are needed because a recycled row may still show the previous item's
        // badge.
        var promotionIconRs = promotionIconMap[item.badge_promotion]
        if (promotionIconRs != null) {
            ivPromotion.setImageResource(promotionIconRs.toInt())
            ivPromotion.visibility = View.VISIBLE
        } else {
            ivPromotion.visibility = View.GONE
        }

        // The status-badge map drives ivTitleBadge next to the title, not ivStatus on the cover;
        // ivStatus is only ever set to GONE, and only by the presets.
        var statusIconRs = statusIconMap[item.badge_new_up]
        if (statusIconRs != null) {
            ivTitleBadge.setImageResource(statusIconRs.toInt())
            ivTitleBadge.visibility = View.VISIBLE
        } else {
            ivTitleBadge.visibility = View.GONE
        }

        var discountIconRs = discountIconMap[item.badge_discount]
        if (discountIconRs != null) {
            ivDiscount.setImageResource(discountIconRs.toInt())
            ivDiscount.visibility = View.VISIBLE
        } else {
            ivDiscount.visibility = View.GONE
        }

        txtTitle.text = item.title

        txtGenre.text = item.genre_kor
        txtWriter.text = item.wr_nick

        // The dot starts hidden, and only the view-count branch below turns it back on, so here it
        // follows the view count, not the free count.
        txtDot.visibility = View.GONE
        // The free count shows only for a positive free_chapter, formatted through
        // text_book_info_free_count; for example, 3 is passed as the format argument, while 0 or
        // less hides the text.
        if (item.free_chapter > 0) {
            txtInfo.visibility = View.VISIBLE
            txtInfo.text = String.format(context.getString(R.string.text_book_info_free_count), item.free_chapter)
        } else {
            txtInfo.visibility = View.GONE
        }

        // A positive view_cnt shows the dot and the count as converted by
        // BPJavaUtil.changeUnitNumber; zero or less hides both.
        if (item.view_cnt > 0) {
            txtDot.visibility = View.VISIBLE
            txtViewCount.visibility = View.VISIBLE
            txtViewCount.text = BPJavaUtil.changeUnitNumber(item.view_cnt)
        } else {
            txtDot.visibility = View.GONE
            txtViewCount.visibility = View.GONE
        }

        // Reads back the visibilities just set: the whole info row is hidden only when neither the
        // free count nor the view count is shown, for example with free_chapter 0 and view_cnt 0.
        if (txtViewCount.visibility == View.VISIBLE || txtInfo.visibility == View.VISIBLE) {
            layoutInfo.visibility = View.VISIBLE
        } else {
            layoutInfo.visibility = View.GONE
        }

        // Joins the keywords with single spaces, each one wrapped by the title_keyword_list format
        // string. For [a, b] the text is fmt(a) + " " + fmt(b), and an empty array gives "". When
        // subject_array is null, txtKeyword keeps its current text.
        val subjectArray = item.subject_array
        if (subjectArray != null) {
            val size = subjectArray.size
            var keywordTitWord = ""
            for (idx in 0 until size) {
                val space = if (idx > 0) " " else ""
                val keyword = space + context.getString(
                        R.string.title_keyword_list,
                        subjectArray[idx]
                )
                keywordTitWord += keyword
            }
            txtKeyword.text = keywordTitWord
        }

        // Replaces any listener left from the previous bind, so a click always passes this item
        // and the context to ViewLinkManager.checkLogin.
        viewBinding.root.setOnClickListener { view ->
            ViewLinkManager.checkLogin(context, item)
        }
    }

    /* 성인 플러스 */
    fun adultPlusListItemDataBind(item: BookItemData) {

        // 작품 이미지 세팅
        val imgUrl = item.image?.ifEmpty { null } ?: item.cover?.ifEmpty { "" } ?: ""
        // Same cover, adult-mark and badge steps as genreListItemDataBind; the two methods diverge
        // only after the title.
        var imgDefault = R.mipmap.img_book_cover_logo
        val is19 = BPAccountUtil.is19Switch(context)
        val image = if (item.adult && !is19) {
            imgDefault = R.mipmap.img_book_cover_lock
            R.mipmap.img_book_cover_lock
        } else {
            imgUrl
        }

        BPViewUtil.setGlide(ivCover, image, imgDefault, false)

        // 19금 먼저 체크
        iv19.visibility = if (item.adult) {
            View.VISIBLE
        } else {
            View.GONE
        }

        var promotionIconRs = promotionIconMap[item.badge_promotion]
        if (promotionIconRs != null) {
            ivPromotion.setImageResource(promotionIconRs.toInt())
            ivPromotion.visibility = View.VISIBLE
        } else {
            ivPromotion.visibility = View.GONE
        }

        var statusIconRs = statusIconMap[item.badge_new_up]
        if (statusIconRs != null) {
            ivTitleBadge.setImageResource(statusIconRs.toInt())
            ivTitleBadge.visibility = View.VISIBLE
        } else {
            ivTitleBadge.visibility = View.GONE
        }

        var discountIconRs = discountIconMap[item.badge_discount]
        if (discountIconRs != null) {
            ivDiscount.setImageResource(discountIconRs.toInt())
            ivDiscount.visibility = View.VISIBLE
        } else {
            ivDiscount.visibility = View.GONE
        }

        txtTitle.text = item.title
        txtWriter.text = item.wr_nick

        // This path turns the genre dot and genre text on itself and never touches the free count,
        // view count or layoutInfo, so those keep the state the preset gave them.
        txtGenreDot.visibility = View.VISIBLE
        txtGenre.visibility = View.VISIBLE
        txtGenre.text = item.genre_kor

        // Completion label priority: finished beats rest, and rest beats serial. For example,
        // is_finished true with is_rest true still gives text_complete.
        val strComplete = if (item.is_finished) {
            context.getString(R.string.text_complete)
        } else {
            if (item.is_rest) {
                context.getString(R.string.text_rest)
            } else {
                context.getString(R.string.text_serial)
            }
        }
        txtComplete.visibility = View.VISIBLE
        txtComplete.text = strComplete

        val subjectArray = item.subject_array
        if (subjectArray != null) {
            val size = subjectArray.size
            var keywordTitWord = ""
            for (idx in 0 until size) {
                val space = if (idx > 0) " " else ""
                val keyword = space + context.getString(
                        R.string.title_keyword_list,
                        subjectArray[idx]
                )
                keywordTitWord += keyword
            }
            txtKeyword.text = keywordTitWord
        }

        viewBinding.root.setOnClickListener { view ->
            ViewLinkManager.checkLogin(context, item)
        }
    }


    /**
     * 순위 페이지 작품 리스트 데이터 바인딩
     */
    fun rankingListItemDataBind(item: BookItemData, rankNumber: Int) {

        // 작품 이미지 세팅
        val imgUrl = item.image?.ifEmpty { null } ?: item.cover?.ifEmpty { "" } ?: ""
        var imgDefault = R.mipmap.img_book_cover_logo
        val is19 = BPAccountUtil.is19Switch(context)
        val image = if (item.adult && !is19) {
            imgDefault = R.mipmap.img_book_cover_lock
            R.mipmap.img_book_cover_lock
        } else {
            imgUrl
        }

        BPViewUtil.setGlide(ivCover, image, imgDefault, false)

        // 19금 먼저 체크
        iv19.visibility = if (item.adult) {
            View.VISIBLE
        } else {
            View.GONE
        }

        var promotionIconRs = promotionIconMap[item.badge_promotion]
        if (promotionIconRs != null) {
            ivPromotion.setImageResource(promotionIconRs.toInt())
            ivPromotion.visibility = View.VISIBLE
        } else {
            ivPromotion.visibility = View.GONE
        }

        var statusIconRs = statusIconMap[item.badge_new_up]
        if (statusIconRs != null) {
            ivTitleBadge.setImageResource(statusIconRs.toInt())
            ivTitleBadge.visibility = View.VISIBLE
        } else {
            ivTitleBadge.visibility = View.GONE
        }

        var discountIconRs = discountIconMap[item.badge_discount]
        if (discountIconRs != null) {
            ivDiscount.setImageResource(discountIconRs.toInt())
            ivDiscount.visibility = View.VISIBLE
        } else {
            ivDiscount.visibility = View.GONE
        }

        // 순위 세팅
        if (item.ranking > 0) {
            // A positive server ranking is shown; otherwise the caller's rankNumber is used. For
            // example, ranking 0 with rankNumber 5 shows "5".
            txtRankNumber.text = item.ranking.toString()
        } else {
            txtRankNumber.text = rankNumber.toString()
        }

        // 작품명 세팅
        txtTitle.text = item.title

        // 작가명 세팅
        txtWriter.text = item.wr_nick

        // 장르 표시 구분자 세팅
        txtGenreDot.visibility = View.VISIBLE
        txtGenre.visibility = View.VISIBLE

        // 장르 세팅
        txtGenre.text = item.genre_kor

        // 완결여부 세팅
        val strComplete = if (item.is_finished) {
            context.getString(R.string.text_complete)
        } else {
            if (item.is_rest) {
                context.getString(R.string.text_rest)
            } else {
                context.getString(R.string.text_serial)
            }
        }
        txtComplete.visibility = View.VISIBLE
        txtComplete.text = strComplete

        //  유,무료 회차 숨김
        txtDot.visibility = View.GONE
        // The free count and its dot are always hidden here. The view count takes their place and
        // is shown even when view_cnt is zero, without the positive check used in
        // genreListItemDataBind.
        txtInfo.visibility = View.GONE

        // 조회수 세팅 해당 유,무료 회차를 대체하여 표시 함.
        txtViewCount.visibility = View.VISIBLE
        txtViewCount.text = BPJavaUtil.changeUnitNumber(item.view_cnt)

        viewBinding.root.setOnClickListener { view ->
            ViewLinkManager.checkLogin(context, item)
        }
    }

    /**
     * 자유연재 작품 리스트 데이터 바인딩
     */
    fun freedomListItemDataBind(item: BookItemData) {

        // 작품 이미지 세팅
        val imgUrl = item.image?.ifEmpty { null } ?: item.cover?.ifEmpty { "" } ?: ""
        var imgDefault = R.mipmap.img_book_cover_logo
        val is19 = BPAccountUtil.is19Switch(context)
        val image = if (item.adult && !is19) {
            imgDefault = R.mipmap.img_book_cover_lock
            R.mipmap.img_book_cover_lock
        } else {
            imgUrl
        }

        BPViewUtil.setGlide(ivCover, image, imgDefault, false)

        // 19금 먼저 체크
        iv19.visibility = if (item.adult) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // From here on, the badge handling matches the other bind methods; the free-serial path
        // differs only in the completion slot and in keeping keywords.
        val promotionIconRs = promotionIconMap[item.badge_promotion]
        if (promotionIconRs != null) {
            ivPromotion.setImageResource(promotionIconRs.toInt())
            ivPromotion.visibility = View.VISIBLE
        } else {
            ivPromotion.visibility = View.GONE
        }

        val statusIconRs = statusIconMap[item.badge_new_up]
        if (statusIconRs != null) {
            ivTitleBadge.setImageResource(statusIconRs.toInt())
            ivTitleBadge.visibility = View.VISIBLE
        } else {
            ivTitleBadge.visibility = View.GONE
        }

        val discountIconRs = discountIconMap[item.badge_discount]
        if (discountIconRs != null) {
            ivDiscount.setImageResource(discountIconRs.toInt())
            ivDiscount.visibility = View.VISIBLE
        } else {
            ivDiscount.visibility = View.GONE
        }

        // 작품명 세팅
        txtTitle.text = item.title

        // 작가명 세팅
        txtWriter.text = item.wr_nick

        // 장르 표시 구분자 세팅
        txtGenreDot.visibility = View.VISIBLE
        txtGenre.visibility = View.VISIBLE

        // 장르 세팅
        txtGenre.text = item.genre_kor

        // 무,유료 세팅
        val strFree = if (item.free_status) "무료" else "유료"
        // The completion slot holds the free/paid literal chosen by free_status rather than a
        // finished or serial state. Free-chapter and view counts are never filled on this path.
        txtComplete.visibility = View.VISIBLE
        txtComplete.text = strFree

        val subjectArray = item.subject_array
        if (subjectArray != null) {
            val size = subjectArray.size
            var keywordTitWord = ""
            for (idx in 0 until size) {
                val space = if (idx > 0) " " else ""
                val keyword = space + context.getString(
                        R.string.title_keyword_list,
                        subjectArray[idx]
                )
                keywordTitWord += keyword
            }
            txtKeyword.text = keywordTitWord
        }

        viewBinding.root.setOnClickListener { view ->
            ViewLinkManager.checkLogin(context, item)
        }
    }

    /* e-Pub
     * 키워드만 남김
     */
    fun epubListItemDataBind(item: BookItemData) {

        // 작품 이미지 세팅
        val imgUrl = item.image?.ifEmpty { null } ?: item.cover?.ifEmpty { "" } ?: ""
        var imgDefault = R.mipmap.img_book_cover_logo
        val is19 = BPAccountUtil.is19Switch(context)
        val image = if (item.adult && !is19) {
            imgDefault = R.mipmap.img_book_cover_lock
            R.mipmap.img_book_cover_lock
        } else {
            imgUrl
        }

        BPViewUtil.setGlide(ivCover, image, imgDefault, false)

        // 19금 먼저 체크
        iv19.visibility = if (item.adult) {
            View.VISIBLE
        } else {
            View.GONE
        }

        val promotionIconRs = promotionIconMap[item.badge_promotion]
        if (promotionIconRs != null) {
            ivPromotion.setImageResource(promotionIconRs.toInt())
            ivPromotion.visibility = View.VISIBLE
        } else {
            ivPromotion.visibility = View.GONE
        }

        val statusIconRs = statusIconMap[item.badge_new_up]
        if (statusIconRs != null) {
            ivTitleBadge.setImageResource(statusIconRs.toInt())
            ivTitleBadge.visibility = View.VISIBLE
        } else {
            ivTitleBadge.visibility = View.GONE
        }

        val discountIconRs = discountIconMap[item.badge_discount]
        if (discountIconRs != null) {
            ivDiscount.setImageResource(discountIconRs.toInt())
            ivDiscount.visibility = View.VISIBLE
        } else {
            ivDiscount.visibility = View.GONE
        }

        // 작품명 세팅
        txtTitle.text = item.title

        // 작가명 세팅
        txtWriter.text = item.wr_nick

        // 장르 세팅
        txtGenre.visibility = View.VISIBLE
        // Only the genre text is set. The dot and the completion label stay as
        // initEpubListItemInitView left them, and no free or view count is written.
        txtGenre.text = item.genre_kor

        val subjectArray = item.subject_array
        if (subjectArray != null) {
            val size = subjectArray.size
            var keywordTitWord = ""
            for (idx in 0 until size) {
                val space = if (idx > 0) " " else ""
                val keyword = space + context.getString(
                        R.string.title_keyword_list,
                        subjectArray[idx]
                )
                keywordTitWord += keyword
            }
            txtKeyword.text = keywordTitWord
        }

        viewBinding.root.setOnClickListener { view ->
            ViewLinkManager.checkLogin(context, item)
        }
    }

    /**
     * 성인 플러스 작품 페이지 아이템 데이터 바인딩
     * 웹툰도 동일
     */
    fun comicListItemDataBind(item: BookItemData) {
        // Delegates entirely, so comic rows get the adult-plus binding, including the completion
        // label and keywords.
        adultPlusListItemDataBind(item)
    }

    fun introRelatedListItemDataBind(item: BookItemData) {

        // 작품 이미지 세팅
        val imgUrl = item.image?.ifEmpty { null } ?: item.cover?.ifEmpty { "" } ?: ""
        var imgDefault = R.mipmap.img_book_cover_logo
        val is19 = BPAccountUtil.is19Switch(context)
        val image = if (item.adult && !is19) {
            imgDefault = R.mipmap.img_book_cover_lock
            R.mipmap.img_book_cover_lock
        } else {
            imgUrl
        }

        BPViewUtil.setGlide(ivCover, image, imgDefault, false)

        // 19금 먼저 체크
        iv19.visibility = if (item.adult) {
            View.VISIBLE
        } else {
            View.GONE
        }

        val promotionIconRs = promotionIconMap[item.badge_promotion]
        if (promotionIconRs != null) {
            ivPromotion.setImageResource(promotionIconRs.toInt())
            ivPromotion.visibility = View.VISIBLE
        } else {
            ivPromotion.visibility = View.GONE
        }

        val statusIconRs = statusIconMap[item.badge_new_up]
        if (statusIconRs != null) {
            ivTitleBadge.setImageResource(statusIconRs.toInt())
            ivTitleBadge.visibility = View.VISIBLE
        } else {
            ivTitleBadge.visibility = View.GONE
        }

        val discountIconRs = discountIconMap[item.badge_discount]
        if (discountIconRs != null) {
            ivDiscount.setImageResource(discountIconRs.toInt())
            ivDiscount.visibility = View.VISIBLE
        } else {
            ivDiscount.visibility = View.GONE
        }

        // 작품명 세팅
        txtTitle.text = item.title

        // 작가명 세팅
        txtWriter.text = item.wr_nick

        // 장르 표시 구분자 세팅
        txtGenreDot.visibility = View.VISIBLE
        txtGenre.visibility = View.VISIBLE

        // 장르 세팅
        var genreKor = when (item.ct_type) {
            "novel" -> {
                "웹소설"
            }
            "toon" -> {
                "웹툰"
            }
            else -> {
                "단행본"
            }
        }
        // The genre slot shows a content-type label instead of genre_kor. "novel" and "toon" each
        // map to their own label, and any other ct_type value maps to the third label.
        txtGenre.text = genreKor

        // 완결여부 세팅
        val strComplete = if (item.is_finished) {
            context.getString(R.string.text_complete)
        } else {
            if (item.is_rest) {
                context.getString(R.string.text_rest)
            } else {
                context.getString(R.string.text_serial)
            }
        }
        txtComplete.visibility = View.VISIBLE
        txtComplete.text = strComplete

        //  유,무료 회차 세팅
        txtDot.visibility = View.VISIBLE
        // The dot is shown first and hidden again, together with the free count, when free_chapter
        // is not positive. So here it tracks the free count, the reverse of genreListItemDataBind.
        if (item.free_chapter > 0) {
            txtInfo.visibility = View.VISIBLE
            txtInfo.text = String.format(context.getString(R.string.text_book_info_free_count), item.free_chapter)
        } else {
            txtDot.visibility = View.GONE
            txtInfo.visibility = View.GONE
        }

        // 조회수 세팅
        layoutInfo.visibility = View.VISIBLE
        // The info row and the view count are forced visible, so a zero view_cnt is still shown
        // after passing through changeUnitNumber.
        txtViewCount.visibility = View.VISIBLE
        txtViewCount.text = BPJavaUtil.changeUnitNumber(item.view_cnt)

        viewBinding.root.setOnClickListener { view ->
            ViewLinkManager.checkLogin(context, item)
        }
    }


    /**
     * Rank variant of bind: the cover load has the same isFinishing guard, but the rank text is
     * set regardless, so the rank updates even when the load is skipped.
     */
    fun bindRank(item: String, position: Int) {
        if (!activity.isFinishing) {
            Glide.with(context).load(item).into(ivCover)
        }
        // position is shown as given, with no offset; a caller passing adapter position 0 gets
        // "0".
        txtRankNumber.text = position.toString()
    }

    fun clear() {
        // Cancels any pending Glide load for the cover and clears the view, so a reused row cannot
        // later receive an earlier item's image. Unlike bind, it has no isFinishing guard.
        Glide.with(context).clear(ivCover)
    }
}
