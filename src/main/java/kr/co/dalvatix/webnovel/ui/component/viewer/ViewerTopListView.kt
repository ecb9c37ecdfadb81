/*
 * Shows a one-tab panel above the viewer that lists chapter items in a RecyclerView or, when there
 * are none, an empty-data text. Every constructor caches the tab layout, list and empty text from
 * the lazily inflated binding, then runs initView to add the single custom tab and hide both list
 * and text. Callers then pass data to one of two setters, each with its own item type and adapter.
 * Each setter updates the tab's count title, hooks tab selection styling and switches visibility
 * between list and empty text.
 */
package kr.co.dalvatix.webnovel.ui.component.viewer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.data.result.SelectItemData
import kr.co.dalvatix.webnovel.databinding.LayoutViewerTopListBinding
import kr.co.dalvatix.webnovel.ui.component.tab.TabViewerTopList
import kr.co.dalvatix.webnovel.ui.viewer.ViewerTopListViewAdapter
import kr.co.dalvatix.webnovel.ui.viewer.model.ViewerChapterItemData

class ViewerTopListView : LinearLayoutCompat {
    private val tag = this::class.java.simpleName
    /**
     * Inflated without attaching to this view so that initView can add the root itself. Because it
     * is lazy, the first read inside a constructor body is what inflates the layout.
     */
    private val viewBinding by lazy { LayoutViewerTopListBinding.bind(LayoutInflater.from(context).inflate(R.layout.layout_viewer_top_list, this@ViewerTopListView, false))}

    private val tabLayout: TabLayout
    private val recyclerView: RecyclerView
    private val txtEmptyDataView: AppCompatTextView
    /**
     * Scroll target used only by setTopListViewData. It stays 0 unless setCurrentPosition is
     * called before that setter.
     */
    private var movePosition: Int = 0

    constructor(context: Context) : super(context) {
        tabLayout = viewBinding.tabLayout
        recyclerView = viewBinding.recyclerView
        txtEmptyDataView = viewBinding.txtEmptyData
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        tabLayout = viewBinding.tabLayout
        recyclerView = viewBinding.recyclerView
        txtEmptyDataView = viewBinding.txtEmptyData
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        tabLayout = viewBinding.tabLayout
        recyclerView = viewBinding.recyclerView
        txtEmptyDataView = viewBinding.txtEmptyData
        initView()
    }

    /**
     * Adds exactly one tab, titled with a zero count, so the later getTabAt(0) lookups find it.
     * The list and empty text start hidden, so neither shows before data is set.
     */
    private fun initView() {
        val binding = TabViewerTopList(context).apply {
            setTabTitle("\ud68c\ucc28", 0)
        }

        val tab = tabLayout.newTab().setCustomView(binding)
        tabLayout.addTab(tab)

        val layoutManager = LinearLayoutManager(context)
        recyclerView.apply {
            this.layoutManager = layoutManager
            this.setHasFixedSize(true)
            this.visibility = GONE
        }

        txtEmptyDataView.visibility = GONE

        addView(viewBinding.root)
    }

    fun setCurrentPosition(position: Int) {
        movePosition = position
    }

    fun setTopListViewData(
        contentsType: String,
        bookmarkListData: ArrayList<String>,
        chapterSelectListData : ArrayList<ViewerChapterItemData>,
        selectItemListener: ViewerTopListSelectListener
    ) {
        // The !! relies on initView having added tab 0 in every constructor.
        val binding = (tabLayout.getTabAt(0))!!.customView as TabViewerTopList
        binding.apply {
            setTabTitle("\ud68c\ucc28", chapterSelectListData.size)
            // For epub content the numbered title is replaced by a plain string built around the
            // same count; for example, 12 items give a title containing 12.
            if(contentsType == "epub") {
                setOnlyStringTitle("\ud68c\ucc28(${chapterSelectListData.size}\uad8c)")
            }
        }

        // Selection styling is delegated to the tab's custom view, and reselecting does nothing.
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                (tab!!.customView as TabViewerTopList).selectedTab()
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                (tab!!.customView as TabViewerTopList).unSelectedTab()
            }
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        // An empty list shows only the empty-data text. Otherwise a new adapter over the given
        // items replaces any earlier one, and the empty text is hidden.
        if(chapterSelectListData.size > 0) {
            val viewerTopListAdapter = ViewerTopListViewAdapter(chapterSelectListData, selectItemListener)
            recyclerView.apply {
                adapter = null
                adapter = viewerTopListAdapter
                visibility = VISIBLE
            }
            txtEmptyDataView.visibility = GONE
            // Runs after the new adapter is attached, so the stored position indexes into the new
            // items.
            recyclerView.scrollToPosition(movePosition)
        } else {
            recyclerView.visibility = GONE
            txtEmptyDataView.visibility = VISIBLE
        }
    }

    /**
     * Follows the same steps as setTopListViewData but takes SelectItemData with
     * ViewerTopListAdapter. It does not scroll to movePosition.
     */
    fun setViewerTopListViewData(
        contentsType: String,
        bookmarkListData: ArrayList<String>,
        chapterSelectListData: ArrayList<SelectItemData>,
        selectItemListener: ViewerTopListSelectListener
    ) {
        val binding = (tabLayout.getTabAt(0))!!.customView as TabViewerTopList
        binding.apply {
            setTabTitle("\ud68c\ucc28", chapterSelectListData.size)
            if(contentsType == "epub") {
                setOnlyStringTitle("\ud68c\ucc28(${chapterSelectListData.size}\uad8c)")
            }
        }

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                (tab!!.customView as TabViewerTopList).selectedTab()
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
               (tab!!.customView as TabViewerTopList).unSelectedTab()
            }
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        if(chapterSelectListData.size > 0) {
            val viewerTopListAdapter = ViewerTopListAdapter(chapterSelectListData, selectItemListener)
            recyclerView.apply {
                adapter = null
                adapter = viewerTopListAdapter
                visibility = VISIBLE
            }
            txtEmptyDataView.visibility = GONE
        } else {
            recyclerView.visibility = GONE
            txtEmptyDataView.visibility = VISIBLE
        }
    }

    /**
     * The cast expects the adapter installed by setViewerTopListViewData. It throws if no adapter
     * has been set or if setTopListViewData installed a different adapter type.
     */
    fun getListAdapter(): ViewerTopListAdapter {
        return recyclerView.adapter as ViewerTopListAdapter
    }
}
