/*
 * Shows a splash panel that counts the available reward up from zero, displays the configured
 * drawable, and then fades itself out. On attach, the display time is fixed: an AnimationDrawable
 * sets it to the sum of its frame durations plus 500 ms. A main-looper post then calls hide()
 * after that time, and startAnim() puts the drawable on the image view. A tap on the panel calls
 * hide() early, and setAvailableReward() fills the title and counter separately from this timing.
 */
package co.vellezo.offerwall.ui

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import co.vellezo.offerwall.VellezoInternal
import co.vellezo.offerwall.R
import co.vellezo.offerwall.utils.CountAnimationTextView
import java.text.DecimalFormat

class DefaultPrepareView : PrepareView {

    /**
     * Milliseconds before the automatic hide(). When the drawable is an AnimationDrawable, this is
     * overwritten on attach; otherwise the 1800 default stays.
     */
    var duration = 1800L
    var textAnimationDuration = 1000L
    /**
     * Read from config once, at construction. Assign it before attach for the new value to affect
     * timing and display.
     */
    var drawable: Drawable? = VellezoInternal.getConfig().prepareViewDrawable

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {

        val view = LayoutInflater.from(context)
                .inflate(R.layout.view_prepare, null)
        addView(view)
        view.setOnClickListener { hide() }
    }

    override fun setAvailableReward(name: String?, unit: String?, points: Int) {
        val availableName = findViewById<TextView>(R.id.lbl_title)

        name?.let {
            availableName.text = "지금 받을 수 있는 " + name + "!"
        }

        // A non-null prepareViewText from config replaces the name-based title, so it takes
        // priority over name.
        if (VellezoInternal.getConfig().prepareViewText != null) {
            availableName.text = VellezoInternal.getConfig().prepareViewText
        }

        val availableCount = findViewById<CountAnimationTextView>(R.id.lbl_counter)
        availableCount.apply {
            setAnimationDuration(textAnimationDuration)
            decimalFormat = DecimalFormat("#,###")
            // Counts from 0 up to points over textAnimationDuration with grouping separators, so
            // 12345 ends as 12,345.
            countAnimation(0, points)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        try {
            // For example, three frames of 100 ms sum to 300, and duration becomes 800, so the
            // panel hides 800 ms after attach.
            if (drawable is AnimationDrawable) {
                val animDrawable = drawable as AnimationDrawable
                val frames = animDrawable.numberOfFrames
                var duration = 0L
                if (0 <= frames) {
                    for (i in 0 until frames) {
                        duration += animDrawable.getDuration(i)
                    }
                }
                this.duration = duration + 500;
            }
        } catch (ignored: Exception) {
        }

        try {
            // The thread only builds a Handler on the main looper and posts to it. hide() itself
            // runs on the main thread once duration ms have passed.
            Thread {
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed({
                    hide()
                }, duration)
            }.start()
        } catch (ignored: Exception) {
        }
        startAnim()
    }

    fun startAnim() {
        Thread {
            // The drawable is assigned inside view.post so that setting it and starting the
            // animation happen on the main thread.
            val view = findViewById<View>(R.id.view_counter_anim) as ImageView
            try {
                if (drawable is AnimationDrawable) {
                    val frameAnimation = drawable as AnimationDrawable
                    // As a one-shot, the animation stops on its last frame instead of looping.
                    frameAnimation.setOneShot(true)
                    view.post {
                        view.setBackgroundDrawable(frameAnimation)
                        frameAnimation.start()
                    }
                } else if (drawable != null) {
                    view.post { view.setImageDrawable(drawable) }
                }
            } catch (e: OutOfMemoryError) {
            } catch (ignored: Exception) {
            }
        }.start()
    }

    /**
     * Reached from both the timer and a tap, so it may run twice. It cancels any animation on the
     * image, fades the whole panel to alpha 0 over 200 ms, and then sets it GONE.
     */
    fun hide() {
        val view = findViewById<View>(R.id.view_counter_anim) as ImageView
        try {
            view.animation?.cancel()
        } catch (ignored: Exception) {
        }

        animate().alpha(0f)
                .setInterpolator(AccelerateInterpolator())
                .setDuration(200)
                .withEndAction { visibility = View.GONE }
    }
}
