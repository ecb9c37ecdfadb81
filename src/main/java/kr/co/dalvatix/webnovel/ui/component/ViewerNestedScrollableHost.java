package kr.co.dalvatix.webnovel.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

/**
 * The viewer's form of BPNestedScrollableHost: passes a gesture to the enclosing ViewPager2 only
 * when the single child cannot scroll that way, and reports taps and moves to its listener
 * instead of posting viewer events.
 */
public class ViewerNestedScrollableHost extends FrameLayout {

    private ViewPager2 parentViewPager;
    private int touchSlop = 0;
    private float initialX = 0.0f;
    private float initialY = 0.0f;

    private ViewerNestedHostListener listener;

    public ViewerNestedScrollableHost(Context context) {
        super(context);
        init(context);
    }

    public ViewerNestedScrollableHost(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ViewerNestedScrollableHost(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ViewerNestedScrollableHost(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    public void setViewerNestedScrollHostListener(ViewerNestedHostListener listener) {
        this.listener = listener;
    }

    private void init(Context context) {
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        // Runs once before the first draw, when the ancestors are reachable.
        getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                View child = (View) getParent();
                while (child != null && !(child instanceof ViewPager2)) {
                    child = child.getParent() instanceof View ? (View) child.getParent() : null;
                }
                parentViewPager = (ViewPager2) child;
                getViewTreeObserver().removeOnPreDrawListener(this);
                return false;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        handleInterceptTouchEvent(ev);
        return super.onInterceptTouchEvent(ev);
    }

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

    private void handleInterceptTouchEvent(MotionEvent e) {
        ViewPager2 parentVp = parentViewPager;
        if (parentVp == null) return;

        int orientation = parentVp.getOrientation();

        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            initialX = e.getX();
            initialY = e.getY();
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (e.getAction() == MotionEvent.ACTION_UP) {
            float diff = e.getX() - initialX;
            if (diff < 10 && diff > -10 && listener != null) {
                listener.onClickEvent();
            }
        } else if (e.getAction() == MotionEvent.ACTION_MOVE) {
            if (listener != null) listener.onMoveEvent();

            float dx = e.getX() - initialX;
            float dy = e.getY() - initialY;
            boolean isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL;
            float scaledDx = Math.abs(dx) * (isVpHorizontal ? .3f : 1f);
            float scaledDy = Math.abs(dy) * (isVpHorizontal ? 1f : .3f);

            if (scaledDx > touchSlop || scaledDy > touchSlop) {
                if (isVpHorizontal == (scaledDy > scaledDx)) {
                    // Gesture is perpendicular, allow all parents to intercept
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else {
                    // Gesture is parallel: the parents may intercept only when the child can't scroll
                    getParent().requestDisallowInterceptTouchEvent(canChildScroll(orientation, (isVpHorizontal ? dx : dy)));
                }
            }
        }
    }
}
