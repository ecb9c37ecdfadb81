/*
 * Feeds a ViewPager2 from a fixed list of fragment instances: the page count is the list size, and
 * each position returns the stored instance, which getFragment also hands to callers.
 */
package kr.co.dalvatix.webnovel.ui.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class MainViewPagerAdapter(fragmentActivity: FragmentActivity, private val fragmentList: ArrayList<Fragment>) : FragmentStateAdapter(fragmentActivity) {
    override fun getItemCount(): Int {
        return fragmentList.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragmentList[position]
    }

    fun getFragment(position: Int): Fragment {
        return fragmentList[position]
    }
}
