/*
 * Holds one list row that shows a titled ranking section with round tabs above a ViewPager2 whose
 * pages each show up to three books. smallRankInitView sets up the pager's paging, clipping and
 * spacing. smallRankBind parses the section JSON into SectionRankData and rebuilds one tab per
 * entry. It installs a listener that refreshes the "more" button and the pager when a tab is
 * picked, then opens a tab chosen by BPUtil.getRandomIntValue. getPartitionItems turns each tab's
 * flat book list into the pages the adapter shows.
 */
package kr.co.dalvatix.webnovel.ui.component.section.srank.pager

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import kr.co.dalvatix.webnovel.data.result.item.BookItemData
import kr.co.dalvatix.webnovel.data.result.section.rank.SectionRankData
import kr.co.dalvatix.webnovel.data.result.section.rank.VerticalRankData
import kr.co.dalvatix.webnovel.databinding.LayoutSectionSmallRankPagerBinding
import kr.co.dalvatix.webnovel.manager.BPLogManager
import kr.co.dalvatix.webnovel.manager.link.WebLinkManager
import kr.co.dalvatix.webnovel.ui.component.section.srank.SectionSmallRankItemAdapter
import kr.co.dalvatix.webnovel.ui.component.tab.RoundTabItemView
import kr.co.dalvatix.webnovel.util.BPUtil
import kr.co.dalvatix.webnovel.util.BPViewUtil

class SectionSmallRankPagerHolder(val viewBinding: LayoutSectionSmallRankPagerBinding) : RecyclerView.ViewHolder(viewBinding.root) {

    private val tag = this::class.java.simpleName

    internal val context = itemView.context

    internal val layoutSectionTitle = viewBinding.layoutSectionTitle

    private val tabLayout = layoutSectionTitle.sectionTabLayout

    internal val viewPager2 = viewBinding.smallRankViewPager2


    fun smallRankInitView(){

        // Clipping is off and two neighbours stay attached, so pages next to the current one are
        // drawn past the padding.
        viewPager2.offscreenPageLimit = 2
        viewPager2.clipChildren = false
        viewPager2.clipToPadding = false

        // ViewPager2's only child is its internal RecyclerView, which is where the over-scroll
        // glow is turned off.
        viewPager2.getChildAt(0).overScrollMode = RecyclerView.OVER_SCROLL_NEVER

        // offset
        viewPager2.setPageTransformer { page, position ->
            page.translationX = -BPViewUtil.getDpToPx(context, 1) * position // 페이지간 간격 1dp 조정
        }

    }

    fun smallRankBind(jsonObject: JsonObject){

        try {
            viewBinding.root.visibility = View.VISIBLE

            val gson = GsonBuilder().create()

            // Malformed JSON or a missing field throws here, and the catch below hides the whole
            // section.
            val data = gson.fromJson(jsonObject, SectionRankData::class.java)

            // A recycled holder keeps the tabs and listeners from its previous bind, so they are cleared first.
            tabLayout.clearOnTabSelectedListeners()
            tabLayout.removeAllTabs()

            layoutSectionTitle.txtSectionTitle.text = data.title

            val tabs = data.tabs

            for (index in tabs.indices) {

                val tabItemView = RoundTabItemView(context)

                tabItemView.setTabTitle(tabs[index].tab_title)

                val tab = tabLayout.newTab().setCustomView(tabItemView)

                tabLayout.addTab(tab)

            }


            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{

                // Reselecting only refreshes the "more" button; the pager keeps its current
                // adapter.
                override fun onTabReselected(tab: TabLayout.Tab?) {

                    val index = tab!!.position

                    val link = tabs[index].tab_more_link

                    if (link.isEmpty()) {
                        layoutSectionTitle.btnMore.visibility = View.GONE
                    } else {
                        layoutSectionTitle.btnMore.visibility = View.VISIBLE
                    }

                    // Each call replaces the previous click listener, so the button always opens
                    // the link of the tab last handled.
                    layoutSectionTitle.btnMore.setOnClickListener(View.OnClickListener {

                        WebLinkManager.loadNewLink(null, context, link, "")

                    })

                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {

                    // Resets the custom view's highlight, which the tab view does not clear on its
                    // own.
                    val customView = tab!!.customView as RoundTabItemView

                    customView.setSelected(false)
                }

                override fun onTabSelected(tab: TabLayout.Tab?) {

                    val index = tab!!.position

                    val link = tabs[index].tab_more_link

                    if (link.isEmpty()) {
                        layoutSectionTitle.btnMore.visibility = View.GONE
                    } else {
                        layoutSectionTitle.btnMore.visibility = View.VISIBLE
                    }

                    layoutSectionTitle.btnMore.setOnClickListener(View.OnClickListener {

                        WebLinkManager.loadNewLink(null, context, link, "")

                    })


                    // A fresh adapter per selection makes the pager start again at its first page.
                    val adapter = SectionSmallRankItemAdapter()

                    adapter.setVerticalRankData(getPartitionItems(tabs[index].data))

                    viewPager2.adapter = adapter

                    val customView = tab.customView as RoundTabItemView

                    customView.isSelected = true

                }

            })

            // If no tab exists at this index, getTabAt returns null, the `!!` throws, and the
            // section is hidden.
            val index = BPUtil.getRandomIntValue(tabs.size)

            tabLayout.getTabAt(index)!!.select()

            // The adapter is set here as well because addTab already selected the first tab before
            // the listener existed. If that tab is picked again, select() only calls
            // onTabReselected, which sets no adapter.
            val adapter = SectionSmallRankItemAdapter()

            adapter.setVerticalRankData(getPartitionItems(tabs[index].data))

            viewPager2.adapter = adapter

        }catch (e : Exception){

            BPLogManager.e(tag, "section vertical rank bind e : " + e.message)

            viewBinding.root.visibility = View.GONE
        }

    }

    /**
     * Each VerticalRankData gets its page index and a group of up to three books; an empty list
     * yields no pages.
     */
    private fun getPartitionItems(originItems : ArrayList<BookItemData>) : ArrayList<VerticalRankData>{

        val itemList = ArrayList<VerticalRankData>()

        // 3개씩 묶음 (마지막 묶음은 3개 미만일 수 있음)
        val slicedList = originItems.windowed(3,3, true)

        for (index in 0 until slicedList.size){

            BPLogManager.e(tag, "sliced item : ${slicedList[index]}" )

            itemList.add(VerticalRankData(index, slicedList[index]))

        }

        return itemList
    }
}
