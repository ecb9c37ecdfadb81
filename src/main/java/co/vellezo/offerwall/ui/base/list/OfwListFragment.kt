/*
 * Abstract base fragment for screens that act as the list contract's view.
 */
package co.vellezo.offerwall.ui.base.list

import co.vellezo.offerwall.ui.base.BaseFragment

abstract class OfwListFragment : BaseFragment(), OfwListContract.View {
}
