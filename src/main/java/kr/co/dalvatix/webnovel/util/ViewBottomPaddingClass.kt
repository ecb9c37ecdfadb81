/*
 * Keeps a view's bottom padding equal to the navigation bar's inset. The padding is recomputed
 * each time insets are applied, and the left, top and right padding keep their current values.
 */
package kr.co.dalvatix.webnovel.util

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * With a full size screen the layout runs under the navigation bar; this pads the view's bottom
 * by the navigation bar's height.
 */
class ViewBottomPaddingClass {
    fun bottomPadding(view: View) {
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            val bottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, bottom)
            insets
        }
    }
}
