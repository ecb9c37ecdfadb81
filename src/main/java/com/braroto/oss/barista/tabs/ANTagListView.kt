/*
 * Lays out a list of tag items as tappable views inside a horizontally scrolling ConstraintLayout,
 * either in one row or, when toggled, wrapped into several rows. Items live in items, and
 * rearrangeViews discards every child view and rebuilds them from that list, wiring constraints,
 * click handlers and each item's view reference. onMeasure calls it between two measure passes so
 * the layout uses the current width, and setting toggled or adding an item also rebuilds.
 * Selection flows through selectTab, which updates selectedItem, restyles items and notifies the
 * single listener, while setting selectedItem scrolls the chosen tag into view.
 */
package com.braroto.oss.barista.tabs

import android.content.Context
import android.graphics.Rect
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.TextView
import android.widget.ToggleButton
import androidx.annotation.Px
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import co.vellezo.offerwall.R
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.abs

class ANTagListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {
    private val DEFAULT_HEIGHT_WITH_TEXT_ICON: Int = 72
    val DEFAULT_GAP_TEXT_ICON: Int = 8
    private val DEFAULT_HEIGHT: Int = 48
    private val TAB_MIN_WIDTH_MARGIN: Int = 56
    private val MIN_INDICATOR_WIDTH: Int = 24
    /**
     * These margins and the gap are in dp and converted with dpToPx inside rearrangeViews, so
     * changes apply at the next rebuild.
     */
    var MIN_VERTICAL_MARGIN: Int = 8
    var MIN_HORITONTAL_MARGIN: Int = 10
    var GAP_BETWEEN_BUTTON: Int = 4
    val FIXED_WRAP_GUTTER_MIN = 16
    private val INVALID_WIDTH = -1

    val constraintLayout: ConstraintLayout = ConstraintLayout(context);
    /**
     * Optional dp overrides for the first row's top margin and the last tag's bottom margin; null
     * keeps MIN_VERTICAL_MARGIN.
     */
    var TOP_MARGIN : Int? = null
    var BOTTOM_MARGIN : Int? = null
    var lastPosition: Int = 0
    var mOnScrollChangedListener: ViewTreeObserver.OnScrollChangedListener? = null
    /**
     * Rebuilt alongside items on each rearrangeViews call, so index i here matches items[i].
     */
    var tabBarViews: ArrayList<View> = ArrayList()
    var rowViews: ArrayList<ConstraintLayout> = ArrayList();
    var onTagSelectedListener: OnANTagSelectedListener? = null
    var items : ArrayList<ANTagItem> = ArrayList();
    var multiline = true
    /**
     * Rows produced by the last rebuild: 1 for a single row, 0 when there are no items.
     */
    var rowCount = 0
    var wrapper: View? = null

    init {
        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )

