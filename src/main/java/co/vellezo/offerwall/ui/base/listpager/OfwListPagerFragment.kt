package co.vellezo.offerwall.ui.base.listpager

import co.vellezo.offerwall.ui.base.BaseFragment

/**
 * Base for the tabbed list screens; VellezoInternal creates the configured subclass by reflection.
 */
abstract class OfwListPagerFragment : BaseFragment(), OfwListPagerContract.View
