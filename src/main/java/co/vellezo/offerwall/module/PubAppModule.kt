/*
 * Holds overridable settings for a publisher app module: the fragment, activity and error view
 * classes to use, a list title, a navigation direction, an error-skipping flag and the drawable
 * for the network error view. Every property is open so a subclass can replace its default. Class
 * slots and the title default to null, the direction to UNKNOWN and skipError to false.
 */
package co.vellezo.offerwall.module

import co.vellezo.offerwall.R
import co.vellezo.offerwall.ui.VellezoErrorView
import co.vellezo.offerwall.ui.VellezoNetworkErrorView
import co.vellezo.offerwall.ui.activity.OfwDetailWebViewActivity
import co.vellezo.offerwall.ui.activity.OfwSupportActivity
import co.vellezo.offerwall.ui.base.detail.OfwDetailFragment
import co.vellezo.offerwall.ui.base.list.OfwListFragment
import co.vellezo.offerwall.ui.base.listpager.OfwListPagerFragment

open class PubAppModule {
    open var pubAppModuleVer: String? = null
    open var pubAppModuleName: String? = null
    open var ofwListFragment: Class<out OfwListFragment>? = null
    open var ofwListPagerFragment: Class<out OfwListPagerFragment>? = null
    open var ofwDetailFragment: Class<out OfwDetailFragment>? = null
    open var ofwDetailWebViewActivity: Class<out OfwDetailWebViewActivity>? = null
    open var ofwSupportActivity: Class<out OfwSupportActivity>? = null
    open var errorView: Class<out VellezoErrorView>? = null
    open var networkErrorView: Class<out VellezoNetworkErrorView>? = null

    open var ofwListNavigationBarTitle: String? = null

    open var navigationDirection: NavigationDirection = NavigationDirection.UNKNOWN

    open var skipError: Boolean = false

    open var networkErrorViewDrawableResId: Int = R.drawable.img_offerwall_refresh
}
