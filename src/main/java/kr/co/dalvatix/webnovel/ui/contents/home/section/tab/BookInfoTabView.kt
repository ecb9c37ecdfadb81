/*
 * Wraps a TabLayout in a FrameLayout and fills it with custom TabItemNewView tabs built from a
 * list of BookInfoTabData. tabDataBind first drops earlier tabs and listeners, then adds one tab
 * per item, each with its title and an optional badge, and draws the first tab as selected. A
 * listener added after the tabs switches each tab's selected look and sends the new position to
 * the callback.
 */
package kr.co.dalvatix.webnovel.ui.contents.home.section.tab

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.google.android.material.tabs.TabLayout

import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.data.view.BookInfoTabData
import kr.co.dalvatix.webnovel.databinding.LayoutSectionContentsHomeBookInfoTabLayoutBinding
import kr.co.dalvatix.webnovel.ui.component.tab.TabItemNewView

class BookInfoTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,

    ) : FrameLayout(context, attrs, defStyleAttr) {
    private val tag = this.javaClass.simpleName
    /**
     * The layout is inflated without attaching, and initView adds its root to this FrameLayout;
     * tabLayout below forces this lazy inflation during construction.
     */
    private val viewBinding: LayoutSectionContentsHomeBookInfoTabLayoutBinding by lazy {
        LayoutSectionContentsHomeBookInfoTabLayoutBinding.bind(
            LayoutInflater.from(context)
                .inflate(R.layout.layout_section_contents_home_book_info_tab_layout,
                this,
                false)
        )
    }

    private var tabItemList = ArrayList<BookInfoTabData>()
    private val tabLayout: TabLayout = viewBinding.tabLayout

    init {
        initView()
    }

    private fun initView() {
        addView(viewBinding.root)
    }

    fun tabDataBind(tabItemList: ArrayList<BookInfoTabData>,
                    callBack: BookInfoTabViewCallBackListener){
        this.tabItemList = tabItemList

        // Clearing tabs and listeners first lets a rebind replace the old state instead of adding
        // duplicate tabs or stacking listeners that would each call the callback.
        tabLayout.removeAllTabs()
        tabLayout.clearOnTabSelectedListeners()

        for(i in 0 until tabItemList.size){
            val tabItemView = TabItemNewView(context)

            if(tabItemList[i].showBadge){
                tabItemView.showBadge(true)
            }

            tabItemView.setTabTitle(tabItemList[i].tabTitle)

            // Only the look is set here: the listener is attached after the loop, so selecting the
            // first tab while binding never reaches the callback.
            if(i == 0){
                tabItemView.setSelected()
            }

            val tab = tabLayout.newTab().setCustomView(tabItemView)

            tabLayout.addTab(tab)
        }
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The cast holds because every tab added above gets a TabItemNewView as its custom
                // view.
                val tabView = tab.customView as TabItemNewView
                tabView.setSelected()
                callBack.tabSelectedPosition(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val unTabView = tab.customView as TabItemNewView
                unTabView.setUnSelected()
            }

            // Tapping the current tab again does nothing and does not report its position.
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }
}
