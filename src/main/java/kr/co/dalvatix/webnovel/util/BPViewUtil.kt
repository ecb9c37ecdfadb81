/*
 * Collects stateless view helpers for the app's screens. It applies the stored theme choice and
 * converts between dp and px. It derives banner and background sizes from the usable display
 * width, animates a view's height, and loads images through Glide with per-call placeholder and
 * cache choices. It also maps server codes to drawable and color resource ids, and parses or
 * formats date strings in the Asia/Seoul zone. Every size helper starts from getDisplayWidth. The
 * Glide helpers check that the hosting Activity is not finishing before they start a request, and
 * again inside the failure callbacks they post. Apart from the log tag, no state is kept between
 * calls.
 */
package kr.co.dalvatix.webnovel.util

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowInsets
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.Toast
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.TimeZone
import jp.wasabeef.glide.transformations.BlurTransformation
import jp.wasabeef.glide.transformations.ColorFilterTransformation
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.manager.BPLogManager
import kr.co.dalvatix.webnovel.manager.preference.BPSPreferences
import kr.co.dalvatix.webnovel.manager.theme.ThemeManager
import kr.co.dalvatix.webnovel.ui.component.BPToastView
import kr.co.dalvatix.webnovel.ui.component.BPViewerToast

/**
 * A Kotlin object, so every helper is called statically on BPViewUtil and shares the single tag
 * field.
 */
object BPViewUtil {

    /**
     * Simple class name of the object, passed to BPLogManager as the log tag by
     * getFullSizeScreenTopMargin.
     */
    private val tag = javaClass.simpleName

    /**
     * Any stored value other than "light" or "dark" falls back to DEFAULT, including the empty
     * default returned when the key is missing.
     */
    fun setThemeMode(context: Context) {
        val sharedPreferences = BPSPreferences.getInstance(context)
        val themeSetting = sharedPreferences.getString("pref_theme_setting", "")
        when (themeSetting) {
            "light" -> {
                ThemeManager.applyTheme(ThemeManager.ThemeMode.LIGHT)
            }

            "dark" -> {
                ThemeManager.applyTheme(ThemeManager.ThemeMode.DARK)
            }

            else -> {
                ThemeManager.applyTheme(ThemeManager.ThemeMode.DEFAULT)
            }
        }
    }

    /**
     * Infers the mode from resolved resources rather than from the stored preference. If
     * color_btn_01 resolves to the same ARGB value as red_100 in this context, the mode is LIGHT;
     * otherwise it is DARK. DEFAULT is never returned, so a default setting reports whichever of
     * the two the resources currently resolve to.
     */
    private fun Context.getCurrentThemeMode(): ThemeManager.ThemeMode {
        return when (getColor(R.color.color_btn_01)) {
            getColor(R.color.red_100) -> {
                ThemeManager.ThemeMode.LIGHT
            }else -> {
                ThemeManager.ThemeMode.DARK
            }
        }
    }


    /**
     * True only when the color comparison in getCurrentThemeMode yields LIGHT.
     */
    fun isLightThemeMode(context: Context): Boolean {
        return context.getCurrentThemeMode() == ThemeManager.ThemeMode.LIGHT
    }

