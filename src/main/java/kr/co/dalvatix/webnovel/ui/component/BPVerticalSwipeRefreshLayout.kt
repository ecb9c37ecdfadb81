/*
 * SwipeRefreshLayout that adds up the horizontal and vertical travel of each gesture. Once the
 * sideways total is at least as large as the vertical total, it lets its parent intercept, so a
 * horizontal scroller above can take the touch. Vertical drags stay with the refresh gesture.
 * Every down event resets the totals and the last position.
 */
package kr.co.dalvatix.webnovel.ui.component

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class BPVerticalSwipeRefreshLayout : SwipeRefreshLayout {
    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    private var prevX = 0f
    private var touchSlop = 0

    private var dx = 0f
    private var dy = 0f
    private var oldX = 0f
    private var oldY = 0f


    private val tag = this::class.java.simpleName
    fun initView(context: Context) {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        when (ev!!.action) {
            MotionEvent.ACTION_DOWN -> {
                dx = 0f
                dy = 0f
                oldX = ev.x
                oldY = ev.y

                // This blocks the parent at the start of every gesture, before any movement is
                // known; the move branch may lift the block later.
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                // Accumulate movement; keep the gesture only while it is mostly vertical
                dx += Math.abs(ev.x - oldX)
                dy += Math.abs(ev.y - oldY)

                oldX = ev.x
                oldY = ev.y

                // For moves totalling dx 30 and dy 12, dy > dx is false, so the parent may
                // intercept. Equal totals also release the gesture to the parent.
                parent.requestDisallowInterceptTouchEvent(dy > dx)
            }
        }

        return super.onInterceptTouchEvent(ev)
    }
}
