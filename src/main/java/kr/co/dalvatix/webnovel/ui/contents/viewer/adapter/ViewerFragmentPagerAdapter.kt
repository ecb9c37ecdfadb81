/*
 * Feeds ViewPager2 one page per ViewerFragmentData entry. Each page is the fragment already stored
 * in that entry, not a newly built one, and the page count is the list size.
 */
package kr.co.dalvatix.webnovel.ui.contents.viewer.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import kr.co.dalvatix.webnovel.data.view.viewer.ViewerFragmentData

/**
 * 뷰어 등 각 View Fragment 를 처리하는 ViewPager2 Fragment Adapter
 */
class ViewerFragmentPagerAdapter(fragmentActivity: FragmentActivity, private var arrayFragmentData: ArrayList<ViewerFragmentData>) :
    FragmentStateAdapter(fragmentActivity) {

    /**
     * Returns the stored instance, so every call for the same position gives back the same
     * fragment object.
     */
    override fun createFragment(position: Int): Fragment {
        return arrayFragmentData[position].fragmentViewer
    }

    override fun getItemCount(): Int {
        return arrayFragmentData.size
    }
}
