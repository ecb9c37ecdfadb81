/*
 * Shows search results as a tab strip over a ViewPager2, kept in step both ways: selecting a tab
 * moves the pager, and swiping selects the matching tab. Tabs, listeners and the four
 * GenreFragment pages are built only once the view model's title list arrives, not directly in
 * onCreateView.
 */
package kr.co.dalvatix.webnovel.ui.search.fragment.result

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import kr.co.dalvatix.webnovel.databinding.FragmentSearchResultBinding
import kr.co.dalvatix.webnovel.ui.component.tab.TabItemView
import kr.co.dalvatix.webnovel.ui.main.contents.core.ContentsViewPagerAdapter
import kr.co.dalvatix.webnovel.ui.main.contents.fragment.genre.GenreFragment

class FragmentSearchResult : Fragment() {


    private val TAG = "FragmentSearchResult"
    private lateinit var viewModel: SearchResultViewModel

    private var _binding: FragmentSearchResultBinding? = null
    /**
     * Throws IllegalStateException if read before onCreateView or after onDestroyView, since
     * _binding is null outside that window.
     */
    private val viewBinding get() = checkNotNull(_binding)

    lateinit var tabLayout: TabLayout
    lateinit var viewPager2: ViewPager2
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        _binding = FragmentSearchResultBinding.inflate(inflater, container, false)

        viewModel = ViewModelProvider(this).get(SearchResultViewModel::class.java)


        tabLayout = viewBinding.tabLayout

        // Runs on every emission of the title list, and each run appends one custom tab per title
        // in list order, so a tab's index equals its title's position.
        viewModel.tabTitles.observe(viewLifecycleOwner) { titleList ->

            for (title in titleList) {
                val tabTitle = TabItemView(requireContext())
                tabTitle.setTabTitle(title)
                tabLayout.addTab(tabLayout.newTab().setCustomView(tabTitle))
            }

            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    (tab!!.customView as TabItemView).setSelected()
                    // The tab position is used directly as the page index, so the pager must have
                    // one page per tab, in the same order.
                    viewPager2.setCurrentItem(tab.position, true)
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    (tab!!.customView as TabItemView).setUnSelected()

                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                    (tab!!.customView as TabItemView).setSelected()
                }

            })
            tabLayout.getTabAt(0)!!.select()


            val fragmentList = ArrayList<Fragment>()
            fragmentList
                .apply {
                    add(GenreFragment().apply { setGenreListType(5) })
                    add(GenreFragment().apply { setGenreListType(5) })
                    add(GenreFragment().apply { setGenreListType(5) })
                    add(GenreFragment().apply { setGenreListType(5) })

                }

            viewPager2 = viewBinding.searchResultViewpager2.apply {
                // Four pages with a limit of four keeps every genre page alive, so switching tabs
                // does not recreate them.
                offscreenPageLimit = fragmentList.size
                adapter = ContentsViewPagerAdapter(this@FragmentSearchResult, fragmentList)
                registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        // Mirrors a swipe onto the tab strip; the tab listener then asks for the
                        // page that is already showing.
                        tabLayout.getTabAt(position)!!.select()
                    }
                })
            }

        }
        return viewBinding.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so that the fragment, which can outlive its view, does not hold the
        // destroyed view hierarchy.
        _binding = null
    }
}
