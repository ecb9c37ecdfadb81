/*
 * Shows the header section of a content's home screen: a blurred background, a cover image with a
 * detail column beside it, genre, chapter and free-chapter counts, favorite and read counts,
 * title, writer, and a row of promotion badges. Each constructor inflates the layout, caches its
 * child views in fields and calls initView, which attaches the layout and sizes the cover and
 * detail areas. Callers then fill the section with bookInfoDataBind for the content and
 * promotionBadgeInfoDataBind for its badges. The two bind methods touch separate views, so they
 * can be called in either order and repeated.
 */
package kr.co.dalvatix.webnovel.ui.contents.home.section.info

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.google.android.material.tabs.TabLayout
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.data.result.contents.ContentsHomeBadgeInfoData
import kr.co.dalvatix.webnovel.data.result.contents.ContentsHomeData
import kr.co.dalvatix.webnovel.databinding.ItemMainBannerBgBinding
import kr.co.dalvatix.webnovel.databinding.LayoutSectionContentsHomeBookInfoBinding
import kr.co.dalvatix.webnovel.databinding.ViewResizeBookInfoCoverBinding
import kr.co.dalvatix.webnovel.manager.BPLogManager
import kr.co.dalvatix.webnovel.ui.component.dialog.popup.BPFullSizeImageDialog
import kr.co.dalvatix.webnovel.ui.component.tab.BadgeTabView
import kr.co.dalvatix.webnovel.util.BPAccountUtil
import kr.co.dalvatix.webnovel.util.BPUtil
import kr.co.dalvatix.webnovel.util.BPViewUtil
import kr.co.dalvatix.webnovel.util.java.BPJavaUtil

class BookInfoView : FrameLayout {

    private val tag = this.javaClass.simpleName

    /**
     * Inflated with attachToRoot false and attached later by initView. The first read in a
     * constructor triggers inflation, so the binding exists before any child view is cached.
     */
    private val viewBinding by lazy {
        LayoutSectionContentsHomeBookInfoBinding.bind(LayoutInflater.from(context).inflate(R.layout.layout_section_contents_home_book_info, this, false))
    }

    private val fullSizeScreenTopMargin = BPViewUtil.getFullSizeScreenTopMargin(context)
    /**
     * Phone cover width is 43% of the display width. Example: a 1080 px display gives 464 px, a
     * height of 464 × 1.5 = 696 px, and a detail width of (464 × 0.84).toInt() = 389 px.
     */
    private val bookCoverWidth = (BPViewUtil.getDisplayWidth(context) * 0.43).toInt()
    private val bookCoverHeight = (bookCoverWidth * 1.5).toInt()
    private val bookCoverInfoWidth = (bookCoverWidth * 0.84).toInt()
    /**
     * Tablets use these fixed dp sizes instead, so the cover does not scale with the wider
     * display.
     */
    private val tabletBookCoverWidth = BPViewUtil.getDpToPx(context, 156)
    private val tabletBookCoverInfoWidth = BPViewUtil.getDpToPx(context, 132)
    private val tabletBookCoverHeight = BPViewUtil.getDpToPx(context, 234)

    private val bookInfoBGImage: ItemMainBannerBgBinding
    private val layoutBookInfo: LinearLayoutCompat
    private val bookInfoCoverBinding: ViewResizeBookInfoCoverBinding
    private val bookInfoDetail: FrameLayout
    private val ivBookInfoCover: AppCompatImageView
    private val iv19: AppCompatImageView
    private val txtGenre: AppCompatTextView
    private val txtChapterCount: AppCompatTextView
    private val txtChapterFreeCount: AppCompatTextView
    private val txtFavoriteCount: AppCompatTextView
    private val txtReadCount: AppCompatTextView
    private val txtBookTitle: AppCompatTextView
    private val txtWriter: AppCompatTextView
    private val tabLayout: TabLayout

