/*
 * Builds a keyword screen with a close button, a row of custom tabs and a swipeable pager. Tab
 * titles come from a fragment-scoped view model. Once they arrive, the observer adds one tab per
 * title, links tab selection and page selection both ways, and creates the pager with one sub
 * fragment per page. The binding is valid only between onCreateView and onDestroyView.
 */
package kr.co.dalvatix.webnovel.ui.search.keyword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.databinding.FragmentSearchKeywordBinding
import kr.co.dalvatix.webnovel.databinding.LayoutToolbarSubBinding
import kr.co.dalvatix.webnovel.ui.component.tab.TabItemView
import kr.co.dalvatix.webnovel.ui.main.contents.core.ContentsViewPagerAdapter
import kr.co.dalvatix.webnovel.ui.search.keyword.sub.FragmentSubKeyword

class FragmentSearchKeyword : Fragment() {
    private val TAG = "FragmentSearchKeyword"
    private var _binding: FragmentSearchKeywordBinding? = null
    /**
     * Throws if read outside the view's lifetime, because _binding is null before onCreateView and
     * after onDestroyView.
     */
    private val binding get() = _binding!!
    private lateinit var viewModel:SearchKeywordViewModel

    // Toolbar
    private lateinit var toolbarBinding : LayoutToolbarSubBinding
    private lateinit var btnClose : FrameLayout

    private lateinit var tabLayout: TabLayout
    private lateinit var viewPager2: ViewPager2

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentSearchKeywordBinding.inflate(inflater, container, false)

        // Scoped to this fragment, so the same view model and its titles outlive configuration
        // changes for as long as the fragment lives.
        viewModel = ViewModelProvider(this).get(SearchKeywordViewModel::class.java)

        toolbarBinding = binding.subToolbar
        toolbarBinding.txtTitle.visibility = View.VISIBLE
        toolbarBinding.txtTitle.text = getString(R.string.sub_title_keyword)

        tabLayout = binding.tabLayout

        // -----------------------------------------------
        // Toolbar 세팅
        // -----------------------------------------------
        btnClose = binding.subToolbar.layoutRight
        // Closing finishes the whole host activity, not just this fragment.
        btnClose.setOnClickListener {
            requireActivity().finish()
        }

        // -----------------------------------------------
        // TabLayout 세팅
        // -----------------------------------------------
        viewModel.tabTitles.observe(viewLifecycleOwner, Observer {
            // Runs once the view lifecycle is started, after onCreateView has returned. Each title
            // becomes one tab, so tab position n matches page n.
            for( title in it ){
                val tabItemView = TabItemView(requireContext())
                tabItemView.setTabTitle(title)
                val tab = tabLayout.newTab().setCustomView(tabItemView)
                tabLayout.addTab(tab)
            }

            // Added after the tabs, so the automatic selection of the first added tab never
            // reaches it. The later select of tab 0 then arrives as a reselection and only styles
            // the tab, before viewPager2 is assigned below.
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    (tab!!.customView as TabItemView).setSelected()
                    // Keeps the pager in step with the tab; the pager callback below does the
                    // reverse.
                    viewPager2.setCurrentItem(tab.position, true)
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    (tab!!.customView as TabItemView).setUnSelected()
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                    (tab!!.customView as TabItemView).setSelected()
                }
            })

            // -----------------------------------------------
            // 탭 버튼 초기 세팅
            // -----------------------------------------------
            tabLayout.getTabAt(0)!!.select()

            // -----------------------------------------------
            // ViewPager2 세팅
            // -----------------------------------------------
            val fragmentList = ArrayList<Fragment>()
            // Four identical pages, one for each of the four titles. The pager callback looks up
            // tabs by page position with !!, so there must be no more pages than tabs.
            fragmentList.add(FragmentSubKeyword())
            fragmentList.add(FragmentSubKeyword())
            fragmentList.add(FragmentSubKeyword())
            fragmentList.add(FragmentSubKeyword())

            viewPager2 = binding.viewpager2
            // Worked number: four pages and a limit of four keep every page alive, whichever one
            // is shown.
            viewPager2.offscreenPageLimit = fragmentList.count()
            viewPager2.adapter = ContentsViewPagerAdapter(this, fragmentList)
            viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)

                    // Selecting the tab restyles it through onTabSelected.
                    tabLayout.getTabAt(position)!!.select()
                }
            })
        })

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not hold the destroyed view hierarchy.
        _binding = null
    }
}
