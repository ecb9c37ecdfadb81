/*
 * Sets up a sub-toolbar with back and home shown and a title, above a two-tab TabLayout kept in
 * step with a ViewPager2. The tabs use TabItemView custom views. Two FragmentBenefit pages of
 * types 0 and 1 go into the pager in the same order, so tab and page indices match. Selecting a
 * tab moves the pager, and a page change selects the matching tab.
 */
package kr.co.dalvatix.webnovel.ui.contents.sub.usage

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.databinding.ActivityUsageBinding
import kr.co.dalvatix.webnovel.databinding.LayoutToolbarSubBinding
import kr.co.dalvatix.webnovel.ui.component.tab.TabItemView

class UsageActivity: AppCompatActivity() {
    private val TAG = javaClass.simpleName
    private lateinit var viewBinding: ActivityUsageBinding

    private lateinit var toolbarSubBinding: LayoutToolbarSubBinding
    private lateinit var btnBack: FrameLayout
    private lateinit var btnHome: FrameLayout
    private lateinit var toolbarTitle: AppCompatTextView

    private lateinit var tabLayout: TabLayout
    private lateinit var viewPager2: ViewPager2
    private lateinit var viewPagerAdapter: UsageViewPagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding = ActivityUsageBinding.inflate(layoutInflater)
        val view = viewBinding.root
        setContentView(view)

        initView()
    }

    private fun initView() {
        toolbarSubBinding = viewBinding.toolbar
        btnBack = toolbarSubBinding.btnBack
        btnBack.visibility = View.VISIBLE
        btnHome = toolbarSubBinding.btnHome
        btnHome.visibility = View.VISIBLE
        toolbarSubBinding.layoutRight.visibility = View.GONE
        toolbarTitle = toolbarSubBinding.txtTitle
        toolbarTitle.setText(getString(R.string.title_contents_usage))

        tabLayout = viewBinding.tabLayout
        // Title order fixes tab indices 0 and 1, matching the order of the fragments added to the
        // pager below.
        val list = arrayListOf<String>(
            getString(R.string.title_tab_benefits), getString(R.string.title_tab_history)
        )
        list.forEach {
            val tabItemView = TabItemView(this)
            tabItemView.setTabTitle(it)

            val tab = tabLayout.newTab().setCustomView(tabItemView)
            // addTab on an empty TabLayout selects that tab, so tab 0 is already selected before
            // any listener exists.
            tabLayout.addTab(tab)
        }

        // onTabSelected reads viewPager2, which is assigned further down; no selection is
        // dispatched before then, so the lateinit field is set by the time it runs.
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val tabItemView = tab!!.customView as TabItemView
                tabItemView.setSelected()
                // The pager callback then selects this same tab, which only reaches
                // onTabReselected, so the two listeners do not loop.
                viewPager2.setCurrentItem(tab.position, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val tabItemView = tab!!.customView as TabItemView
                tabItemView.setUnSelected()
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                val tabItemView = tab!!.customView as TabItemView
                tabItemView.setSelected()
            }
        })

        viewPager2 = viewBinding.viewPager2
        var fragmentList = ArrayList<Fragment>()
        val fragment1 = FragmentBenefit()
        fragment1.setFragmentBenefitType(0)
        val fragment2 = FragmentBenefit()
        fragment2.setFragmentBenefitType(1)
        fragmentList.add(fragment1)
        fragmentList.add(fragment2)
        viewPagerAdapter = UsageViewPagerAdapter(this, fragmentList)
        viewPager2.adapter = viewPagerAdapter
        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Both the pager and the tab strip hold two entries, so position is always a valid
                // tab index.
                tabLayout.getTabAt(position)!!.select()
            }
        })
        // Tab 0 is already selected, so this fires onTabReselected, which marks its TabItemView
        // selected without moving the pager.
        tabLayout.getTabAt(0)!!.select()
    }
}