    /**
     * All three constructors run the same steps. Each caches the views from the binding and then
     * calls initView.
     */
    constructor(context: Context): super(context) {
        bookInfoBGImage = viewBinding.bgBookInfo
        layoutBookInfo = viewBinding.layoutBookInfo
        bookInfoCoverBinding = viewBinding.layoutBookInfoCover
        bookInfoDetail = viewBinding.layoutBookInfoDetail
        ivBookInfoCover = bookInfoCoverBinding.ivCover
        iv19 = bookInfoCoverBinding.iv19
        txtGenre = viewBinding.txtGenre
        txtChapterCount = viewBinding.txtTotalCount
        txtChapterFreeCount = viewBinding.txtFreeCount
        txtFavoriteCount = viewBinding.txtFavoriteCount
        txtReadCount = viewBinding.txtReadCount
        txtBookTitle = viewBinding.txtBookTitle
        txtWriter = viewBinding.txtBookWriter
        tabLayout = viewBinding.tabLayout
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        bookInfoBGImage = viewBinding.bgBookInfo
        layoutBookInfo = viewBinding.layoutBookInfo
        bookInfoCoverBinding = viewBinding.layoutBookInfoCover
        bookInfoDetail = viewBinding.layoutBookInfoDetail
        ivBookInfoCover = bookInfoCoverBinding.ivCover
        iv19 = bookInfoCoverBinding.iv19
        txtGenre = viewBinding.txtGenre
        txtChapterCount = viewBinding.txtTotalCount
        txtChapterFreeCount = viewBinding.txtFreeCount
        txtFavoriteCount = viewBinding.txtFavoriteCount
        txtReadCount = viewBinding.txtReadCount
        txtBookTitle = viewBinding.txtBookTitle
        txtWriter = viewBinding.txtBookWriter
        tabLayout = viewBinding.tabLayout
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        bookInfoBGImage = viewBinding.bgBookInfo
        layoutBookInfo = viewBinding.layoutBookInfo
        bookInfoCoverBinding = viewBinding.layoutBookInfoCover
        bookInfoDetail = viewBinding.layoutBookInfoDetail
        ivBookInfoCover = bookInfoCoverBinding.ivCover
        iv19 = bookInfoCoverBinding.iv19
        txtGenre = viewBinding.txtGenre
        txtChapterCount = viewBinding.txtTotalCount
        txtChapterFreeCount = viewBinding.txtFreeCount
        txtFavoriteCount = viewBinding.txtFavoriteCount
        txtReadCount = viewBinding.txtReadCount
        txtBookTitle = viewBinding.txtBookTitle
        txtWriter = viewBinding.txtBookWriter
        tabLayout = viewBinding.tabLayout
        initView()
    }

    private fun initView() {
        addView(viewBinding.root)

        // The top margin from BPViewUtil is applied only to the inner book-info row, not to this
        // FrameLayout.
        val params = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.setMargins(0, fullSizeScreenTopMargin, 0, 0)

        layoutBookInfo.layoutParams = params

        BPLogManager.e(tag, "book cover image width : " + bookCoverWidth)
        BPLogManager.e(tag, "book cover image height : " + bookCoverHeight)
        BPLogManager.e(tag, "book cover info width : " + bookCoverInfoWidth)

        var coverImageParams = LinearLayoutCompat.LayoutParams(bookCoverWidth, bookCoverHeight)
        var coverInfoParams = LinearLayoutCompat.LayoutParams(bookCoverInfoWidth, bookCoverHeight)

        // The phone sizes are computed first and replaced only on tablets. Both the cover and the
        // detail column share one height, so they line up side by side.
        if (BPUtil.isTablet(context)) {
            coverImageParams = LinearLayoutCompat.LayoutParams(tabletBookCoverWidth, tabletBookCoverHeight)
            coverInfoParams = LinearLayoutCompat.LayoutParams(tabletBookCoverInfoWidth, tabletBookCoverHeight)
        }

        // The 12 dp right margin is set after the tablet branch, so it applies on both phones and
        // tablets. It separates the cover from the detail column.
        coverImageParams.setMargins(0, 0, BPViewUtil.getDpToPx(context, 12), 0)

        bookInfoCoverBinding.root.layoutParams = coverImageParams
        bookInfoDetail.layoutParams = coverInfoParams
    }

