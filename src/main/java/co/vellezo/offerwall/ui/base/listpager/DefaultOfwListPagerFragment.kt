/*
 * Shows the offerwall as a swipeable pager of tabs, with the tab bar and pager kept in step in
 * both directions. A presenter is created on first resume or pause and fills the pager by calling
 * back into updateTabList, showPrepareView and the network error methods. The pager adapter builds
 * each page by asking the presenter for the fragment at that position. While the fragment is
 * resumed, taps on the contacts button open help at most once per second, asking the host app to
 * log the user in first when there is no user id.
 */
package co.vellezo.offerwall.ui.base.listpager

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import co.vellezo.offerwall.Vellezo
import co.vellezo.offerwall.VellezoInternal
import co.vellezo.offerwall.LoginListener
import co.vellezo.offerwall.R
import co.vellezo.offerwall.data.Ad
import co.vellezo.offerwall.data.VellezoError
import co.vellezo.offerwall.data.Tab
import co.vellezo.offerwall.ui.VellezoErrorView
import co.vellezo.offerwall.ui.VellezoNetworkErrorView
import co.vellezo.offerwall.ui.DefaultPrepareView
import co.vellezo.offerwall.utils.VellezoLogger
import co.vellezo.offerwall.utils.RewardTypeManager
import com.braroto.oss.barista.tabs.ANTabBar
import com.braroto.oss.barista.tabs.ANTabBarItem
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

open class DefaultOfwListPagerFragment : OfwListPagerFragment() {

    /**
     * A PublishSubject does not replay, so taps sent outside onResume to onPause are lost.
     */
    protected val contactsButtonSubject = PublishSubject.create<Long>()
    protected val disposables = CompositeDisposable()
    override lateinit var presenter: OfwListPagerContract.Presenter

    protected lateinit var mainView: ViewGroup
    protected lateinit var pagerAdapter: OfwListPagerAdapter
    protected lateinit var viewPager: ViewPager
    protected lateinit var tabBar: ANTabBar
    protected var networkErrorView: VellezoNetworkErrorView? = null
    protected var errorView: VellezoErrorView? = null

    /**
     * Set on the first showPrepareView call and never reset here, so the prepare view is added at
     * most once for each fragment instance.
     */
    override var isSplashShown: Boolean = false

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        mainView = inflater.inflate(R.layout.vellezo_fragment_ofw_list_pager, container, false) as ViewGroup
        viewPager = mainView.findViewById(R.id.pager)

        // Set Adapter
        pagerAdapter = OfwListPagerAdapter(childFragmentManager)
        viewPager.adapter = pagerAdapter

