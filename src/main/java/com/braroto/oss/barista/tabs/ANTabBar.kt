/*
 * Implements a horizontally scrolling tab strip that discards and rebuilds all its child views
 * whenever an item is added, the selection changes or the bar is measured. Each rebuild inflates
 * one view per ANTabBarItem into one ConstraintLayout, styles the selected tab, adds a bottom
 * divider and chains the tabs with gaps chosen by showType and tab count. Clicks go through
 * selectTab, whose assignment to selectedItem triggers the rebuild before the single listener is
 * told.
 */
package com.braroto.oss.barista.tabs

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.viewpager.widget.ViewPager
import co.vellezo.offerwall.R
import java.util.concurrent.atomic.AtomicInteger

class ANTabBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                         defStyleAttr: Int = 0) : HorizontalScrollView(context, attrs, defStyleAttr) {

    /**
     * Sole child of the scroll view; each rebuild empties and refills it.
     */
    val constraintLayout = ConstraintLayout(context)
    /**
     * Margin and gap fields are in dp, and dpToPx converts them at each rebuild.
     */
    var MIN_VERTICAL_MARGIN: Int = 0
    var MIN_HORITONTAL_MARGIN: Int = 15
    var TOP_MARGIN: Int? = null
    var BOTTOM_MARGIN: Int? = null
    /**
     * Used in fixed mode with 3 or 4 tabs; the next gap is for exactly 5, and SIX_OR_MORE also
     * serves wrap mode.
     */
    var GAP_BETWEEN_TAB_FOUR_OR_LESS: Int = 37
    var GAP_BETWEEN_TAB_FIVE_OR_LESS: Int = 27
    var GAP_BETWEEN_TAB_SIX_OR_MORE: Int = 20

    var items: ArrayList<ANTabBarItem> = arrayListOf()
    // 0: fixed, 2: filled, anything else: wrap
    var showType: Int = 0

    var onTabSelectedListener: OnANTabSelectedListener? = null
    var indicatorShown: Boolean = true
    var selectedBold: Boolean = false
    /**
     * Each tab layout must contain a TextView with id txt_name, plus view_bottom_line whenever
     * indicatorShown is true.
     */
    var customTabViewRedId: Int = R.layout.vellezo_ofw_view_tab_item
    /**
     * Every assignment rebuilds all views, even when the same item is reassigned.
     */
    var selectedItem: ANTabBarItem? = null
        set(value) {
            field = value
            this.rearrangeViews()
        }
    /**
     * Replaced on every rebuild, so changes made through this reference last only until the next
     * one.
     */
    var divider: View? = null
    var dividerShown: Boolean = false

    var viewPager: ViewPager? = null

    val isVisible: Boolean get() {
        return items.size > 1
    }

    interface OnANTabSelectedListener {
        fun onTabSelected(tab: ANTabBarItem)
        fun onTabUnselected(tab: ANTabBarItem)
        fun onTabReselected(tab: ANTabBarItem)
    }

    init {
        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        addView(constraintLayout, params)
    }

    /**
     * Only empties the list: the views stay until the next rebuild and selectedItem is kept.
     */
    fun removeAllTabBarItems() {
        this.items.clear()
    }

    fun addTabBarItem(tabBarItem: ANTabBarItem) {
        this.items.add(tabBarItem)
        this.rearrangeViews()
    }

