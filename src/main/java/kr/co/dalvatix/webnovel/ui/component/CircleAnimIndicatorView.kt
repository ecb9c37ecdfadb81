/*
 * Draws a row of dot images as a page indicator. createDotPanel builds the dots and marks the
 * first. selectDot then shows the selected drawable on one dot and the default drawable on all the
 * others. The two scale methods animate a view about its center and record in a keyed tag whether
 * it was last scaled as selected or default.
 */
package kr.co.dalvatix.webnovel.ui.component

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat

class CircleAnimIndicatorView : LinearLayoutCompat {
    /**
     * Milliseconds, read when each scale animation is built, so a change affects only animations
     * started later.
     */
    private var animDuration: Long = 250
    /**
     * Read only while createDotPanel builds the dots, so set it before that call. It is applied to
     * all four sides of each dot.
     */
    private var itemMargin = 0
    /**
     * Drawable resource ids, which stay -1 until createDotPanel stores the caller's values.
     */
    private var defaultCircle = -1
    private var selectedCircle = -1

    private val imageDots = ArrayList<AppCompatImageView>()

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    fun setAnimDuration(animDuration: Long) {
        this.animDuration = animDuration
    }

    fun setItemMargin(itemMargin: Int) {
        this.itemMargin = itemMargin
    }

    fun createDotPanel(
        count: Int,
        defaultCircle: Int,
        selectedCircle: Int,
        size: Int
    ) {
        removeAllViews()
        imageDots.clear()
        this.defaultCircle = defaultCircle
        this.selectedCircle = selectedCircle
        for (i in 0 until count) {
            val imageDot = AppCompatImageView(context)
            val params = LayoutParams(size, size)
            params.setMargins(itemMargin, itemMargin, itemMargin, itemMargin)
            imageDot.layoutParams = params
            imageDot.setTag(imageDot.id)
            imageDots.add(imageDot)
            addView(imageDot)
        }
        // With count 0 there are no dots and this call does nothing.
        selectDot(0)
    }


    /**
     * A position outside 0 until the dot count leaves every dot showing defaultCircle, whatever
     * its tag holds.
     */
    fun selectDot(position: Int) {
        val size = imageDots.size
        for (i in 0 until size) {
            val imageDot = imageDots[i]
            if (i == position) {
                imageDot.setImageResource(selectedCircle)
            } else {
                if (imageDot.getTag(imageDot.id) == true) {
                    imageDot.setImageResource(defaultCircle)
                } else {
                    imageDot.setImageResource(defaultCircle)
                }
            }
        }
    }

    fun selectScaleAnim(view: View, startScale: Float, endScale: Float) {
        val selectScaleAnim = ScaleAnimation(
            startScale,
            endScale,
            startScale,
            endScale,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        // Keeps the end scale after the animation stops; without it the view snaps back to its
        // unscaled size.
        selectScaleAnim.fillAfter = true
        selectScaleAnim.duration = animDuration
        view.startAnimation(selectScaleAnim)
        view.setTag(view.id, true)
    }

    fun defaultScaleAnim(view: View, startScale: Float, endScale: Float) {
        val defaultScaleAnim = ScaleAnimation(
            startScale,
            endScale,
            startScale,
            endScale,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        defaultScaleAnim.fillAfter = true
        defaultScaleAnim.duration = animDuration
        view.startAnimation(defaultScaleAnim)
        view.setTag(view.id, false)
    }
}