    fun bookInfoDataBind(bookInfoData: ContentsHomeData) {

        // Typed as Any because it holds either the cover string from the data or a mipmap resource
        // id that replaces it below.
        var cover: Any = bookInfoData.cover
        var img_book_cover_logo = R.mipmap.img_book_cover_logo
        val adult = BPAccountUtil.isAdult(context)

        // Adult content viewed by an account that BPAccountUtil does not report as adult gets a
        // fixed logo image and a lock placeholder instead of the real cover.
        if (bookInfoData.adult && !adult) { // 성인 컨텐츠이면서 미성년자일 경우 별도 처리.
            cover = R.mipmap.img_dalvatix_only_logo
            img_book_cover_logo = R.mipmap.img_dalvatix_only_lock
        }

        // The blurred background is always built from the data's own cover value.
        bookInfoBGImage.carouselBg.setContentsHomeBGImageBlur(bookInfoData.cover)

        BPViewUtil.setGlide(ivBookInfoCover, cover, img_book_cover_logo, false)

        // The tap is ignored when there is no cover or the placeholder is shown. Otherwise, the dialog opens the large
        // cover image rather than the one shown here.
        ivBookInfoCover.setOnClickListener {
            if (bookInfoData.cover.isNullOrEmpty() || (bookInfoData.adult && !adult)) {
                return@setOnClickListener
            }
            BPFullSizeImageDialog.BPFullSizeImageDialogBuilder(context).setImage(bookInfoData.cover_big).create().show()
        }

        // The badge follows only the content's adult flag, whatever the viewer's account.
        iv19.visibility = if (bookInfoData.adult) View.VISIBLE else View.GONE

        var typeTitle = BPViewUtil.getContentsTypeTitle(bookInfoData.ct_type)

        // This branch only hides the label; nothing here makes it visible again. The text is still
        // assigned on the next line, even when it is empty.
        if (typeTitle.isNullOrEmpty()) {
            txtGenre.visibility = View.GONE
        }

        txtGenre.text = typeTitle

        // For the "comic" zone, a content whose type title is the first literal shows the second
        // literal as its genre.
        if (typeTitle == "웹툰" && bookInfoData.zone == "comic") {
            txtGenre.text = "만화"
        }

        // A zero free-chapter count hides that label, but its text is still formatted below.
        if (bookInfoData.free_chapter == 0) {
            txtChapterFreeCount.visibility = View.GONE
        }

        // The "epub" type uses its own pair of count strings. Every other type uses the chapter
        // strings. In both cases each template takes one value: the total chapter count or the
        // free-chapter count.
        if (bookInfoData.ct_type == "epub") {
            var countText = context.getString(R.string.txt_chapter_epub_count)
            countText = String.format(countText, bookInfoData.chapter)
            txtChapterCount.text = countText

            var countFreeText = context.getString(R.string.txt_chapter_epub_free_count)
            countFreeText = String.format(countFreeText, bookInfoData.free_chapter)
            txtChapterFreeCount.text = countFreeText

        } else {
            var countText = context.getString(R.string.txt_chapter_count)
            countText = String.format(countText, bookInfoData.chapter)
            txtChapterCount.text = countText

            var countFreeText = context.getString(R.string.txt_chapter_free_count)
            countFreeText = String.format(countFreeText, bookInfoData.free_chapter)
            txtChapterFreeCount.text = countFreeText
        }

        // Bookmark and view counts are passed through changeUnitNumber rather than shown as raw
        // integers.
        txtFavoriteCount.text = BPJavaUtil.changeUnitNumber(bookInfoData.bookmark)
        txtReadCount.text = BPJavaUtil.changeUnitNumber(bookInfoData.view_cnt)

        txtBookTitle.text = bookInfoData.title
        txtWriter.text = bookInfoData.wr_nick
    }

    fun promotionBadgeInfoDataBind(badgeInfoData: ArrayList<ContentsHomeBadgeInfoData>) {
        // Existing tabs are removed first, so repeated calls replace the badges instead of adding
        // to them. An empty list leaves the layout with no tabs and does not change its
        // visibility.
        tabLayout.removeAllTabs()
        if (badgeInfoData.size > 0) {
            tabLayout.visibility = View.VISIBLE
            for (i in badgeInfoData.indices) {
                val tabView = BadgeTabView(context)
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
                // which would abort the loop partway. The light-theme color is parsed even when
                // the dark one is then used.
                var color = Color.parseColor(badgeInfoData[i].color)
                if (!BPViewUtil.isLightThemeMode(context)) {
                    color = Color.parseColor(badgeInfoData[i].dark_color)
                }
                tabView.setBadgeView(color, badgeInfoData[i].title)
                // Each badge becomes a tab whose custom view is a BadgeTabView, added in list
                // order.
                val tab: TabLayout.Tab = tabLayout.newTab().setCustomView(tabView)
                tabLayout.addTab(tab)
            }
        }
    }

}
