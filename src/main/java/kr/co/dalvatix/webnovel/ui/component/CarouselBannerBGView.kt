/*
 * Shows one banner background image, blurred or plain, sized from BPViewUtil's size maps. A single
 * ZoomImageView is reused by every setter. Each setter detaches every child, gives the image view
 * new layout params, starts a load into it and adds it back, so the frame holds at most that one
 * child. clear cancels the image view's load.
 */
package kr.co.dalvatix.webnovel.ui.component

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.util.BPUtil
import kr.co.dalvatix.webnovel.util.BPViewUtil
import kr.co.dalvatix.webnovel.util.java.view.ZoomImageView

class CarouselBannerBGView : FrameLayout {
    private val ivCoverBGView = ZoomImageView(context) // 배너 커버 이미지뷰

    constructor(context: Context) : super(context) {}

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
    }

    fun setBGImageBlur(path: Any) {
        var width = BPViewUtil.getMainBannerBGSize(context)["width"] as Int
        var height = BPViewUtil.getMainBannerBGSize(context)["height"] as Int
        // On tablets the t_ sizes replace the phone sizes and the frame itself is resized to
        // match. On phones the frame keeps whatever layout params it already has.
        if(BPUtil.isTablet(context)){
            width = BPViewUtil.getMainBannerBGSize(context)["t_width"] as Int
            height = BPViewUtil.getMainBannerBGSize(context)["t_height"] as Int
            layoutParams = LayoutParams(width, height)
        }
        // The reused image view may still be attached here from an earlier call. Adding a view
        // that already has a parent throws IllegalStateException, so it is detached first.
        removeAllViews()
        ivCoverBGView.setCenterBackground()
        ivCoverBGView.layoutParams = LayoutParams(width, height)
        BPViewUtil.setGlideBlur(ivCoverBGView, path, R.mipmap.img_main_banner_bg, R.color.black_opacity_70, false)
        addView(ivCoverBGView)
    }

    fun setContentsHomeBGImageBlur(path: Any) {
        var width = BPViewUtil.getContentsHomeBGSize(context)["width"] as Int
        // Phone height adds the full-screen top margin, so a 300 px base with a 24 px margin gives
        // 324 px. The tablet branch below drops that margin.
        var height = BPViewUtil.getContentsHomeBGSize(context)["height"] as Int + BPViewUtil.getFullSizeScreenTopMargin(context)
        if(BPUtil.isTablet(context)){
            width = BPViewUtil.getContentsHomeBGSize(context)["t_width"] as Int
            height = BPViewUtil.getContentsHomeBGSize(context)["t_height"] as Int
            layoutParams = LayoutParams(width, height)
        }
        removeAllViews()
        ivCoverBGView.setCenterBackground()
        ivCoverBGView.layoutParams = LayoutParams(width, height)
        BPViewUtil.setGlideBlur(ivCoverBGView, path, R.mipmap.img_main_banner_bg, R.color.black_opacity_60, false)
        addView(ivCoverBGView)
    }

    fun setBGImage(path: Any) {
        val width = BPViewUtil.getGenreBannerBGSize(context)["width"] as Int
        val height = BPViewUtil.getGenreBannerBGSize(context)["height"] as Int
        removeAllViews()
        ivCoverBGView.layoutParams = LayoutParams(width, height)
        // The cast throws if the context is not an Activity. When the activity is finishing, no
        // load starts and the image view is left detached, so the frame stays empty.
        if(!(context as Activity).isFinishing){
            Glide.with(context)
                .load(path)
                .skipMemoryCache(true)
                .into(ivCoverBGView)
            addView(ivCoverBGView)
        }
    }

    fun clear() {
        // Cancels any load Glide holds for the image view, but the view itself stays attached.
        Glide.with(context).clear(ivCoverBGView)
    }
}
