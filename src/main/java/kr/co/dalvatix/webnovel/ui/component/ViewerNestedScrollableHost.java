/*
 * Overrides the parent's tap and move hooks and forwards each one to a single optional listener,
 * while the nested scroll handling itself stays in the parent class.
 */
package kr.co.dalvatix.webnovel.ui.component;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The viewer's form of BPNestedScrollableHost: the same nested-scroll handling, reporting taps and
 * moves to its listener instead of posting viewer events.
 */
public class ViewerNestedScrollableHost extends BPNestedScrollableHost {

    /**
     * Null until setViewerNestedScrollHostListener is called; taps and moves before that are
     * dropped.
     */
    private ViewerNestedHostListener listener;

    /**
     * Every constructor only delegates to the parent, so the view can be built in code or inflated
     * from XML.
     */
    public ViewerNestedScrollableHost(Context context) {
        super(context);
    }

    public ViewerNestedScrollableHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewerNestedScrollableHost(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ViewerNestedScrollableHost(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setViewerNestedScrollHostListener(ViewerNestedHostListener listener) {
        this.listener = listener;
    }

    /**
     * Called by the parent class on each tap.
     */
    @Override
    protected void onTap() {
        if (listener != null) listener.onClickEvent();
    }

    /**
     * Called by the parent class on each move while a finger is down.
     */
    @Override
    protected void onMove() {
        if (listener != null) listener.onMoveEvent();
    }
}