    /**
     * Returns the usable horizontal pixel count of the current window. On API 30 and up it
     * subtracts the left and right system bar insets from the window bounds. For example, 1080 px
     * bounds with a 126 px side navigation bar gives 954. Below API 30 it returns widthPixels of
     * the default display.
     */
    fun getDisplayWidth(context: Context): Int{
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // API 레벨 30 이상
            val windowMetrics = wm.currentWindowMetrics
            // Insets are taken ignoring visibility, so a hidden bar is still subtracted and the
            // result does not change when bars are shown or hidden.
            val insets = windowMetrics.windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
            windowMetrics.bounds.width() - insets.left - insets.right
        } else {
            // API 레벨 30 미만
            val displayMetrics = DisplayMetrics()
            @Suppress("DEPRECATION")
            wm.defaultDisplay.getMetrics(displayMetrics)
            displayMetrics.widthPixels
        }
    }

    fun getFullSizeScreenTopMargin(context: Context): Int{
        // Fallback, kept only when something in the try throws; at density 3.0 it is 39 + 144 =
        // 183 px.
        var fullSizeScreenMargin = getDpToPx(context, 13) + getDpToPx(context, 48)
        try {
            val statusBarHeight = context.statusBarHeight()

            // If the theme has no actionBarSize, getDimensionPixelSize returns the default 0, and
            // the margin then equals the status bar height alone.
            val tv = context.theme.obtainStyledAttributes(intArrayOf(android.R.attr.actionBarSize))
            val actionBarHeight = tv.getDimensionPixelSize(0, 0)

            fullSizeScreenMargin = statusBarHeight + actionBarHeight

            BPLogManager.e(tag, "device status bar height size : ${statusBarHeight}")
            BPLogManager.e(tag, "device actionBar height size : ${actionBarHeight}")
            BPLogManager.e(tag, "device full size top margin : ${fullSizeScreenMargin}")
        } catch (e: Exception) {
        }
        return fullSizeScreenMargin
    }

    /**
     * Scales dp by display density and truncates toward zero; for example, 13 dp at density 2.625
     * is 34.125, which gives 34.
     */
    fun getDpToPx(context: Context, dp: Int): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            context.resources.displayMetrics
        ).toInt()
    }

    /**
     * Inverse of getDpToPx and also truncating, so a round trip can lose a unit: 34 px at density
     * 2.625 gives 12 dp, not 13.
     */
    fun getPxToDp(context: Context, px: Int): Int {
        return (px / context.resources.displayMetrics.density).toInt()
    }

    /**
     * The banner uses about 84% of the usable width, with height at 1.33 times width. The t_ pair
     * scales that banner by 72% and keeps the same ratio. For width 1080: width 908, height 1207,
     * t_width 653, t_height 868, each product truncated.
     */
    fun getMainBannerSize(context: Context): HashMap<String, Int> {
        val sizeMap: HashMap<String, Int> = HashMap()

        val mDisplayWidth = getDisplayWidth(context)
        // The 16% is truncated before it is subtracted, so the width lands slightly above 84%:
        // 1080 gives 1080 - 172 = 908 rather than 907.
        val width = mDisplayWidth - (getDisplayWidth(context) * 0.16).toInt()
        val height = (width * 1.33).toInt()
        val tWidth = (width * 0.72).toInt()
        val tHeight = (tWidth * 1.33).toInt()

        sizeMap["width"] = width
        sizeMap["height"] = height
        sizeMap["t_width"] = tWidth
        sizeMap["t_height"] = tHeight

        return sizeMap
    }

    /**
     * Full-width background with height at 90% of width, plus a full-width t_ box at 60% of width.
     * For 1080: height 972, t_height 648.
     */
    fun getMainBannerBGSize(context: Context): HashMap<String, Int> {
        val sizeMap: HashMap<String, Int> = HashMap()

        val width = getDisplayWidth(context)
        val height = (width * 0.90).toInt()
        val tWidth = width
        val tHeight = (width * 0.60).toInt()

        sizeMap["width"] = width
        sizeMap["height"] = height
        sizeMap["t_width"] = tWidth
        sizeMap["t_height"] = tHeight

        return sizeMap
    }

    /**
     * Height is 85% of width (1080 gives 918). t_height is a fixed 420 dp converted to px and does
     * not depend on the width.
     */
    fun getContentsHomeBGSize(context: Context): HashMap<String, Int> {
        val sizeMap: HashMap<String, Int> = HashMap()

        val width = getDisplayWidth(context)
        val height = (width * 0.85).toInt()
        val tWidth = getDisplayWidth(context)
        val tHeight = getDpToPx(context, 420)

        sizeMap["width"] = width
        sizeMap["height"] = height
        sizeMap["t_width"] = tWidth
        sizeMap["t_height"] = tHeight

        return sizeMap
    }

    /**
     * Only width and height keys are filled, so a lookup of t_width on this map returns null.
     * Height is 42% of width, so 1080 gives 453.
     */
    fun getGenreBannerBGSize(context: Context): HashMap<String, Int> {
        val sizeMap: HashMap<String, Int> = HashMap()

        val width = getDisplayWidth(context)
        val height = (width * 0.42).toInt()

        sizeMap["width"] = width
        sizeMap["height"] = height

        return sizeMap
    }

    /**
     * isExpanded describes the current state: false animates the height from 0 to hValue, and true
     * animates it from hValue to 0. hValue must be the target pixel height, because the view's own
     * measured height is never read. Calling this again mid-animation starts a second animator
     * without stopping the first.
     */
    fun expandedView(isExpanded: Boolean, view: View, hValue: Int, duration: Long) {
        val startHeight: Int
        val endHeight: Int
        val animator: ValueAnimator = if (!isExpanded) {
            // Expand operation
            startHeight = 0
            endHeight = hValue
            ValueAnimator.ofInt(startHeight, endHeight)
        } else {
            // Collapse operation
            startHeight = hValue
            endHeight = 0
            ValueAnimator.ofInt(startHeight, endHeight)
        }

        // Set the duration of the animation
        animator.duration = duration

        // Update the height of the view during the animation
        animator.addUpdateListener { animation ->
            val value = animation.animatedValue as Int
            // Writing layoutParams.height and then requesting layout is what resizes the view on
            // each frame.
            view.layoutParams.height = value
            view.requestLayout()

            // When expanding, VISIBLE is set on every frame so a GONE view shows from the first
            // frame. When collapsing, GONE is set only once the value reaches 0, so the view keeps
            // its slot until the end.
            if(!isExpanded) {
                view.visibility = View.VISIBLE
            } else if (value <= 0){
                view.visibility = View.GONE
            }
        }

        // Start the animation
        animator.start()
    }

    /**
     * Relies on the view's window token, which is null while the view is detached from a window;
     * flags 0 sets no hide conditions.
     */
    fun hideKeyboard(context: Context, view: View) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Loads path at its original size with no disk cache; placeHolder covers loading, a null model
     * and errors. The cast and the whole request sit inside one try. A context that is not an
     * Activity, or any exception while building the request, therefore ends silently with nothing
     * loaded.
     */
    fun setGlide(view: ImageView,
                 path: Any,
                 placeHolder: Int,
                 skipMemory: Boolean = false) {
        try {
            val activity : Activity? = view.context as Activity?
            if (activity != null && !activity.isFinishing) {
                // Clearing first cancels any pending request on this view, so a late result from
                // an earlier call cannot overwrite this one.
                Glide.with(view.context).clear(view)
                Glide.with(view.context)
                    .load(path)
                    .override(Target.SIZE_ORIGINAL)
                    .placeholder(placeHolder)
                    .fallback(placeHolder)
                    .error(placeHolder)
                    .listener(object : RequestListener<Drawable> {
                        // Returning false lets Glide still apply the error drawable. The posted
                        // setImageResource then sets the same placeholder once more on the view's
                        // queue, and is skipped if the activity has begun finishing by then.
                        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                            // Show the placeholder once the failed request has finished
                            view.post {
                                if (!activity.isFinishing) {
                                    view.setImageResource(placeHolder)
                                }
                            }
                            return false
                        }

                        // Returning false leaves display of the loaded drawable to Glide.
                        override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                            return false
                        }
                    })
                    .skipMemoryCache(skipMemory)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(view)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Works like the Activity-checked setGlide, but caches both source and decoded data on disk.
     * It requires view.context to be an Activity, since it is cast directly.
     */
    fun setGlideDisk(view: ImageView, path: Any, placeHolder: Int) {
        val activity = view.context as Activity
        if (!activity.isFinishing) {
            Glide.with(view.context).clear(view)
            Glide.with(view.context)
                .load(path)
                .override(Target.SIZE_ORIGINAL)
                .placeholder(placeHolder)
                .fallback(placeHolder)
                .error(placeHolder)
                .listener(object : RequestListener<Drawable> {
                    // On failure it posts one more request for the same path with
                    // DiskCacheStrategy.NONE. That request has no listener, so it cannot trigger
                    // another retry; if it fails too, its error placeholder stays.
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                        // Retry once without the disk cache after the failed request has finished
                        view.post {
                            if (!activity.isFinishing) {
                                Glide.with(view.context)
                                    .load(path)
                                    .override(Target.SIZE_ORIGINAL)
                                    .placeholder(placeHolder)
                                    .fallback(placeHolder)
                                    .error(placeHolder)
                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                    .into(view)
                            }
                        }
                        return false
                    }

                    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                        return false
                    }
                })
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(view)
        }
    }

    /**
     * Crops to a circle. On failure, the placeholder resource is loaded again through Glide with
     * circleCrop, so the final image matches the circular shape instead of the uncropped error
     * drawable applied first.
     */
    fun setGlideCircleCrop(view: ImageView, path: Any, placeHolder: Int, skipMemory: Boolean = false) {
        val activity = view.context as Activity
        if (!activity.isFinishing) {
            Glide.with(view.context).clear(view)
            Glide.with(view.context)
                .load(path)
                .circleCrop()
                .placeholder(placeHolder)
                .fallback(placeHolder)
                .error(placeHolder)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                        // Show the placeholder cropped the same way once the failed request has finished
                        view.post {
                            if (!activity.isFinishing) {
                                Glide.with(view.context)
                                    .load(placeHolder)
                                    .circleCrop()
                                    .skipMemoryCache(skipMemory)
                                    .into(view)
                            }
                        }
                        return false
                    }

                    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                        return false
                    }
                })
                .skipMemoryCache(skipMemory)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(view)
        }
    }

    /**
     * Overload that takes the Activity explicitly and reports failure to callback. It sets no
     * override, so Glide sizes the image to the view rather than to SIZE_ORIGINAL.
     * callback.onLoadFailed is called directly, with no finishing check.
     */
    fun setGlide(activity: Activity, view: ImageView, path: Any, placeHolder: Int, skipMemory: Boolean = false, callback: SetGlideCallbackListener) {
        if (!activity.isFinishing) {
            Glide.with(view.context).clear(view)
            Glide.with(view.context)
                .load(path)
                .placeholder(placeHolder)
                .fallback(placeHolder)
                .error(placeHolder)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                        callback.onLoadFailed()
                        return false
                    }

                    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                        return false
                    }
                })
                .skipMemoryCache(skipMemory)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(view)
        }
    }

    /**
     * Blurs with radius 30 at sampling 2 and then tints with the blurColor resource color;
     * MultiTransformation applies them in that order. Unlike the other loaders here, it does not
     * call clear on the view before loading.
     */
    fun setGlideBlur(view: ImageView, path: Any, placeHolder: Int, blurColor: Int, skipMemory: Boolean = false) {
        val activity = view.context as Activity
        if (!activity.isFinishing) {
            // blurColor must be a color resource id, not an ARGB value, because it is resolved
            // through getColor.
            val multiTransformation = MultiTransformation(BlurTransformation(30, 2), ColorFilterTransformation(view.context.getColor(blurColor)))
            Glide.with(view.context)
                .load(path)
                .transform(multiTransformation)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                        // Show the placeholder once the failed request has finished
                        view.post {
                            if (!activity.isFinishing) {
                                view.setImageResource(placeHolder)
                            }
                        }
                        return false
                    }

                    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                        return false
                    }
                })
                .skipMemoryCache(skipMemory)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(placeHolder)
                .error(placeHolder)
                .into(view)
        }
    }

    /**
     * Builds a fresh map on each call, keyed by promotion code strings. An unknown code yields
     * null from get.
     */
    fun getPromotionIconMap(): HashMap<String, Int> {
        val map: HashMap<String, Int> = HashMap()
        map["midnight"] = R.drawable.ic_badge_01_midnight
        map["gift"] = R.drawable.ic_badge_01_gift
        map["plusfree"] = R.drawable.ic_badge_01_plus_free
        map["plusone"] = R.drawable.ic_badge_01_relay
        map["stop"] = R.drawable.ic_badge_stop
        map["blind"] = R.drawable.ic_badge_blind

        return map
    }

    /**
     * Only two status codes are mapped; a lookup for any other code returns null.
     */
    fun getBookStatusIconMap(): HashMap<String, Int> {
        val map: HashMap<String, Int> = HashMap()
        map["up"] = R.drawable.ic_badge_02_up
        map["new"] = R.drawable.ic_badge_02_new

        return map
    }

    /**
     * Keys are discount percents in steps of 5 from 10 to 55. A value between steps, such as 12,
     * or one above 55 has no entry, so the lookup returns null.
     */
    fun getBookDiscountIconMap(): HashMap<Int, Int> {
        val map: HashMap<Int, Int> = HashMap()
        map[10] = R.drawable.ic_badge_03_deal_10
        map[15] = R.drawable.ic_badge_03_deal_15
        map[20] = R.drawable.ic_badge_03_deal_20
        map[25] = R.drawable.ic_badge_03_deal_25
        map[30] = R.drawable.ic_badge_03_deal_30
        map[35] = R.drawable.ic_badge_03_deal_35
        map[40] = R.drawable.ic_badge_03_deal_40
        map[45] = R.drawable.ic_badge_03_deal_45
        map[50] = R.drawable.ic_badge_03_deal_50
        map[55] = R.drawable.ic_badge_03_deal_55

        return map
    }

    /**
     * Five grade codes mapped to badge drawables, with a fresh map built on each call.
     */
    fun getUserGradeIconMap(): HashMap<String, Int> {
        val map: HashMap<String, Int> = HashMap()
        map["normal"] = R.drawable.ic_badge_vip_01_normal
        map["vip"] = R.drawable.ic_badge_vip_02_vip
        map["silver"] = R.drawable.ic_badge_vip_03_silver
        map["gold"] = R.drawable.ic_badge_vip_04_vip_gold
        map["rvip"] = R.drawable.ic_badge_vip_05_rvip
        return map
    }

    /**
     * Maps content type codes to display labels; any other type, including an empty one, yields an
     * empty string.
     */
    fun getContentsTypeTitle(type: String): String {
        var title = ""

        when (type) {
            "toon" -> {
                title = "웹툰"
            }
            "comic" -> {
                title = "만화"
            }
            "novel" -> {
                title = "웹소설"
            }
            "epub" -> {
                title = "단행본"
            }
        }

        return title
    }

    /**
     * Keys are the notice category labels as displayed. Values are color resource ids, not
     * resolved colors, so callers must resolve them with a Context.
     */
    fun getNoticeTypeColor(): HashMap<String, Int> {
        val map: HashMap<String, Int> = HashMap()
        map.put("공지", R.color.color_btn_01)
        map.put("소식", R.color.color_state_point_02)
        return map
    }

    /**
     * Both arguments are epoch milliseconds. The difference standard - today is truncated to whole
     * seconds and narrowed to Int, which covers about 68 years of seconds.
     */
    fun getBriefDurationDate(today: Long, standard: Long): String{
        var diffSec: Int = ((standard.toLong() - today) / 1000L).toInt()
        return getBriefDurationDate(diffSec)
    }

    /**
     * Picks the single largest unit: whole days if there is at least one, else hours, else
     * minutes, else the under-a-minute label. For example, 90061 s has days 1; 5400 s has days 0
     * and hRemain 1, so it prints hours only; 59 s and 0 s give the under-a-minute label.
     */
    private fun getBriefDurationDate(diffSec: Int): String {
        var sb: String = ""

        var days = -1
        var hRemain = -1
        var mRemain = -1

        // Only a negative difference gives the ended label, so a deadline exactly at today still
        // falls into the lower branches.
        if (diffSec < 0) {
            sb = "종료"
        } else {
            days = diffSec / 86400
            hRemain = (diffSec % 86400) / 3600
            // Taking diffSec % 3600 gives minutes within the hour, so hRemain and mRemain do not
            // double-count.
            mRemain = (diffSec % 3600) / 60

            if(days > 0) {
                sb = days.toString() + "일"
            } else if(hRemain < 1 && mRemain < 1){
                sb = "1분 미만"
            } else if(hRemain < 1) {
                sb = String.format("%d", mRemain) + "분"
            } else {
                sb = String.format("%d", hRemain) + "시간"
            }
        }

        return sb
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" as Seoul time and returns epoch milliseconds; any parse failure
     * returns 0. SimpleDateFormat is lenient by default, so out-of-range fields roll over instead
     * of failing.
     */
    fun getTimeSec(strTime: String): Long{
        val curTime = Date()
        val curSdf: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        var date = 0L
        try {
            // The zone must be set before parse; otherwise the device's default zone would be
            // used.
            curSdf.timeZone = TimeZone.getTimeZone("Asia/Seoul")
            val time = curSdf.parse(strTime)
            date = time.time
        } catch (e: Exception){
        }
        return date
    }

    /**
     * Date-only dotted pattern, parsed as the start of that day in Seoul and returned in
     * milliseconds, or 0 on failure.
     */
    fun getDayTimeSec(strTime: String): Long{
        val curTime = Date()
        val curSdf: SimpleDateFormat = SimpleDateFormat("yyyy.MM.dd")
        var date = 0L
        try {
            curSdf.timeZone = TimeZone.getTimeZone("Asia/Seoul")
            val time = curSdf.parse(strTime)
            date = time.time
        } catch (e: Exception){
        }
        return date
    }

    /**
     * Parses in Seoul time, but sdf has no zone set, so the short date is formatted in the
     * device's default zone. Returns an empty string on failure.
     */
    fun getTimeString(strTime: String): String{
        val curTime = Date()
        val curSdf: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val sdf: SimpleDateFormat = SimpleDateFormat("yy.MM.dd")
        var date = ""
        try {
            curSdf.timeZone = TimeZone.getTimeZone("Asia/Seoul")
            val time = curSdf.parse(strTime)
            date = sdf.format(time)
        } catch (e: Exception){
        }
        return date
    }

    /**
     * Uses the same pattern and zone that getTimeSec parses, so its output passes back through
     * getTimeSec to the same second.
     */
    fun getCurrentTimeString(): String {
        val currentTime = Date()
        val sdf: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        var date = ""
        try {
            sdf.timeZone = TimeZone.getTimeZone("Asia/Seoul")
            date = sdf.format(currentTime)
        } catch (e: Exception){
        }
        return date
    }

    /**
     * Same parse as getTimeString, with a Korean-suffixed output pattern down to minutes. sdf
     * again formats in the device zone, and the result is empty on failure.
     */
    fun getTimeStringKorean(strTime: String): String{
        val curTime = Date()
        val curSdf: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val sdf: SimpleDateFormat = SimpleDateFormat("yy년MM월dd일 HH시mm분")
        var date = ""
        try {
            curSdf.timeZone = TimeZone.getTimeZone("Asia/Seoul")
            val time = curSdf.parse(strTime)
            date = sdf.format(time)
        } catch (e: Exception){
        }
        return date
    }

    /**
     * Date-only variant of getTimeStringKorean, with the same zone handling and the same empty
     * result on failure.
     */
    fun getTimeStringShortKorean(strTime: String): String{
        val curTime = Date()
        val curSdf: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val sdf: SimpleDateFormat = SimpleDateFormat("yy년MM월dd일")
        var date = ""
        try {
            curSdf.timeZone = TimeZone.getTimeZone("Asia/Seoul")
            val time = curSdf.parse(strTime)
            date = sdf.format(time)
        } catch (e: Exception){
        }
        return date
    }

    /**
     * size is in bytes and is divided by 1024 twice. The shown value is floored at 0.1, so any
     * size below about 104858 bytes, including 0, prints 0.1MB; 1572864 bytes prints 1.5MB.
     * Formatting uses the default locale, so the decimal separator can vary.
     */
    fun getStringMBSize(size: Int): String {
        var mSize: Float = size.toFloat() / 1024 / 1024

        if(mSize < 0.1){
            mSize = 0.1f
        }

        return String.format("%.1fMB", mSize)
    }

    /**
     * Groups digits in threes using the default locale's separator; for example, "1234567" gives
     * "1,234,567". Empty input formats 0. Text that is not an Int, such as decimals, values beyond
     * Int range or stray characters, returns "0" early.
     */
    fun getStringThousandComma(value: String): String {
        val pattern: DecimalFormat = DecimalFormat("#,###")
        var intConvertString: Int = 0

        if(value.isNotEmpty()) {
            intConvertString = value.toIntOrNull() ?: return "0"
        }

        try {
            return pattern.format(intConvertString)
        } catch (e: Exception) {
            return "0"
        }
    }

    /**
     * Defaults the gravity to BOTTOM, which is the one case that gets the 190 dp offset.
     */
    fun showCustomToast(activity: Activity?, title: String, contents: String, moreContents: String, duration: Int) {
        showCustomToast(activity, title, contents, moreContents, duration, Gravity.BOTTOM)
    }

    /**
     * Wraps a BPToastView in a Toast; a null or finishing activity shows nothing. Only BOTTOM gets
     * a 190 dp y-offset, converted with the activity's display metrics. Every other gravity uses
     * no offset.
     */
    fun showCustomToast(activity: Activity?, title: String, contents: String, moreContents: String, duration: Int, gravity: Int) {
        activity?.let {
            if (!it.isFinishing) {
                val customToastView : BPToastView = BPToastView(it).apply {
                    setToastContents(title, contents, moreContents)
                }

                val toast = Toast(it)
                toast.view = customToastView

                if (gravity == Gravity.BOTTOM) {
                    val displayMetrics = DisplayMetrics()
                    it.windowManager.defaultDisplay.getMetrics(displayMetrics)
                    toast.setGravity(gravity, 0, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 190f, displayMetrics).toInt())
                } else {
                    toast.setGravity(gravity, 0, 0)
                }
                toast.duration = duration
                toast.show()
            }
        }
    }

    /**
     * Centered short toast built around BPViewerToast, with the same null and finishing guard as
     * showCustomToast.
     */
    fun showViewerDirectionToast(activity: Activity?, icDirection: Int, title: String) {
        activity?.let {
            if (!it.isFinishing) {
                val viewerToast : BPViewerToast = BPViewerToast(it).apply {
                    setToastDirectionContents(icDirection, title)
                }

                val toast = Toast(it)
                toast.view = viewerToast

                toast.setGravity(Gravity.CENTER, 0, 0)
                toast.setDuration(Toast.LENGTH_SHORT)
                toast.show()
            }
        }
    }

    /**
     * Looks up the title by exact path first, then applies substring overrides. The declare entry
     * matches only when the caller passes that exact text, including its %s markers. Paths outside
     * the table, and the bundleevent path, get an empty title unless an override applies.
     */
    fun getWebPageTitle(path: String) : String {
        var title = when (path) {
            "/login" -> "로그인"
            "/mypage/edit" -> "내정보 수정"
            "/order_android/android" -> "충전"
            "/join" -> "회원가입"
            "/find_pw" -> "비밀번호 찾기"
            "/find_id" -> "아이디 찾기"
            "/mypage_menu/help" -> "고객센터"
            "/mypage_menu/help/terms" -> "이용약관 및 정책"
            "/mypage_menu/help/faq" -> "FAQ"
            "/mypage_menu/help/faqsearch" -> "FAQ 검색"
            "/mypage_menu/help/notice" -> "공지사항"
            "/mypage_menu/help/one_qna" -> "1:1문의"
            "/mypage_menu/event" -> "이벤트"
            "/signup" -> "회원가입"
            "/popup/declare?type=%s&chapter_id=%s&reply_id=%s&comment_reply_id=%s" -> "신고하기"
            "/mypage/emblem" -> "엠블럼"
            "/promotion/collectbook" -> "콜렉트북"
            "/promotion/midnight" -> "벌써열두시?!"
            "/promotion/hotdeal" -> "핫딜"
            "/promotion/plusone" -> "정주행의맛"
            "/promotion/bundleevent" -> ""
            else -> ""
        }

        // Checked after the table, so these overrides win over any exact match. The order matters
        // because "/comment/x" also contains "/comment" and must get the reply title first.
        if (path.contains("/comment/") || path.contains("/content_reply")) {
            title = "답글"
        } else if (path.contains("/comment")) {
            title = "댓글"
        }

        return title
    }

    /**
     * Callback for the Activity overload of setGlide; only failures are reported.
     */
    interface SetGlideCallbackListener {
        fun onLoadFailed()
    }

    /**
     * Lets the swipe refresh start only while list reports scrollY of 0. The check runs on every
     * scroll change in the window while the view is started, and is removed when it stops, so a
     * destroyed view leaves no listener behind.
     */
    fun enableRefreshOnlyAtTop(viewLifecycleOwner: LifecycleOwner, swipeRefreshLayout: SwipeRefreshLayout, list: View) {
        // Rechecked on each scroll change in the window, so the enabled state follows list as it
        // moves rather than being set once.
        val listener = ViewTreeObserver.OnScrollChangedListener {
            swipeRefreshLayout.isEnabled = list.scrollY == 0
        }
        // Each call adds a new observer and a new listener. If the owner is already started, the
        // lifecycle delivers onStart right away, so the listener registers at once.
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                // Removal in onStop goes through the same view's observer and needs the same
                // listener instance, which is why it is created once above and captured by both
                // callbacks.
                swipeRefreshLayout.viewTreeObserver.addOnScrollChangedListener(listener)
            }

            override fun onStop(owner: LifecycleOwner) {
                swipeRefreshLayout.viewTreeObserver.removeOnScrollChangedListener(listener)
            }
        })
    }
}
