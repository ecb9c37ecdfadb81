/*
 * The view shows what the presenter decides: the tab bar, the ad list, the prepare view and the
 * network error view. isSplashShown lets the presenter skip the prepare view. The presenter builds
 * one page fragment per tab and receives each page's impressions together with its tab and tag
 * slugs.
 */
package co.vellezo.offerwall.ui.base.listpager

import androidx.fragment.app.Fragment
import co.vellezo.offerwall.data.Ad
import co.vellezo.offerwall.data.Tab
import co.vellezo.offerwall.data.VellezoError
import co.vellezo.offerwall.ui.base.BasePresenter
import co.vellezo.offerwall.ui.base.BaseView

/**
 * Contract between the tabbed offerwall list and its presenter.
 */
interface OfwListPagerContract {

    interface View : BaseView<Presenter> {
        var isSplashShown: Boolean

        fun reloadData()
        fun showErrorMessage(errorResponse: VellezoError)
        fun updateAdList(adList: List<Ad>)
        fun updateImpression()
        fun showPrepareView(points: Int)
        fun showNetworkErrorView()
        fun hideNetworkErrorView()
        fun updateTabList(tabList: List<Tab>?, tabSlug: String)
    }

    interface Presenter : BasePresenter {
        fun loadData()
        fun getTabList(): List<Tab>?
        fun getSelectedTabSlug(): String?
        fun getOfwListView(position: Int): Fragment
        fun impression(ad: Ad, tabSlug: String, tagSlug: String)
    }
}
