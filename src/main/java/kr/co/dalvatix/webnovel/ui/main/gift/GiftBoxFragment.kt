/*
 * Hosts a gift box screen with three tabs, each backed by a FragmentSubGift page filtered by a
 * gift type. onCreateView builds the pages and wires them into a ViewPager2 through
 * ContentsViewPagerAdapter. It then links a TabLayout whose tab labels come from GiftBoxViewModel
 * by position. currentPosition is shared by the page callback, the tab listener and onRefresh,
 * which reloads only the visible page. Any exception during setup is logged and the host activity
 * is finished.
 */
package kr.co.dalvatix.webnovel.ui.main.gift

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.databinding.FragmentGiftBoxBinding
import kr.co.dalvatix.webnovel.manager.BPLogManager
import kr.co.dalvatix.webnovel.ui.component.tab.TabItemView
import kr.co.dalvatix.webnovel.ui.main.MainActivity
import kr.co.dalvatix.webnovel.ui.main.contents.core.ContentsViewPagerAdapter
import kr.co.dalvatix.webnovel.ui.main.gift.fragment.FragmentSubGift
import kr.co.dalvatix.webnovel.util.BPViewUtil

class GiftBoxFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; viewBinding throws a
     * NullPointerException outside that window.
     */
    private var _binding: FragmentGiftBoxBinding? = null

    private val tag = javaClass.simpleName
    private lateinit var viewModel: GiftBoxViewModel

    private lateinit var parentTabLayout: LinearLayoutCompat
    private lateinit var tabLayout: TabLayout
    private lateinit var viewPager2: ViewPager2
    private lateinit var viewPagerAdapter: ContentsViewPagerAdapter

    private var tabTitles = ArrayList<String>()
    private var fragmentList = ArrayList<Fragment>()

    /**
     * Index into fragmentList of the page currently shown; onRefresh relies on it being within
     * bounds.
     */
    private var currentPosition = 0

    private val viewBinding get() = _binding!!

    private var childFragmentType = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        try {
            _binding = FragmentGiftBoxBinding.inflate(inflater, container, false)

            // Scoped to this fragment, so the ViewModel lasts through configuration changes but
            // not past the fragment itself.
            viewModel = ViewModelProvider(this).get(GiftBoxViewModel::class.java)

            parentTabLayout = viewBinding.parentTabLayout
            val parentLayoutParams = parentTabLayout.layoutParams as LinearLayoutCompat.LayoutParams
            parentLayoutParams.topMargin = BPViewUtil.getFullSizeScreenTopMargin(requireContext())

            tabLayout  = viewBinding.tabLayout
            tabTitles = viewModel.getGiftBoxTabTitles()

            /** 서브 Fragment 준비 **/
            fragmentList.clear()
            val pagerFragment01 = FragmentSubGift().apply {
                setFragmentGiftType("")                 /** 전체보기 */
            }
            fragmentList.add(pagerFragment01)

            val pagerFragment02 = FragmentSubGift().apply {
                setFragmentGiftType("novel")            /** 웹소설 */
            }
            fragmentList.add(pagerFragment02)

            val pagerFragment03 = FragmentSubGift().apply {
                setFragmentGiftType("toon")             /** 웹툰 */

            }
            fragmentList.add(pagerFragment03)


            viewPager2 = viewBinding.genreViewpager2
            viewPagerAdapter = ContentsViewPagerAdapter(this, fragmentList)
            viewPager2.adapter = viewPagerAdapter
            // Each page change records the new position and refreshes that page.
            viewPager2.registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback() {

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    currentPosition = position
                    onRefresh()
                }
            })

            // The strategy reads tabTitles[position], so there must be at least as many titles as
            // pages, or tab creation throws IndexOutOfBoundsException.
            val tabLayoutMediator = TabLayoutMediator(tabLayout, viewPager2,
                TabLayoutMediator.TabConfigurationStrategy {
                        tab, position -> run {

                    val tabView = TabItemView(requireContext())
                    tabView.setTabTitle(tabTitles[position])
                    tab.customView = tabView
                }
                }
            )
            tabLayoutMediator.attach()

            // Only swaps the custom view's selected look and updates currentPosition; refreshing
            // is left to the page callback.
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // customView 변경
                    (tab!!.customView as TabItemView).setSelected()
                    currentPosition = tab.position
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    (tab!!.customView as TabItemView).setUnSelected()
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }
            })

            // If tab 0 is already selected after attaching, select() only reaches onTabReselected,
            // which does nothing, so the selected look is applied directly here.
            val firstTab = tabLayout.getTabAt(0)
            firstTab!!.select()
            (firstTab.customView as TabItemView).setSelected()
            currentPosition = 0

        } catch (e: Exception) {
            BPLogManager.e(tag, "error : ${e.message}")
            requireActivity().finish()
        }


        return viewBinding.root
    }


    override fun onResume() {

        (requireActivity() as MainActivity).setMainActivityToolbar(false, getString(R.string.title_gift))
        onRefresh()
        super.onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    fun onRefresh() {

        // Skips the refresh when no pages were built, for example when setup failed before any
        // page was added.
        if(fragmentList.size > 0) {
            val fragment = fragmentList[currentPosition] as FragmentSubGift
            fragment.onRefresh()
        }
    }
}