        // The ConstraintLayout is the only child, which isMultiline reads back through
        // getChildAt(0).
        addView(constraintLayout,params);
    }

    fun isMultiline(): Boolean {
        // True when the content is wider than the visible area or the last rebuild wrapped into
        // more than one row.
        return this.getMeasuredWidth() < this.getChildAt(0).measuredWidth || rowCount > 1;
    }

    fun isVisible(): Boolean {
        // Fewer than two tags counts as not visible.
        return this.items.size > 1
    }
    fun removeAllTabBarItems() {
        // Only the list is cleared; existing tag views remain until the next rearrangeViews, which
        // onMeasure triggers.
        this.items.clear()

    }
    fun addTabBarItem(tabBarItem: ANTagItem) {
        // Each addition rebuilds every tag view, so adding n items one by one rebuilds n times.
        this.items.add(tabBarItem)
        this.rearrangeViews()
    }

    /**
     * Pixel scroll offset of the selected tag, computed in rearrangeViews and applied in onLayout.
     */
    var selectedIdPos = -1;
    var selectedBold: Boolean = false
    var selectedItem : ANTagItem? = null
        set(value) {
            // Assigning the selection scrolls to it at once, using the view attached to the item
            // by the last rebuild.
            field = value
            scrollToSelected();
        }

    fun rearrangeViews() {
        val maxWidth = this.getMeasuredWidth();
        // Uses the width from the last measure pass; minWidth keeps the content at least as wide
        // as the visible area.
        constraintLayout.minWidth = maxWidth
        constraintLayout.removeAllViews();

        val viewIds : ArrayList<Int> = ArrayList();
        tabBarViews.clear();
        var selectedId: Int = 0
        for (item in this.items) {
            val view = createTagView(item.name);
            view.setTag(item.slug);
            // Ids are fresh on every rebuild, so constraints below are set only from viewIds.
            view.id = Companion.generateViewId();

            item.view = view;

            viewIds.add(view.id)

            constraintLayout.addView(view);
            tabBarViews.add(view);
            view.setOnClickListener {
                selectTab(item)
            }

            // Styling is reapplied because the new views start from the layout's defaults;
            // selectedBold picks bold or normal weight for the chosen tag.
            if (selectedItem == item) {
                item.select()
                selectedId = view.id;

                val txtName = view.findViewById<TextView>(R.id.txt_name)
                if (!selectedBold) {
                    val tf: Typeface = txtName.getTypeface()
                    txtName.setTypeface(tf, Typeface.NORMAL)
                } else {
                    val tf: Typeface = txtName.getTypeface()
                    txtName.setTypeface(tf, Typeface.BOLD)
                }
            } else {
                item.unselect()

                val txtName = view.findViewById<TextView>(R.id.txt_name)
                val tf: Typeface = txtName.getTypeface()
                txtName.setTypeface(tf, Typeface.NORMAL)
            }
        }

        val c: ConstraintSet = ConstraintSet();
        // Cloning copies the just-added children's parameters so the connections below start from
        // them.
        c.clone(constraintLayout);

        // calculate marginTop and marginBottom for the different types
        var marginTop = dpToPx(MIN_VERTICAL_MARGIN);
        marginTop = if (TOP_MARGIN != null) dpToPx(TOP_MARGIN!!) else marginTop;

        var marginBottom = dpToPx(MIN_VERTICAL_MARGIN)
        marginBottom = if (BOTTOM_MARGIN != null) dpToPx(BOTTOM_MARGIN!!) else marginBottom;
        var minHor = dpToPx(MIN_HORITONTAL_MARGIN);

        val gap = dpToPx(GAP_BETWEEN_BUTTON);

        var row = 0;
        var lastCol = 0;
        var previousViewId = 0;

        // Walks tags in order, keeping lastCol as the pixel end of the current row including its
        // start margin, and starts a new row under previousViewId when wrapping is on and the tag
        // would pass the view's width.
        for (i in 0 until viewIds.size) {
            c.setHorizontalChainStyle(viewIds[i], ConstraintSet.CHAIN_PACKED);
            c.setHorizontalBias(viewIds[i], 0f);



            // An unspecified measure gives each tag its natural width, independent of this view's
            // size.
            tabBarViews[i].measure(
                View.MeasureSpec.UNSPECIFIED,
                View.MeasureSpec.UNSPECIFIED
            );
            val measuredWidth = tabBarViews[i].measuredWidth

            val measuredwidth = when (row) {
                1 -> {
                    this.getMeasuredWidth();
                }
                else -> {
                    this.getMeasuredWidth();
                }
            }

            // For the selected tag lastCol still holds the previous tag's end; at density 2 with
            // minHor 20px and a 100px first tag, a selected second tag gets 120 - 20 = 100.
            if (selectedId == viewIds[i]) {
                selectedIdPos = (lastCol - minHor)

            }

            // The check leaves out the gap: with width 300, lastCol 250 and a 50px tag the tag
            // stays on the row, since 300 is not greater than 300.
            if (i == 0 || (toggled && lastCol + measuredWidth > measuredwidth)) {
                row++;

                if (i == 0) {
                    c.connect(viewIds[i], ConstraintSet.TOP , 0, ConstraintSet.TOP, marginTop)

                } else {
                    // New rows sit below the first tag of the previous row, spaced by gap.
                    c.connect(viewIds[i], ConstraintSet.TOP, previousViewId, ConstraintSet.BOTTOM, gap);
                }

                c.connect(viewIds[i], ConstraintSet.START, 0, ConstraintSet.START, minHor);
                // when this is the first element
                previousViewId = viewIds[i];
                lastCol = minHor + measuredWidth + 0; // measuredWidth + minHor as marginStart
            } else {
                // Later tags align their top with the row's first tag and chain from the previous
                // tag's end.
                c.connect(viewIds[i], ConstraintSet.TOP, previousViewId, ConstraintSet.TOP, 0);
                c.connect(viewIds[i], ConstraintSet.START, viewIds[i - 1], ConstraintSet.END, gap);
                lastCol += gap + measuredWidth
            }

            // if it is the last element set the right constraint
            if (i == constraintLayout.childCount - 1) {
                c.connect(viewIds[i], ConstraintSet.BOTTOM, 0, ConstraintSet.BOTTOM, marginBottom);
                // Without wrapping, the end constraint closes the horizontal chain of the single
                // row.
                if (!toggled) {
                    c.connect(viewIds[i], ConstraintSet.END, 0, ConstraintSet.END, minHor);
                }
                lastCol += minHor; // add also the minimum margin end
            }
        }

        rowCount = row;
        // The toggle button then shows only when there is more than one row or the row's total
        // width, lastCol, exceeds this view's width.
        c.applyTo(constraintLayout);
        (toggleButton)?.visibility = if (rowCount > 1 || this.getMeasuredWidth() < (lastCol)) View.VISIBLE else View.GONE;
        this.requestLayout();

    } // end of rearrangeViews

    var toggleButton: ToggleButton? = null
    var toggled = false
        set(value) {
            field = value;
            this.rearrangeViews();
        }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // Reapplies the selected tag's offset after every layout, since each rebuild recreates the
        // views.
        this.setScrollX(selectedIdPos)
    }
    @Suppress("NOTHING_TO_INLINE")
    @Px
    internal inline fun HorizontalScrollView.computeDistanceToView(view: View) : Int {
        // Absolute difference between this view's screen left edge and the target's screen left
        // shifted by scrollX.
        return abs((this.calculateRectOnScreen().left - (
                this.scrollX + view.calculateRectOnScreen().left
                )));
    }

    @Suppress("NOTHING_TO_INLINE")
    internal inline fun View.calculateRectOnScreen() : Rect {
        // The rect is built from the measured size, so it is meaningful only after a measure pass.
        val location = IntArray(2)
        this.getLocationOnScreen(location);
        return Rect (
            location[0],
            location[1],
            location[0] + this.measuredWidth,
            location[1] + this.measuredHeight
        )
    }

    fun HorizontalScrollView.scrollToView(view: View) {
        this.scrollTo(this.computeDistanceToView(view), 0);
    }

    /**
     * Does nothing while toggled or without a selected item that has a view. With width 300,
     * scrollX 0, a 20px margin and a tag at x 250 that is 100 wide, 250 + 100 + 20 = 370 exceeds
     * 300, so it scrolls to 70; a tag left of scrollX, or any tag when forced, scrolls so it
     * starts 20px from the left.
     */
    fun scrollToSelected(force: Boolean = false) {
        val item = selectedItem
        if (item != null) {
            val view = item.view
            if (view != null) {
                val textView = view as View
                val x = view.x.toInt()

                if (toggled == false) {
                    if (x < this.getScrollX() || force) {
                        // scroll to left
                        this.smoothScrollTo(x-dpToPx(MIN_HORITONTAL_MARGIN), 0)
                    } else if (( x + textView.getMeasuredWidth() + dpToPx(MIN_HORITONTAL_MARGIN)) > (this.scrollX + this.getMeasuredWidth()))   {
                        this.smoothScrollTo((x + textView.getMeasuredWidth() + dpToPx(MIN_HORITONTAL_MARGIN)) - this.getMeasuredWidth() , 0)
                    } else {
                        this.smoothScrollTo((this.getScrollX()) , 0)
                    }
                }

            }
        }

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Children are removed before the first measure so the width comes from this view's
        // constraints alone; rearrangeViews then rebuilds with it and the second measure sizes the
        // new children.
        constraintLayout.removeAllViews()

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        this.rearrangeViews();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    private fun createTagView(tabName: String): View {
        // A new view is inflated on every call, so each rebuild creates fresh tag views.
        val view = HorizontalScrollView.inflate(this.context, R.layout.vellezo_ofw_view_tag_item, null)
        view.findViewById<TextView>(R.id.txt_name).setText(tabName)

        return view
    }


    fun getTabAt(position: Int): ANTagItem? {
        // Out-of-range positions return null instead of throwing.
        return if (position >= 0 && position < items.size) items[position] else null
    }

    fun selectTab(item: ANTagItem) {
        // Tapping the current tag only reports a reselect. Otherwise selectedItem is set first,
        // which scrolls, then the old tag is unselected and reported before the new one is
        // selected and reported.
        val currentItem = this.selectedItem;
        if (currentItem == item) {
            if (currentItem != null && this.onTagSelectedListener != null) {
                this.onTagSelectedListener?.onTagReselected(item);
            }
        } else {

            this.selectedItem = item;
            if (currentItem != null) {
                currentItem.unselect();
                this.onTagSelectedListener?.onTagUnselected(currentItem);
            }

            item.select();
            this.onTagSelectedListener?.onTagSelected(item);
        }

    }

    fun dpToPx(dp: Int): Int {
        // Truncates toward zero: 3dp at density 1.5 gives 4.5, returned as 4.
        return (dp * resources.displayMetrics.density).toInt()
    }

    fun getIndexAt(tab: ANTagItem) : Int {
        var index = 0;

        // Compares with equals, which for this plain class is identity; returns -1 when the tag is
        // absent.
        for (tabBarItem in items) {
            if (tabBarItem == tab) {
                return index;
            }
            index++;
        }

        return -1;
    }

    fun addOnTagSelectedListener(listener: OnANTagSelectedListener) {
        // Replaces any earlier listener, since only one is held.
        onTagSelectedListener = listener
    }

    interface OnANTagSelectedListener {
        fun onTagSelected(tab: ANTagItem)
        fun onTagReselected(tab: ANTagItem)
        fun onTagUnselected(tab: ANTagItem)
    }

    companion object {

        /** The Constant sNextGeneratedId. */
        val sNextGeneratedId = AtomicInteger(1)

        /**
         * Generate a value suitable for use in [.setId].
         * This value will not collide with ID values generated at build time by aapt for R.id.
         *
         * @return a generated ID value.
         */
        fun generateViewId(): Int {
            // Delegates to the platform's atomic id generator.
            return View.generateViewId()
        }

        /**
         * Generate view id sdk17 under.
         *
         * @return the int
         */
        fun generateViewIdSdk17Under(): Int {
            var result: Int
            var newValue: Int
            // Compare-and-set loop: reads the counter, computes the next value wrapping to 1 past
            // 0x00FFFFFF, and returns the read value if no other thread changed it first, trying
            // at most 11 times.
            for (attempt in 0 until 11) {
                result = sNextGeneratedId.get()
                // aapt-generated IDs have the high byte nonzero; clamp to the range under that.
                newValue = result + 1
                if (newValue > 0x00FFFFFF) {
                    newValue = 1 // Roll over to 1, not 0.
                }
                if (sNextGeneratedId.compareAndSet(result, newValue)) {
                    return result
                }
            }
            // fixed fallback id once the bounded attempts are used up
            return 432432532
        }
    }
}
