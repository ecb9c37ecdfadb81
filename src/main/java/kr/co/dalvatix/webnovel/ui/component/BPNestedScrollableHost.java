/*
 * Lets a scrollable first child sit inside a ViewPager2 and decides, move by move, whether the
 * pager may take over the gesture. On the first pre-draw it finds the nearest ViewPager2 ancestor
 * and keeps it; until then, or if there is none, touch handling does nothing. Each intercept pass
 * runs handleInterceptTouchEvent before the FrameLayout default, and that method only sets the
 * parent's disallow-intercept flag. Taps and moves go to onTap and onMove, which post
 * ViewerModeEvent on the default EventBus unless a subclass overrides them.
 */
package kr.co.dalvatix.webnovel.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import kr.co.dalvatix.webnovel.ui.contents.viewer.eventbus.ViewerModeEvent;
import kr.co.dalvatix.webnovel.ui.contents.viewer.model.BPViewerViewModel;

import org.greenrobot.eventbus.EventBus;

public class BPNestedScrollableHost extends FrameLayout {

    private ViewPager2 parentViewPager;
    private int touchSlop = 0;
    private float initialX = 0.0f;
    private float initialY = 0.0f;
    float touchX, touchY;

    private BPViewerViewModel activityViewModel;

    public BPNestedScrollableHost(Context context) {
        super(context);
        init(context);
    }

    public BPNestedScrollableHost(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BPNestedScrollableHost(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public BPNestedScrollableHost(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // If a parent in the chain is not a View, the cast throws. The catch still removes
                // the listener and leaves parentViewPager null. Returning false cancels only this
                // one draw pass.
                try {
                    // Walk up the hierarchy to find the enclosing ViewPager2
                    View child = (View) getParent();
                    while (child != null && !(child instanceof ViewPager2)) {
                        child = (View) child.getParent();
                    }
                    parentViewPager = (ViewPager2) child;
                    getViewTreeObserver().removeOnPreDrawListener(this);
                    return false;
                } catch (Exception e) {
                    getViewTreeObserver().removeOnPreDrawListener(this);
                    return false;
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        handleInterceptTouchEvent(ev);
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Asks the first child whether it can scroll against the finger. Delta is negated and
     * truncated to int, so a finger moving left by 20 px (delta -20) asks about direction 20,
     * meaning content further right. Orientation 0 and 1 are ViewPager2's horizontal and vertical
     * constants.
     */
    private boolean canChildScroll(int orientation, float delta) {
        int direction = (int) -delta;
        View v = getChildAt(0);
        if (orientation == 0)
            return v.canScrollHorizontally(direction);
        else if (orientation == 1)
            return v.canScrollVertically(direction);
        else
            throw new IllegalArgumentException();
    }

    /** A tap; ViewerNestedScrollableHost reports it to its listener instead. */
    protected void onTap() {
        EventBus.getDefault().post(new ViewerModeEvent(ViewerModeEvent.VIEWER_CLICK));
    }

    /** Every move while a finger is down; ViewerNestedScrollableHost reports it to its listener instead. */
    protected void onMove() {
        EventBus.getDefault().post(new ViewerModeEvent(ViewerModeEvent.VIEWER_MOVE));
    }

    private void handleInterceptTouchEvent(MotionEvent e) {
        ViewPager2 parentVp = parentViewPager;
        if (parentVp == null) return;

        int orientation = parentVp.getOrientation();

        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            initialX = e.getX();
            initialY = e.getY();
            // Claims the gesture at once, so the pager cannot intercept before the first move has
            // been judged.
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if(e.getAction() == MotionEvent.ACTION_UP) {
            // Only horizontal travel counts here: an up less than 10 px left or right of the down
            // point is a tap, however far the finger moved vertically.
            float diff = e.getX() - initialX;
            if (diff < 10 && diff > -10) {
                onTap();
            }
        } else if (e.getAction() == MotionEvent.ACTION_MOVE) {
            // Reported on every move, before the slop test.
            onMove();

            float dx = e.getX() - initialX;
            float dy = e.getY() - initialY;
            boolean isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL;
            // The pager's own axis is damped to 30%. Take a horizontal pager, touchSlop 8, dx 40
            // and dy 15: scaledDx is 12 and scaledDy is 15, so the gesture counts as perpendicular
            // and the parents may intercept. Horizontal travel must reach about 3.3 times the
            // vertical to count as parallel.
            float scaledDx = Math.abs(dx) * (isVpHorizontal ? .3f : 1f);
            float scaledDy = Math.abs(dy) * (isVpHorizontal ? 1f : .3f);

            // While both scaled deltas stay within the slop, the flag set on ACTION_DOWN stays in
            // force.
            if (scaledDx > touchSlop || scaledDy > touchSlop) {
                if (isVpHorizontal == (scaledDy > scaledDx)) {
                    // Gesture is perpendicular, allow all parents to intercept
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else {
                    // Gesture is parallel, query child if movement in that direction is possible
                    if (canChildScroll(orientation, (isVpHorizontal ? dx : dy))) {
                        // Child can scroll, disallow all parents to intercept
                        getParent().requestDisallowInterceptTouchEvent(true);
                    } else {
                        // Child cannot scroll, allow all parents to intercept
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
            }
        }
    }
}
