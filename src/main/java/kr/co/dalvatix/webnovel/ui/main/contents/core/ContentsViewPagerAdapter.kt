package kr.co.dalvatix.webnovel.ui.main.contents.core

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Pages index straight into fragmentList, so an index outside 0 until size throws.
 */
class ContentsViewPagerAdapter : FragmentStateAdapter {

    private val fragmentList:ArrayList<Fragment>

    /**
     * The pages live in the host fragment's child manager, so they go with the host's view.
     */
    constructor(fragment: Fragment, fragmentList:ArrayList<Fragment>) : super(fragment)  {
        this.fragmentList = fragmentList
    }

    override fun getItemCount(): Int {
        return fragmentList.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragmentList[position]
    }
    /**
     * Returns the same instance createFragment handed out for that position.
     */
    fun getFragment(position: Int): Fragment {
        return fragmentList[position]
    }
}
