/*
 * Abstract base fragment that concrete detail screens extend to serve as the contract's View.
 */
package co.vellezo.offerwall.ui.base.detail

import co.vellezo.offerwall.ui.base.BaseFragment

abstract class OfwDetailFragment : BaseFragment(), OfwDetailContract.View