    fun rearrangeViews() {
        visibility = if (isVisible) View.VISIBLE else View.GONE
        // Zero before the first measure; onMeasure calls this after a measure pass so the width is
        // known.
        val availableWidth = this.measuredWidth

        constraintLayout.minWidth = availableWidth
        constraintLayout.removeAllViews()

        this.setBackgroundColor(resources.getColor(R.color.colorVellezoTabBarBackground))

        // Insert divider line at the bottom
        val divider = View(context)
        divider.id = generateViewId()
        divider.setBackgroundColor(divider.resources.getColor(R.color.colorVellezoTabViewDividerLine))

        ConstraintSet().apply {
            clone(constraintLayout)

            constrainHeight(divider.id, 1)

            // Pin to the bottom, spanning the full width
            connect(divider.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0)
            connect(divider.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, 0)
            connect(divider.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, 0)

            this@ANTabBar.constraintLayout.addView(divider)
            // The set was cloned from the emptied layout, so it holds constraints for the divider
            // only.
            applyTo(constraintLayout)
        }

        divider.visibility = if (dividerShown) View.VISIBLE else View.INVISIBLE
        this@ANTabBar.divider = divider

        val tabViewIds = ArrayList<Int>()
        items.map { tabBarItem ->
            val tabView = createTabView(tabBarItem.name)
            tabView.tag = tabBarItem.slug
            tabView.id = generateViewId()

            tabViewIds.add(tabView.id)

            constraintLayout.addView(tabView)
            tabView.setOnClickListener {
                this@ANTabBar.selectTab(tabBarItem)
            }

            if(showType == 2) {
                tabView.findViewById<ViewGroup?>(R.id.tab_wrapper)?.apply {
                    // Splits the width left after both side margins evenly: width 1080 px at
                    // density 3 with 3 items gives (1080 - 45 * 2) / 3 = 330 px per tab.
                    minimumWidth = ((availableWidth - (dpToPx(MIN_HORITONTAL_MARGIN) * 2)) / items.size)
                }
            }

            // ANTabBarItem does not override equals, so only the very same instance matches, not
            // one with an equal name and slug.
            if (selectedItem == tabBarItem) {
                val text = tabView.findViewById<TextView>(R.id.txt_name)
                text.setTypeface(text.typeface, Typeface.BOLD)
                text.setTextColor(text.resources.getColor(R.color.colorVellezoTabButtonEnabledTextColor))

                if (indicatorShown)
                    tabView.findViewById<View>(R.id.view_bottom_line).apply {
                        visibility = View.VISIBLE
                    }

            } else {
                val text = tabView.findViewById<TextView>(R.id.txt_name)
                // When selectedBold is true, unselected tabs are bold as well, so every tab shows
                // bold.
                if(!selectedBold)
                    text.setTypeface(text.typeface, Typeface.NORMAL)
                else
                    text.setTypeface(text.typeface, Typeface.BOLD)

                text.setTextColor(text.resources.getColor(R.color.colorVellezoTabButtonDisabledTextColor))

                if (indicatorShown)
                    tabView.findViewById<View>(R.id.view_bottom_line).apply {
                        visibility = View.INVISIBLE
                    }
            }
        }

        ConstraintSet().apply {
            clone(constraintLayout)

            val minVerticalMargin = dpToPx(MIN_VERTICAL_MARGIN)
            val marginTop = TOP_MARGIN?.let { dpToPx(it) } ?: minVerticalMargin
            val marginBottom = BOTTOM_MARGIN?.let { dpToPx(it) } ?: minVerticalMargin
            // Called inside the apply block but not a ConstraintSet member, so it sets the padding
            // of the bar itself.
            setPadding(0, marginTop, 0, marginBottom)

            var startMargin = dpToPx(MIN_HORITONTAL_MARGIN)
            var tabItemGap = 0
            // ConstraintLayout takes chain style and bias from the chain's first view, so setting
            // them on every tab only matters for the head.
            tabViewIds.indices.map { num ->
                if (showType == 0) {
                    // With one or two tabs there is no inset and no gap; each tab gets width /
                    // count as its minimum, for example 1080 / 2 = 540 px.
                    if (tabViewIds.size <= 2) {
                        startMargin = 0
                        constraintLayout.getViewById(tabViewIds[num]).minimumWidth = availableWidth / tabViewIds.size
                    } else if (tabViewIds.size <= 4) {
                        setHorizontalChainStyle(tabViewIds[num], ConstraintSet.CHAIN_SPREAD_INSIDE)
                        tabItemGap = dpToPx(GAP_BETWEEN_TAB_FOUR_OR_LESS)
                    } else if (tabViewIds.size <= 5) {
                        setHorizontalChainStyle(tabViewIds[num], ConstraintSet.CHAIN_PACKED)
                        tabItemGap = dpToPx(GAP_BETWEEN_TAB_FIVE_OR_LESS)
                    } else {
                        // Six or more tabs pack to the start with 20 dp gaps, and a wider strip
                        // scrolls.
                        setHorizontalChainStyle(tabViewIds[num], ConstraintSet.CHAIN_PACKED)
                        setHorizontalBias(tabViewIds[num], 0f)
                        tabItemGap = dpToPx(GAP_BETWEEN_TAB_SIX_OR_MORE)
                    }
                } else if (showType == 2) {
                    // Filled mode uses the tab_wrapper minimum widths set above and adds no gaps.
                    setHorizontalChainStyle(tabViewIds[num], ConstraintSet.CHAIN_SPREAD_INSIDE)
                    tabItemGap = 0
                } else {
                    setHorizontalChainStyle(tabViewIds[num], ConstraintSet.CHAIN_PACKED)
                    setHorizontalBias(tabViewIds[num], 0f)
                    tabItemGap = dpToPx(GAP_BETWEEN_TAB_SIX_OR_MORE)
                }

                connect(tabViewIds[num], ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0)
                connect(tabViewIds[num], ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0)

                // Chains need links both ways between neighbours; the first tab anchors to the
                // parent start, the last to the parent end, and a lone tab is anchored at the
                // start only.
                if (num == 0) {
                    connect(tabViewIds[num], ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, startMargin)
                } else if (num == tabViewIds.size - 1) {
                    connect(tabViewIds[num - 1], ConstraintSet.END, tabViewIds[num], ConstraintSet.START, 0)
                    connect(tabViewIds[num], ConstraintSet.START, tabViewIds[num-1], ConstraintSet.END, tabItemGap)
                    connect(tabViewIds[num], ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, startMargin)
                } else {
                    connect(tabViewIds[num - 1], ConstraintSet.END, tabViewIds[num], ConstraintSet.START, 0)
                    connect(tabViewIds[num], ConstraintSet.START, tabViewIds[num - 1], ConstraintSet.END, tabItemGap)
                }
            }

            applyTo(constraintLayout)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Emptying the layout first lets the first pass measure the bar without stale tabs; the
        // second pass measures the freshly built ones.
        constraintLayout.removeAllViews()

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        this.rearrangeViews()

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    private fun createTabView(tabName: String): View {
        // Inflated with no parent, so the root's layout_ attributes from XML are not applied; the
        // background is forced transparent.
        return View.inflate(context, customTabViewRedId, null).also { view ->
            view.findViewById<TextView>(R.id.txt_name).text = tabName
            view.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    private fun createTabView(tabName: String, resId: Int): View {
        return View.inflate(context, resId, null).also { view ->
            view.findViewById<TextView>(R.id.txt_name).text = tabName
        }
    }

    fun getTabAt(position: Int): ANTabBarItem? {
        if (position < 0 || position >= items.size) {
            return null
        }
        return items[position]
    }

    /**
     * The selection is stored, and the views rebuilt, before listeners run, so they observe the
     * new state; the old tab is unselected before the new one is selected.
     */
    fun selectTab(tab: ANTabBarItem) {
        val currentItem = this.selectedItem

        if (currentItem == tab) {
            // re-select
            if (currentItem != null) {
                onTabSelectedListener?.onTabReselected(tab)
            }
        } else {
            // select
            this.selectedItem = tab
            if (currentItem != null) {
                onTabSelectedListener?.onTabUnselected(currentItem)
            }
            onTabSelectedListener?.onTabSelected(tab)
        }
    }

    fun getIndexAt(tab: ANTabBarItem): Int {
        for (i in 0 until items.size) {
            if (items[i] == tab) {
                return i
            }
        }
        return -1
    }

    fun addOnTabSelectedListener(listener: OnANTabSelectedListener) {
        this.onTabSelectedListener = listener
    }

    fun dpToPx(dp: Int): Int {
        val displayMetrics = resources.displayMetrics
        // Truncates toward zero: 15 dp at density 2.625 is 39.375, returned as 39.
        return (dp * displayMetrics.density).toInt()
    }

    fun setupWithViewPager(viewPager: ViewPager, autoRefresh: Boolean = true, implicitSetup: Boolean = false) {
        this@ANTabBar.viewPager = viewPager
    }

    companion object {

        val sNextGeneratedId: AtomicInteger = AtomicInteger(1)

        fun generateViewId() : Int {
            return View.generateViewId()
        }

        /**
         * Generate a value suitable for use in [View.setId].
         * This value will not collide with ID values generated at build time by aapt for R.id.
         *
         * @return a generated ID value
         */
        fun generateViewIdSdk17Under() : Int {
            // Retries the compare-and-set up to 11 times when other threads race it, then gives up
            // and returns a fixed value.
            val maxTargetCount = 11
            var count = 0
            while (count < maxTargetCount) {
                val result = sNextGeneratedId.get()
                // aapt-generated IDs have the high byte nonzero; clamp to the range under that.
                var newValue = result + 1
                if (newValue > 0x00FFFFFF) newValue = 1 // Roll over to 1, not 0.
                // Succeeds only if no other thread changed the counter since the read, so each
                // caller gets a distinct id: reading 5 stores 6 and returns 5.
                if (sNextGeneratedId.compareAndSet(result, newValue)) {
                    return result
                }
                count++
            }
            return 432432532
        }
    }
}
