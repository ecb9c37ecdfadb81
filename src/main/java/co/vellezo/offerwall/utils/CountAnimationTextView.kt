/*
 * countAnimation shows from at once, then a ValueAnimator steps through the ints up to to over
 * animationDuration, formatting each value with decimalFormat.
 */
package co.vellezo.offerwall.utils

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import java.text.DecimalFormat

/**
 * A number that counts up (or down) to its value.
 */
class CountAnimationTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    private var animationDuration = 1000L
    /**
     * The default pattern prints whole numbers without grouping, so 1500 shows as "1500".
     */
    var decimalFormat: DecimalFormat = DecimalFormat("#")

    /**
     * Affects only animations started afterwards.
     */
    fun setAnimationDuration(duration: Long) {
        animationDuration = duration
    }

    fun countAnimation(from: Int, to: Int) {
        text = decimalFormat.format(from)
        ValueAnimator.ofInt(from, to).apply {
            duration = animationDuration
            addUpdateListener { text = decimalFormat.format(it.animatedValue as Int) }
            start()
        }
    }
}
