/*
 * Binds one genre home-banner page inside a RecyclerView: the constructor caches the binding's
 * views and works out pixel sizes from the display width, then bind applies the item's colour, a
 * fixed chapter label, the artwork and the page indicator. Images load through Glide without the
 * memory cache, and clear releases them. The holder's context must be an Activity.
 */
package kr.co.dalvatix.webnovel.ui.component.section.banner.genre

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.databinding.ItemGenreHomeBannerBinding
import kr.co.dalvatix.webnovel.ui.component.CircleAnimIndicatorView
import kr.co.dalvatix.webnovel.ui.main.home.model.HomeModel
import kr.co.dalvatix.webnovel.util.BPViewUtil
import android.widget.FrameLayout

class SectionGenreHomeBannerItemViewHolder(
    val viewBinding: ItemGenreHomeBannerBinding
) : RecyclerView.ViewHolder(viewBinding.root) {
    val tag = javaClass.simpleName

    private var context: Context
    private var activity: Activity

    private var parentWidth = 0
    private var parentHeight = 0
    private var bgHeight = 0
    private var moreHeight = 0
    private var imgWidth = 0
    private var imgHeight = 0
    private var contentsWidth = 0

    private var indicatorMargin = 2

    private var bgGenreHomeBanner: AppCompatImageView
    private var imgGenreHomeBanner: AppCompatImageView

    private var layoutChapter: FrameLayout
    private var txtChapter: AppCompatTextView
    private var parentGenreContents: LinearLayoutCompat
    private var txtGenreBannerTitle: AppCompatTextView
    private var txtGenreBannerContents: AppCompatTextView
    private var bannerIndicator: CircleAnimIndicatorView

    init {
        context = viewBinding.root.context
        // The cast throws ClassCastException if the inflating context is not an Activity; bind
        // relies on it to check isFinishing.
        activity = context as Activity

        // Worked example: a 1080 px display where 24 dp converts to 72 px gives parentWidth 1008,
        // parentHeight 514, bgHeight 352, moreHeight 158, imgWidth 756, imgHeight 430 and
        // contentsWidth 806, each truncated by toInt.
        parentWidth = BPViewUtil.getDisplayWidth(context) - BPViewUtil.getDpToPx(context, 24)
        parentHeight = (parentWidth * 0.51).toInt()
        bgHeight = (parentWidth * 0.35).toInt()
        moreHeight = (bgHeight * 0.45).toInt()
        imgWidth = (BPViewUtil.getDisplayWidth(context) * 0.7).toInt()
        imgHeight = (imgWidth * 0.57).toInt()
        contentsWidth = (parentWidth * 0.8).toInt()

        bgGenreHomeBanner = viewBinding.imgGenreBg
        imgGenreHomeBanner = viewBinding.imgGenre

        layoutChapter = viewBinding.layoutChapter
        txtChapter = viewBinding.txtFreeChapter
        parentGenreContents = viewBinding.parentGenreHomeBannerContents
        txtGenreBannerTitle = viewBinding.txtGenreHomeTitle
        txtGenreBannerContents = viewBinding.txtGenreHomeContents
        bannerIndicator = viewBinding.bannerIndicator
    }

    fun initView() {

    }

    fun bind(
        item: HomeModel.SmallBannerData,
        curPosition: Int,
        totalSize: Int
    ) {
        // parseColor throws IllegalArgumentException if item.item is not a colour string it
        // accepts, such as "#RRGGBB". The same colour also tints the contents panel at the end of
        // bind.
        val color = Color.parseColor(item.item)
        layoutChapter.backgroundTintList = ColorStateList.valueOf(color)
        txtChapter.text = "3화 무료"

        // Glide loads are skipped once the Activity is finishing.
        if (!activity.isFinishing) {

            // Only type 0 loads artwork. Other types leave whatever images the reused views
            // already show.
            if (item.type == 0) {
                Glide.with(context).load(R.mipmap.img_genre_banner_bg)
                    .skipMemoryCache(true).into(bgGenreHomeBanner)
                Glide.with(context).load(R.mipmap.img_genre_banner)
                    .skipMemoryCache(true).into(imgGenreHomeBanner)
            }

        }

        // The dots are built only while the indicator is empty, so a later bind with a different
        // totalSize reuses the existing dots.
        if (bannerIndicator.childCount < 1) {
            bannerIndicator.removeAllViews()
            bannerIndicator.createDotPanel(
                totalSize, R.drawable.ic_indicator_def, R.drawable.ic_indicator_selected,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        bannerIndicator.selectDot(curPosition)
        parentGenreContents.backgroundTintList = ColorStateList.valueOf(color)
    }

    /**
     * Cancels pending loads and releases the images held by both banner views.
     */
    fun clear() {
        Glide.with(context).clear(bgGenreHomeBanner)
        Glide.with(context).clear(imgGenreHomeBanner)
    }

}
