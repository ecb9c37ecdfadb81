/*
 * Loading overlay made of a transparent LinearLayoutCompat that holds a BPLottieLogoView as its
 * single child. Each constructor runs initView, which builds that child and sets up an empty click
 * listener. While a touch is down or moving, the view asks its parent not to intercept, so the
 * gesture stays with the overlay.
 */
package kr.co.dalvatix.webnovel.ui.component

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat

class BPProgressBar : LinearLayoutCompat {
    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context)
    }

    fun initView(context: Context) {
        // The view has no parent yet during construction, so rootView is this view itself and the
        // transparent background is set here.
        rootView.setBackgroundColor(context.getColor(android.R.color.transparent))
        val view = BPLottieLogoView(context)
        view.layoutParams = LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.CENTER
        }
        addView(view)
        // Consume clicks so touches don't pass through to views underneath
        setOnClickListener { }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        when (ev!!.action) {
            MotionEvent.ACTION_DOWN -> {
                // Both down and move renew the request, so a scrolling ancestor cannot take the
                // gesture partway through.
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                parent.requestDisallowInterceptTouchEvent(true)
            }
        }
        // The superclass result is returned unchanged, so this view's own interception is not
        // altered; only the parent's is.
        return super.onInterceptTouchEvent(ev)
    }
}
