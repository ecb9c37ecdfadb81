/*
 * Serves the pager's pages straight from a list of fragments built by the caller, so page count
 * and order follow that list.
 */
package kr.co.dalvatix.webnovel.ui.contents.sub.usage

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class UsageViewPagerAdapter(
    fragmentActivity: FragmentActivity,
    val fragmentList: ArrayList<Fragment>
) : FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int = fragmentList.size
    override fun createFragment(position: Int): Fragment {
        return fragmentList[position]
    }
}