        // A swipe selects the matching tab, and a tab tap jumps to its page without smooth
        // scrolling.
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                tabBar.selectedItem = tabBar.getTabAt(position)
            }
        })

        // Setup tab bar
        tabBar = mainView.findViewById(R.id.tabBar)
        tabBar.addOnTabSelectedListener(object : ANTabBar.OnANTabSelectedListener {
            override fun onTabSelected(tab: ANTabBarItem) {
                val index = tabBar.getIndexAt(tab)
                viewPager.setCurrentItem(index, false)
            }

            override fun onTabReselected(tab: ANTabBarItem) {}

            override fun onTabUnselected(tab: ANTabBarItem) {}
        })
        tabBar.setupWithViewPager(viewPager)
        return mainView
    }

    override fun onResume() {
        super.onResume()
        // The presenter is given the application context, not the activity.
        if (!::presenter.isInitialized) presenter =
            DefaultOfwListPagerPresenter(VellezoInternal.repository, this, this.requireActivity().applicationContext)
        presenter.subscribe()
        initContactsButtonSubject()
    }

    override fun onPause() {
        super.onPause()
        // Creating the presenter here as well means unsubscribe never reads an uninitialized
        // lateinit, which would throw UninitializedPropertyAccessException.
        if (!::presenter.isInitialized) presenter =
            DefaultOfwListPagerPresenter(VellezoInternal.repository, this, this.requireActivity().applicationContext)
        presenter.unsubscribe()
        // clear disposes the contacts subscription but leaves the composite usable, so the next
        // onResume can add a fresh one.
        disposables.clear()
    }

    override fun onDestroy() {
        // Drops the login listener that a contacts tap may have registered but that never got a
        // success callback.
        Vellezo.setLoginListener(null)
        super.onDestroy()
    }

    private fun initContactsButtonSubject() {
        // For taps at 0.0 s, 0.4 s and 1.2 s, throttleFirst passes the first and the third,
        // because the third falls outside the one-second window opened by the first.
        val disposable = contactsButtonSubject
                .throttleFirst(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe {
                    // With no user id and no offerwall listener, the tap does nothing. Otherwise a
                    // one-shot login listener clears itself on success and then opens help.
                    if (Vellezo.getUid() == null) {
                        val loginListener = Vellezo.getOfferwallListener()
                        if (loginListener != null) {
                            Vellezo.setLoginListener(object : LoginListener {
                                override fun success() {
                                    Vellezo.setLoginListener(null)
                                    VellezoInternal.showHelp()
                                }
                            })
                            loginListener.requestLogin(requireActivity())
                        }
                    } else {
                        VellezoInternal.showHelp()
                    }
                }
        disposables.add(disposable)
    }

    override fun reloadData() {
        pagerAdapter.notifyDataSetChanged()
    }

    override fun showErrorMessage(errorResponse: VellezoError) {

    }

    override fun updateAdList(adList: List<Ad>) {
    }

    override fun updateImpression() {

    }

    override fun showPrepareView(points: Int) {
        // Returns before any view work, so a repeated call with new points is ignored.
        if (isSplashShown) return
        else isSplashShown = true

        context?.let {
            // The configured class must declare a constructor that takes only a Context, or this
            // call throws NoSuchMethodException.
            val prepareView = VellezoInternal.config.prepareViewClass.getDeclaredConstructor(Context::class.java)
                .newInstance(it)
            rootView.addView(prepareView)

            val topPriorityRewardType = RewardTypeManager.topPriorityRewardType
            // The name and unit are null when RewardTypeManager has no top-priority reward type.
            prepareView.setAvailableReward(
                topPriorityRewardType?.name,
                topPriorityRewardType?.unit,
                points
            )
            (prepareView as? DefaultPrepareView)?.startAnim()
            // The view starts fully transparent and fades in over 400 ms after a 50 ms delay.
            prepareView.apply {
                alpha = 0f
                animate().setInterpolator(AccelerateInterpolator()).alpha(1f).setStartDelay(50).setDuration(400)
            }
        }
    }

    override fun showNetworkErrorView() {
        // Removing any earlier error view first keeps at most one attached.
        hideNetworkErrorView()
        context?.let {
            val view = VellezoInternal.networkErrorView.getDeclaredConstructor(Context::class.java)
                .newInstance(it) as VellezoNetworkErrorView
            view.setOnRetryListener(object : VellezoNetworkErrorView.OnRetryListener {
                override fun onRetry() {
                    VellezoLogger.i("retry ")
                    presenter.loadData()
                }
            })
            networkErrorView = view
            // The view is added to the parent of the fragment's view, so the fragment must be
            // attached inside a ViewGroup. If the fragment's view or its parent is null, the cast
            // throws.
            view.also { (this.view?.parent as ViewGroup).addView(it) }
        }
    }

    override fun hideNetworkErrorView() {
        networkErrorView?.also {
            (it.parent as ViewGroup).removeView(it)
        }
        networkErrorView = null
    }

    /**
     * Clears the tab items, then rebuilds them from the presenter's current list, marking the tab
     * whose slug matches the presenter's selection.
     */
    fun updateTabList() {
        tabBar.removeAllTabBarItems()
        presenter.getTabList()?.forEach {
            val item = ANTabBarItem(it.name, it.slug)
            if (it.slug == presenter.getSelectedTabSlug()) tabBar.selectedItem = item
            tabBar.addTabBarItem(item)
        }
        pagerAdapter.setData(presenter.getTabList())
    }

    /**
     * Items are appended without clearing existing ones. For slugs a, b, c and tabSlug "b",
     * initialPosition becomes 1; with no match the pager opens at 0.
     */
    override fun updateTabList(tabList: List<Tab>?, tabSlug: String) {
        // Add tab list
        var initialPosition = 0
        tabList?.forEachIndexed { index, tab ->
            val item = ANTabBarItem(tab.name, tab.slug)
            if (tab.slug == tabSlug) {
                tabBar.selectedItem = item
                initialPosition = index
            }
            tabBar.addTabBarItem(item)
        }
        pagerAdapter.setData(tabList)
        viewPager.setCurrentItem(initialPosition, false)
    }

    inner class OfwListPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {

        var dataSet: List<Tab>? = null

        /**
         * A null data set gives an empty pager.
         */
        override fun getCount(): Int {
            return dataSet?.size ?: 0
        }

        override fun getItem(position: Int): Fragment {
            // FragmentStatePagerAdapter may destroy pages and later ask for them again, so the
            // presenter must be able to rebuild the fragment for any position.
            return presenter.getOfwListView(position)
        }

        fun setData(dataSet: List<Tab>?) {
            this.dataSet = dataSet
            // Notifying the adapter makes the ViewPager read the count again and refresh its
            // pages.
            notifyDataSetChanged()
        }
    }
}
