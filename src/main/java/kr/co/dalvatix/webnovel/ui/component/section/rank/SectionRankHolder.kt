/*
 * Binds one home-feed section that shows a ranking chart as tabs over a horizontal card list.
 * rankBind parses the section JSON into SectionRankData and builds one RoundTabItemView tab per
 * entry. It then attaches a listener that, for the chosen tab, swaps in a new
 * SectionRankItemAdapter and shows or hides the more button. It ends by binding and selecting a
 * randomly picked tab. Any exception while binding hides the whole section rather than leaving it
 * half built.
 */
package kr.co.dalvatix.webnovel.ui.component.section.rank

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import kr.co.dalvatix.webnovel.data.result.section.rank.SectionRankData
import kr.co.dalvatix.webnovel.databinding.LayoutSectionRankBinding
import kr.co.dalvatix.webnovel.manager.BPLogManager
import kr.co.dalvatix.webnovel.manager.link.WebLinkManager
import kr.co.dalvatix.webnovel.ui.component.RecyclerViewDecoration
import kr.co.dalvatix.webnovel.ui.component.tab.RoundTabItemView
import kr.co.dalvatix.webnovel.util.BPUtil
import kr.co.dalvatix.webnovel.util.BPViewUtil

/**
 * 홈 세션 인기차트
 */
class SectionRankHolder(val viewBinding: LayoutSectionRankBinding) : RecyclerView.ViewHolder(viewBinding.root) {
    private val tag = javaClass.simpleName

    val context = viewBinding.root.context
    val layoutSectionTitle = viewBinding.layoutSectionTitle

    private val tabLayout = layoutSectionTitle.sectionTabLayout
    val recyclerView = viewBinding.recyclerView

    /**
     * Each call adds another decoration, so this must run once per holder; a second call would
     * stack the 4dp right spacing. The horizontal LinearLayoutManager lays the cards out in a
     * single scrolling row.
     */
    fun rankInitView() {
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false )
        recyclerView.layoutManager = layoutManager
        recyclerView.setHasFixedSize(true)

        //좌우 마진
        val itemDecoration = RecyclerViewDecoration(0, BPViewUtil.getDpToPx(context, 4), RecyclerViewDecoration.DIRECTION_RIGHT)
        itemDecoration.setLastOffset(BPViewUtil.getDpToPx(context, 4))

        recyclerView.addItemDecoration(itemDecoration)
    }

    /**
     * 홈 세션 인기 랭커 순 가로 리스트 바인드
     *
     * @param jsonObject 해당 세션 json 데이터
     */
    fun rankBind(jsonObject: JsonObject) {
        try {
            viewBinding.root.visibility = View.VISIBLE
            // The holder is reused across binds. Without this, each bind would append more tabs
            // and keep listeners tied to an earlier section's tabs list.
            tabLayout.clearOnTabSelectedListeners()
            tabLayout.removeAllTabs()

            val gson = GsonBuilder().create()
            val sectionRankData = gson.fromJson(jsonObject, SectionRankData::class.java)

            layoutSectionTitle.txtSectionTitle.text = sectionRankData.title //가로형 - 섹션 타이틀
            val tabs = sectionRankData.tabs

            /**
             * 탭 레이아웃 생성
             */
            for (i in tabs.indices) {
                val customTab = RoundTabItemView(context)
                customTab.setTabTitle(tabs[i].tab_title)
                val tab = tabLayout.newTab().setCustomView(customTab)
                tabLayout.addTab(tab)
            }

            /**
             * 탭 선택 시 더보기 버튼 및 리스트 바인드
             */
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {

                    // tab.position indexes the tabs list captured from this bind, which matches
                    // the order the tabs were added. An empty link hides the more button;
                    // otherwise a click opens the link through WebLinkManager.
                    val tabMoreLink = tabs[tab.position].tab_more_link

                    if(tabMoreLink.isEmpty()) layoutSectionTitle.btnMore.visibility = View.GONE
                    else {
                        layoutSectionTitle.btnMore.visibility = View.VISIBLE
                        layoutSectionTitle.btnMore.setOnClickListener { WebLinkManager.loadNewLink(null, context, tabMoreLink, "") }
                    }

                    val rankItemAdapter = SectionRankItemAdapter()
                    rankItemAdapter.setRankItemList(tabs[tab.position].data)

                    recyclerView.adapter = null
                    recyclerView.adapter = rankItemAdapter

                    (tab.customView as RoundTabItemView).isSelected

                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    (tab.customView as RoundTabItemView).isSelected = false
                }

                // Fires when select() targets the tab that is already selected, such as index 0,
                // which the first addTab selected on its own. It refreshes only the more button.
                override fun onTabReselected(tab: TabLayout.Tab) {
                    val tabMoreLink = tabs[tab.position].tab_more_link

                    if(tabMoreLink.isEmpty()) layoutSectionTitle.btnMore.visibility = View.GONE
                    else {
                        layoutSectionTitle.btnMore.visibility = View.VISIBLE
                        layoutSectionTitle.btnMore.setOnClickListener { WebLinkManager.loadNewLink(null, context, tabMoreLink, "") }
                    }
                }

            })

            /**
             * randomIntValue 값에 따라 선택되는 탭 변경
             */
            val randomIntValue = BPUtil.getRandomIntValue(tabs.size) //탭 중 Random 선택

            // The list is bound here directly because selecting tab 0 reaches only
            // onTabReselected, which sets no adapter. For any other index, onTabSelected then runs
            // and replaces this adapter with an equivalent one.
            val rankItemAdapter = SectionRankItemAdapter()
            rankItemAdapter.setRankItemList(tabs[randomIntValue].data)

            recyclerView.adapter = null
            recyclerView.adapter = rankItemAdapter

            // An empty tabs list throws on the index above and lands in the catch, which hides the
            // section.
            val tab = tabLayout.getTabAt(randomIntValue)!!
            tab.select()

        } catch (e: Exception) {
            BPLogManager.e(tag,"section horizontal rank bind e : " + e.message)
            viewBinding.root.visibility = View.GONE
        }

    }

}
