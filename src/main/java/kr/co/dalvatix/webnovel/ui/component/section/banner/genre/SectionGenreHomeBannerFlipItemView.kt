/*
 * Builds a banner view by inflating item_genre_home_banner into this FrameLayout and sizing its
 * parts from the display width. Every constructor runs initView, which applies those sizes once.
 * genreHomeBannerBind then fills the view from one BannerItemData: colors, badge, images loaded
 * through Glide, texts and the page indicator. Field initializers run before each constructor
 * body, so initView already sees the computed sizes.
 */
package kr.co.dalvatix.webnovel.ui.component.section.banner.genre

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.data.result.item.BannerItemData
import kr.co.dalvatix.webnovel.databinding.ItemGenreHomeBannerBinding
import kr.co.dalvatix.webnovel.ui.component.CircleAnimIndicatorView
import kr.co.dalvatix.webnovel.util.BPUtil
import kr.co.dalvatix.webnovel.util.BPViewUtil

class SectionGenreHomeBannerFlipItemView : FrameLayout {
    private val tag = javaClass.simpleName
    /**
     * The cast throws ClassCastException unless the view is created with an Activity context.
     */
    private val activity = context as Activity

    /**
     * Worked example, assuming getDpToPx(…,24) gives 72 on a 1080px-wide display: bgWidth is 1008,
     * bgHeight is 463-30=433, imgWidth is 948, imgHeight is 540 and contentsWidth is 806.
     */
    private val bgWidth = BPViewUtil.getDisplayWidth(context) - BPViewUtil.getDpToPx(context, 24)
    /**
     * bgHeight is a var because initView later adds the top margin to it.
     */
    private var bgHeight = (bgWidth * 0.46).toInt() - BPViewUtil.getDpToPx(context, 10)
    private var bgTopMargin = BPViewUtil.getDpToPx(context, 24)
    private val imgWidth = BPViewUtil.getDisplayWidth(context) - BPViewUtil.getDpToPx(context, 44)
    private val imgHeight = (imgWidth * 0.57).toInt()
    private val contentsWidth = (bgWidth * 0.8).toInt()
    private lateinit var parentBG: FrameLayout
    private lateinit var bgGenreHomeBanner: AppCompatImageView
    private lateinit var imgGenreHomeBanner: AppCompatImageView
    private lateinit var layoutChapter: FrameLayout
    private lateinit var txtChapter: AppCompatTextView
    private lateinit var parentGenreContents: LinearLayoutCompat
    private lateinit var txtGenreBannerTitle: AppCompatTextView
    private lateinit var txtGenreBannerContents: AppCompatTextView
    private lateinit var bannerIndicator: CircleAnimIndicatorView
    /**
     * Inflated without attaching so that initView can adjust the parts first; initView adds the
     * root itself at the end.
     */
    private val binding: ItemGenreHomeBannerBinding by lazy {
        ItemGenreHomeBannerBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.item_genre_home_banner, this, false)
        )
    }
    private var indicatorMargin = 2

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    private fun initView() {
        val root = binding.root
        parentBG = binding.parentBg
        bgGenreHomeBanner = binding.imgGenreBg
        imgGenreHomeBanner = binding.imgGenre
        layoutChapter = binding.layoutChapter
        txtChapter = binding.txtFreeChapter
        parentGenreContents = binding.parentGenreHomeBannerContents
        txtGenreBannerTitle = binding.txtGenreHomeTitle
        txtGenreBannerContents = binding.txtGenreHomeContents
        bannerIndicator = binding.bannerIndicator

        if (BPUtil.isTablet(context)) {
            bgTopMargin = BPViewUtil.getDpToPx(context, 48)
        }

        // This runs after the tablet check, so the height grows by whichever margin applies; in
        // the example above it becomes 433+72=505.
        bgHeight += bgTopMargin

        val bgLp = FrameLayout.LayoutParams(bgWidth, bgHeight)
        bgLp.topMargin = bgTopMargin
        bgLp.gravity = Gravity.CENTER_HORIZONTAL
        parentBG.layoutParams = bgLp

        val imgLp = LinearLayoutCompat.LayoutParams(imgWidth, imgHeight)
        imgGenreHomeBanner.layoutParams = imgLp

        // Reuses the params from the inflated layout and overrides only the width, so the other
        // attributes set in the XML are kept.
        val contentsLp = parentGenreContents.layoutParams
        contentsLp.width = contentsWidth

        if (BPUtil.isTablet(context)) {
            // On tablets the content block shrinks to 70% of contentsWidth, for example 806
            // becomes 564.
            contentsLp.width = (contentsWidth * 0.7).toInt()
        }
        parentGenreContents.layoutParams = contentsLp
        bannerIndicator.setItemMargin(BPViewUtil.getDpToPx(context, indicatorMargin))
        addView(root)
    }

    fun genreHomeBannerBind(item: BannerItemData, curPosition: Int, totalSize: Int) {
        // An empty bg_color keeps the default color; a non-empty value that Color.parseColor
        // cannot read throws IllegalArgumentException.
        var bgColor: Int = context.getColor(R.color.color_default_bg_genre_banner)
        if (item.bg_color.isNotEmpty()) {
            bgColor = Color.parseColor(item.bg_color)
        }
        // The same tint is applied to both the content block and the badge, so the two always
        // match.
        parentGenreContents.backgroundTintList = ColorStateList.valueOf(bgColor)
        layoutChapter.backgroundTintList = ColorStateList.valueOf(bgColor)
        if (item.is_badge) {
            layoutChapter.visibility = View.VISIBLE
            txtChapter.text = item.badge_txt
        } else {
            layoutChapter.visibility = View.GONE
        }

        // The mipmap resources are passed as the fallback images for Glide.
        BPViewUtil.setGlide(bgGenreHomeBanner, item.bg_image, R.mipmap.img_genre_banner_bg, false)
        BPViewUtil.setGlide(imgGenreHomeBanner, item.image, R.mipmap.img_genre_banner, false)
        txtGenreBannerTitle.text = item.title
        txtGenreBannerContents.text = item.description

        // The dot panel is built only on the first bind, while the indicator has no children;
        // later binds with a different totalSize keep the original dots.
        if (bannerIndicator.childCount < 1) {
            bannerIndicator.createDotPanel(totalSize, R.drawable.ic_indicator_def, R.drawable.ic_indicator_selected, WRAP_CONTENT)
        }
        // Highlights the dot for curPosition among the dots that were built from totalSize.
        bannerIndicator.selectDot(curPosition)
    }
}
