/*
 * Helpers for an activity's system bars and for paging a ViewPager2. Each Activity extension has a
 * plain twin with an "Of" JVM name for Java callers. The bar helpers set icon appearance through
 * the window's insets controller.
 */
package kr.co.dalvatix.webnovel.util

import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Color
import androidx.core.animation.doOnEnd
import androidx.core.animation.doOnStart
import androidx.core.view.WindowCompat
import androidx.viewpager2.widget.ViewPager2

/**
 * Draws the activity edge to edge, under a transparent status bar. Call before super.onCreate.
 */
fun Activity.setFullSizeScreen() {
    WindowCompat.setDecorFitsSystemWindows(window, false)
    window.statusBarColor = Color.TRANSPARENT
}

/**
 * Without the JvmName, this function would compile to the same JVM signature as the extension
 * above, which also takes the Activity as its first parameter.
 */
@JvmName("setFullSizeScreenOf")
fun setFullSizeScreen(activity: Activity) = activity.setFullSizeScreen()

/**
 * Dark (light = true) or light status bar icons; navigationBarChange also sets the navigation bar
 * icons to the app's theme.
 */
fun Activity.setStatusBarChangeTheme(appearanceLightStatusBars: Boolean, navigationBarChange: Boolean) {
    WindowCompat.getInsetsController(window, window.decorView).let {
        it.isAppearanceLightStatusBars = appearanceLightStatusBars
        if (navigationBarChange) it.isAppearanceLightNavigationBars = BPViewUtil.isLightThemeMode(this)
    }
}

/**
 * Arguments are forwarded by position: isLight sets the status bar icons, and isOverlay decides
 * whether the navigation bar icons change.
 */
@JvmName("setStatusBarChangeThemeOf")
fun setStatusBarChangeTheme(activity: Activity, isLight: Boolean, isOverlay: Boolean) =
    activity.setStatusBarChangeTheme(isLight, isOverlay)

fun Activity.setStatusBarColor(color: Int, isLight: Boolean) {
    window.statusBarColor = color
    WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = isLight
}

/**
 * Colours both the status and the navigation bar; isLight gives dark icons on them.
 */
fun setSystemBarColor(activity: Activity, color: Int, isLight: Boolean) {
    activity.window.statusBarColor = color
    activity.window.navigationBarColor = color
    WindowCompat.getInsetsController(activity.window, activity.window.decorView).let {
        it.isAppearanceLightStatusBars = isLight
        it.isAppearanceLightNavigationBars = isLight
    }
}

fun Context.statusBarHeight(): Int {
    val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
    // getIdentifier gives 0 when the platform has no such dimension, so the height is then 0
    // instead of a lookup that fails.
    return if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
}

@JvmName("statusBarHeightOf")
fun statusBarHeight(context: Context): Int = context.statusBarHeight()

/**
 * Moves to item by a fake drag of pagePxWidth per page, so the scroll takes duration ms.
 */
fun ViewPager2.setCurrentItemWithDuration(item: Int, duration: Long, interpolator: TimeInterpolator, pagePxWidth: Int) {
    // Example: pagePxWidth 1080, currentItem 1 and item 3 give 2160 px; a lower item gives a
    // negative distance.
    val pxToDrag = pagePxWidth * (item - currentItem)
    var previousValue = 0
    ValueAnimator.ofInt(0, pxToDrag).apply {
        addUpdateListener {
            val currentValue = it.animatedValue as Int
            // Dragging only the change since the last frame makes the steps add up to exactly
            // pxToDrag.
            fakeDragBy(-(currentValue - previousValue).toFloat())
            previousValue = currentValue
        }
        // The fake drag has to begin before the first update and end after the last one, or
        // fakeDragBy has no drag to move.
        doOnStart { beginFakeDrag() }
        doOnEnd { endFakeDrag() }
        this.interpolator = interpolator
        this.duration = duration
        start()
    }
}

fun ViewPager2.setCurrentItemWithDuration(item: Int, duration: Int, interpolator: TimeInterpolator, pagePxWidth: Int) =
    setCurrentItemWithDuration(item, duration.toLong(), interpolator, pagePxWidth)
