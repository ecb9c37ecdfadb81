/*
 * Supplies ViewPager2 pages from a list of ViewerFragmentData, one page per entry, and returns
 * each entry's fragmentViewer as that page.
 */
package kr.co.dalvatix.webnovel.ui.viewer

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import kr.co.dalvatix.webnovel.data.view.viewer.ViewerFragmentData

class ViewPagerAdapter(fragmentActivity: FragmentActivity): FragmentStateAdapter(fragmentActivity)
{
    /**
     * Set this through setFragmentDataList before the pager asks for the item count, or reading it
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var fragmentDataList: ArrayList<ViewerFragmentData>

    fun setFragmentDataList(list: ArrayList<ViewerFragmentData>) {
        fragmentDataList = list
    }

    override fun getItemCount(): Int {
        return fragmentDataList.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragmentDataList[position].fragmentViewer
    }

}
