/*
 * Shows a serial list as a tab row over a ViewPager2 of eight FragmentSerialList pages. initView
 * builds the pager first. When the view model's titles arrive, it adds one custom TabItemView tab
 * per title and links tab selection and page changes in both directions. setContentsType, called
 * by the host activity, only hides or shows the parent tab row.
 */
package kr.co.dalvatix.webnovel.ui.promotions.toon

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import androidx.viewpager2.widget.ViewPager2
import kr.co.dalvatix.webnovel.databinding.FragmentSerialToonBinding
import kr.co.dalvatix.webnovel.ui.component.tab.TabItemView
import kr.co.dalvatix.webnovel.ui.main.contents.core.ContentsViewPagerAdapter
import kr.co.dalvatix.webnovel.ui.promotions.toon.fragment.FragmentSerialList

class FragmentSerialToon : Fragment() {
    private var _binding: FragmentSerialToonBinding? = null
    private val viewBinding get() = checkNotNull(_binding)

    private val TAG = javaClass.simpleName
    /**
     * Constructed directly with the fragment, so its titles are seeded once per fragment instance.
     */
    private val viewModel = SerialToonViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentSerialToonBinding.inflate(inflater, container, false)
        initView()
        return viewBinding.root
    }

    private lateinit var tabLayout: TabLayout
    internal lateinit var viewPager2: ViewPager2

    fun initView(){
        tabLayout = viewBinding.tabLayout
        viewPager2 = viewBinding.serialViewpager2

        // Eight pages to match the eight titles the view model sets; tab position i maps to page
        // i.
        val fragmentList = ArrayList<Fragment>().apply { repeat(8) { add(FragmentSerialList()) } }
        viewPager2.adapter = ContentsViewPagerAdapter(this, fragmentList)

        // Runs on each emission; tabs are appended, not cleared first, so the row would grow if
        // the titles were set again.
        viewModel.tabTitles.observe(viewLifecycleOwner){
            for( i in it.indices){
                val tabItemView = TabItemView(requireContext())
                tabItemView.setTabTitle(it[i])
                val tab = tabLayout.newTab().setCustomView(tabItemView)
                tabLayout.addTab(tab)
            }

            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
                override fun onTabSelected(tab: TabLayout.Tab) {
                    (tab.customView as TabItemView).setSelected()
                    viewPager2.setCurrentItem(tab.position, true)
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    (tab.customView as TabItemView).setUnSelected()
                }

                override fun onTabReselected(tab: TabLayout.Tab) {
                    (tab.customView as TabItemView).setSelected()
                }
            })

            // The first added tab is selected before the listener exists, so this call reaches
            // onTabReselected and styles it; the !! throws if the title list is empty.
            tabLayout.getTabAt(0)!!.select()

        }

        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Selecting the tab that is already selected only fires onTabReselected, so the
                // tab and page listeners do not keep calling each other.
                tabLayout.getTabAt(position)!!.select()
            }
        })
    }

    fun setContentsType(isComplete : Boolean){
        when(isComplete){
            true -> viewBinding.parentTabLayout.visibility = View.GONE
            false -> viewBinding.parentTabLayout.visibility = View.VISIBLE
        }
    }
}
