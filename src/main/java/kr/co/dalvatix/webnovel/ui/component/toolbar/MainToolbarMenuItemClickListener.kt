/*
 * Callbacks for taps on the main toolbar's coupon, my page and search items.
 */
package kr.co.dalvatix.webnovel.ui.component.toolbar

interface MainToolbarMenuItemClickListener {
    fun onClickCouponItem()
    fun onClickMyPageItem()
    fun onClickSearchItem()
}
