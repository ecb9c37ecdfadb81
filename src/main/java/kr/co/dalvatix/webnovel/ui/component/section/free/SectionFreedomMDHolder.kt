/*
 * Shows a free-content section as a titled tab strip above a horizontal list, where each tab has
 * its own item list. initView sets up the list layout once, and mdFreeSectionBind rebuilds the
 * tabs for each data item. Selecting a tab swaps in a new SectionMDItemAdapter holding that tab's
 * items, and one tab is picked at random on each bind.
 */
package kr.co.dalvatix.webnovel.ui.component.section.free

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import kr.co.dalvatix.webnovel.data.result.genre.FreeMDSectionData
import kr.co.dalvatix.webnovel.databinding.LayoutSectionFreeBinding
import kr.co.dalvatix.webnovel.databinding.LayoutSectionTabTitleBinding
import kr.co.dalvatix.webnovel.ui.component.RecyclerViewDecoration
import kr.co.dalvatix.webnovel.ui.component.section.md.SectionMDItemAdapter
import kr.co.dalvatix.webnovel.ui.component.tab.RoundTabItemView
import kr.co.dalvatix.webnovel.util.BPUtil
import kr.co.dalvatix.webnovel.util.BPViewUtil

class SectionFreedomMDHolder(val viewBinding: LayoutSectionFreeBinding) :
    RecyclerView.ViewHolder(viewBinding.root) {

    private val tag = this::class.java.simpleName

    private val context: Context = viewBinding.root.context

    private val parentSectionTitle: LayoutSectionTabTitleBinding = viewBinding.layoutSectionTitle
    private val tabLayout: TabLayout = viewBinding.layoutSectionTitle.sectionTabLayout
    val recyclerView: RecyclerView = viewBinding.rvFreeSection

    fun initView()
    {
        // The title row's right-hand area is always hidden for this section.
        parentSectionTitle.rightLayout.visibility = View.GONE

        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.layoutManager = layoutManager
        recyclerView.setHasFixedSize(true)

        // 아이템 간격 설정
        val itemDecoration = RecyclerViewDecoration(0, BPViewUtil.getDpToPx(context, 4), RecyclerViewDecoration.DIRECTION_RIGHT)
        // Items are spaced 4 dp apart, and the last item gets a 12 dp end offset instead.
        itemDecoration.setLastOffset(BPViewUtil.getDpToPx(context, 12))
        recyclerView.addItemDecoration(itemDecoration)
    }

    fun mdFreeSectionBind(item: FreeMDSectionData)
    {
        parentSectionTitle.txtSectionTitle.text = item.title

        // Old listeners are removed before the tabs so that removing a previous item's tabs cannot
        // run handlers that still refer to that item's data.
        tabLayout.clearOnTabSelectedListeners()
        tabLayout.removeAllTabs()
        val tabCount = item.tabs.size
        // 탭 클릭에 따른 데이터 갱신
        for (index in 0 until tabCount) {
            val tabItem = RoundTabItemView(context)
            tabItem.setTabTitle(item.tabs[index].title)

            val tab: TabLayout.Tab = tabLayout.newTab().setCustomView(tabItem)
            tabLayout.addTab(tab)

            // A listener is added on every loop pass, and each one reads items by the tab's
            // position, so any registered listener loads the selected tab's list.
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    val mdSectionAdapter = SectionMDItemAdapter()
                    mdSectionAdapter.setMDSectionItemList(item.tabs[tab!!.position].items)
                    recyclerView.adapter = null
                    recyclerView.adapter = mdSectionAdapter
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    // 탭 선택이 취소됐을 때
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                    // 이미 선택된 탭을 다시 클릭했을 때
                }
            })
        }

        // 랜덤 탭 설정
        val selectedIndex = BPUtil.getRandomIntValue(item.tabs.size)
        val selectedTab =  tabLayout.getTabAt(selectedIndex)

        selectedTab!!.select()

        // The adapter is set directly because select() may not fire onTabSelected. The first added
        // tab is auto-selected before its listener exists, so if index 0 is picked, select() only
        // counts as a reselect.
        val mdSectionAdapter = SectionMDItemAdapter()
        mdSectionAdapter.setMDSectionItemList(item.tabs[selectedIndex].items)
        // Clearing the adapter first makes the list drop the previous adapter's views before the
        // new one is attached.
        recyclerView.adapter = null
        recyclerView.adapter = mdSectionAdapter
    }
}
