/*
 * Binds a section that shows ranked books as tabs above a horizontally scrolling list of
 * three-book pages. verticalScrollRankInitView prepares the RecyclerView once.
 * verticalScrollRankBind then parses the section JSON into SectionRankData, builds one tab per
 * entry and attaches a listener that, on selection, swaps in a fresh SectionSmallRankItemAdapter
 * and updates the more button. getPartitionItems turns a tab's flat book list into the pages that
 * adapter shows. The tabs, the stored listener and the adapter belong to one bind: the next bind
 * clears and rebuilds them, and any exception during binding hides the whole section.
 */
package kr.co.dalvatix.webnovel.ui.component.section.srank

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import kr.co.dalvatix.webnovel.data.result.item.BookItemData
import kr.co.dalvatix.webnovel.data.result.section.rank.SectionRankData
import kr.co.dalvatix.webnovel.data.result.section.rank.VerticalRankData
import kr.co.dalvatix.webnovel.databinding.LayoutSectionSmallRankBinding
import kr.co.dalvatix.webnovel.databinding.LayoutSectionTabTitleBinding
import kr.co.dalvatix.webnovel.manager.BPLogManager
import kr.co.dalvatix.webnovel.manager.link.WebLinkManager
import kr.co.dalvatix.webnovel.ui.component.RecyclerViewDecoration
import kr.co.dalvatix.webnovel.ui.component.tab.RoundTabItemView
import kr.co.dalvatix.webnovel.util.BPUtil
import kr.co.dalvatix.webnovel.util.BPViewUtil

class SectionSmallRankHolder (val viewBinding: LayoutSectionSmallRankBinding) : RecyclerView.ViewHolder(viewBinding.root) {
    private val tag = javaClass.simpleName
    private val context: Context = viewBinding.root.context

    private val layoutSectionTitle: LayoutSectionTabTitleBinding = viewBinding.layoutSectionTitle

    private val tabLayout = layoutSectionTitle.sectionTabLayout
    private val recyclerView = viewBinding.recyclerView

    /**
     * Kept so the next bind can remove exactly the listener it added; otherwise TabLayout would
     * keep every old listener, each holding an outdated tab list.
     */
    private var tabSelectedListener: TabLayout.OnTabSelectedListener? = null

    /**
     * Call once per holder before the first bind: each call adds another decoration, so repeated
     * calls would stack the spacing.
     */
    fun verticalScrollRankInitView() {

        val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        recyclerView.layoutManager = layoutManager

        recyclerView.setHasFixedSize(true)

        val decoration = RecyclerViewDecoration(0, BPViewUtil.getDpToPx(context, 4), RecyclerViewDecoration.DIRECTION_RIGHT)
        decoration.setLastOffset(BPViewUtil.getDpToPx(context, 4))


        recyclerView.addItemDecoration(decoration)

    }

    fun verticalScrollRankBind(jsonObject: JsonObject) {

        try {
            viewBinding.root.visibility = View.VISIBLE

            // Clears tabs and the listener from an earlier bind so a recycled holder does not append to them.
            tabSelectedListener?.let { tabLayout.removeOnTabSelectedListener(it) }
            tabSelectedListener = null
            tabLayout.removeAllTabs()


            val gson = GsonBuilder().create()
            // Parsing runs inside the try, so malformed JSON ends in the catch and hides the
            // section.
            val verticalRankData = gson.fromJson(jsonObject, SectionRankData::class.java)

            layoutSectionTitle.txtSectionTitle.text = verticalRankData.title

            val tabItem = verticalRankData.tabs

            // Tabs are added in list order, so a tab's position is also its index into tabItem,
            // which the listener relies on.
            for(tData in tabItem) {
                val roundTabItemView = RoundTabItemView(context)
                roundTabItemView.setTabTitle(tData.tab_title)
                val tab =  tabLayout.newTab().setCustomView(roundTabItemView)
                tabLayout.addTab(tab)
            }

            val listener = object: TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    val link = tabItem[tab.position].tab_more_link
                    if (link.isEmpty()) {
                        layoutSectionTitle.btnMore.visibility = View.GONE
                    } else {
                        layoutSectionTitle.btnMore.visibility = View.VISIBLE
                        // The click listener is replaced on each selection, so it opens the link
                        // of the tab now selected.
                        layoutSectionTitle.btnMore.setOnClickListener {
                            WebLinkManager.loadNewLink(null, context, link, "")
                        }
                    }

                    val sectionSmallRankItemAdapter = SectionSmallRankItemAdapter()
                    sectionSmallRankItemAdapter.setVerticalRankData(getPartitionItems(tabItem[tab.position].data))
                    recyclerView.adapter = null
                    recyclerView.adapter = sectionSmallRankItemAdapter
                    val roundTabItemView = tab.customView as RoundTabItemView
                    roundTabItemView.isSelected

                }
                override fun onTabUnselected(tab: TabLayout.Tab) {
                    val roundTabItemView = tab.customView as RoundTabItemView
                    roundTabItemView.setSelected(false)
                }
                // Reselection only refreshes the more button and leaves the list as it is.
                override fun onTabReselected(tab: TabLayout.Tab) {
                    val link = tabItem[tab.position].tab_more_link
                    if (link.isEmpty()) {
                        layoutSectionTitle.btnMore.visibility = View.GONE
                    } else {
                        layoutSectionTitle.btnMore.visibility = View.VISIBLE
                        layoutSectionTitle.btnMore.setOnClickListener {
                            WebLinkManager.loadNewLink(null, context, link, "")
                        }
                    }
                }
            }
            tabSelectedListener = listener
            tabLayout.addOnTabSelectedListener(listener)

            // An empty tab list or an index with no tab makes getTabAt return null, so the !!
            // throws into the catch below.
            val randomIntValue = BPUtil.getRandomIntValue(tabItem.size)

            val tab = tabLayout.getTabAt(randomIntValue)
            tab!!.select()

            // addTab selected the first tab before the listener was attached. When the random
            // index is 0, select() therefore only fires onTabReselected and sets no adapter, and
            // this explicit assignment covers that case. For other indexes it replaces the adapter
            // that onTabSelected just installed.
            val sectionSmallRankItemAdapter = SectionSmallRankItemAdapter()
            sectionSmallRankItemAdapter.setVerticalRankData(getPartitionItems(tabItem[randomIntValue].data))
            recyclerView.adapter = null
            recyclerView.adapter = sectionSmallRankItemAdapter

        } catch (e: Exception) {
            BPLogManager.e(tag, "section vertical rank bind e : ${e.message}")

            // Hiding the root keeps a half-bound section off screen; the next bind that succeeds
            // makes it visible again.
            viewBinding.root.visibility = View.GONE
        }

    }

    /**
     * Splits books into consecutive pages of three and keeps a shorter final page: seven books
     * become pages of 3, 3 and 1 with slice indexes 0, 1 and 2. An empty list gives no pages.
     */
    private fun getPartitionItems(originItems: ArrayList<BookItemData>): ArrayList<VerticalRankData> {
        val verticalRankItems = ArrayList<VerticalRankData>()
        val sliceItems = originItems.windowed(3, 3, true)


        for (index in sliceItems.indices) {
            BPLogManager.e(tag, "sliced item : ${sliceItems[index]}")
            val verticalRankData = VerticalRankData(index, sliceItems[index])
            verticalRankItems.add(verticalRankData)
        }

        return verticalRankItems
    }
}
