/*
 * Constructing it attaches it to its view, and each subscribe starts a fresh load from the
 * repository. A successful load lays out the tabs the first time, passes the ads on, and may then
 * ask for the remaining rewards. A failure goes to the offerwall listener and to the error view.
 * getOfwListView builds each page's fragment with its own DefaultOfwListPresenter pointing back to
 * this view, and page impressions come back through impression.
 */
package co.vellezo.offerwall.ui.base.listpager

import android.content.Context
import androidx.fragment.app.Fragment
import co.vellezo.offerwall.VellezoInternal
import co.vellezo.offerwall.data.Ad
import co.vellezo.offerwall.data.Tab
import co.vellezo.offerwall.data.source.AdDataSource
import co.vellezo.offerwall.data.source.AdRepository
import co.vellezo.offerwall.ui.base.list.DefaultOfwListPresenter
import co.vellezo.offerwall.ui.base.list.OfwListFragment

/**
 * Loads the tabs, builds one list page per tab, shows the prepare view with the points the user
 * can still earn, and collects impressions for VellezoInternal.sendImpression.
 */
class DefaultOfwListPagerPresenter(
    private val repository: AdRepository,
    private val view: OfwListPagerFragment,
    private val context: Context
) : OfwListPagerContract.Presenter {

    private var tabList: List<Tab>? = null
    /**
     * The tab shown first, unless setSelectedTabSlug changes it before the first load.
     */
    private var selectedTabSlug: String = "all"
    /**
     * The tag to preselect, applied only to the page of the selected tab.
     */
    private var selectedTagSlug: String? = null

    init {
        view.presenter = this
    }

    fun setSelectedTabSlug(tabSlug: String) {
        selectedTabSlug = tabSlug
    }

    fun setSelectedTagSlug(tagSlug: String?) {
        selectedTagSlug = tagSlug
    }

    override fun subscribe() {
        loadData()
    }

    /**
     * Nothing to release: loads still running when the screen goes away are ignored by the isAdded
     * checks in their callbacks.
     */
    override fun unsubscribe() {
    }

    override fun loadData() {
        repository.getAdList(object : AdDataSource.LoadAdListCallback {
            override fun onAdListLoaded(adList: List<Ad>, tabList: List<Tab>) {
                // The answer may come after the fragment was removed; then the result is ignored.
                if (!view.isAdded) return
                view.hideNetworkErrorView()
                // The tabs are laid out once; later loads refresh the pages through their own presenters.
                if (this@DefaultOfwListPagerPresenter.tabList == null) {
                    this@DefaultOfwListPagerPresenter.tabList = tabList
                    view.updateTabList(tabList, selectedTabSlug)
                }
                view.updateAdList(adList)
                // The prepare view is skipped while the splash is shown or when the config hides
                // it.
                if (!view.isSplashShown && !VellezoInternal.config.prepareViewHidden) {
                    repository.getTotalValidRewards { rewards ->
                        val points = rewards.values.sum()
                        // Sums the values of all reward types: two values of 100 and 50 give 150
                        // and show the view, while a sum of 0 shows nothing. isAdded is checked
                        // again because this answer also arrives later.
                        if (points > 0 && view.isAdded) view.showPrepareView(points)
                    }
                }
            }

            override fun onDataNotAvailable(throwable: Throwable) {
                if (!view.isAdded) return
                VellezoInternal.offerwallListener?.onError(throwable)
                view.showNetworkErrorView()
            }
        })
    }

    override fun getTabList(): List<Tab>? = tabList

    override fun getSelectedTabSlug(): String? = selectedTabSlug

    override fun getOfwListView(position: Int): Fragment {
        // Valid only after a load has set tabList, with position a tab index.
        val tab = tabList!![position]
        val fragment = VellezoInternal.getOfwListFragment().newInstance() as OfwListFragment
        val presenter = DefaultOfwListPresenter(repository, fragment)
        presenter.parentView = view
        presenter.tabSlug = tab.slug
        // A null selectedTagSlug leaves the page's own default.
        if (tab.slug == selectedTabSlug) selectedTagSlug?.let { presenter.selectedTagSlug = it }
        return fragment
    }

    override fun impression(ad: Ad, tabSlug: String, tagSlug: String) {
        VellezoInternal.getShared()?.addImpression(ad.id, tabSlug, tagSlug)
        // The view is told even when getShared() is null and nothing was recorded.
        view.updateImpression()
    }
}
