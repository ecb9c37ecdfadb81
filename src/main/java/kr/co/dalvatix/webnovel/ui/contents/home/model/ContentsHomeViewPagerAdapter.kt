/*
 * Serves a fixed, caller-supplied list of fragments to a ViewPager2. createFragment returns the
 * stored instance at each position rather than building a new one, and getFragment reaches that
 * same instance. A position outside the list throws IndexOutOfBoundsException.
 */
package kr.co.dalvatix.webnovel.ui.contents.home.model

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class ContentsHomeViewPagerAdapter(
    fragmentActivity: FragmentActivity,
    private val fragmentList: ArrayList<Fragment>
) : FragmentStateAdapter(fragmentActivity) {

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
