/*
 * Lets a viewer activity be told to refresh its view pager adapter.
 */
package kr.co.dalvatix.webnovel.ui.contents.viewer.model

interface ViewerActivityCallBack {
    fun viewPagerAdapterNotify()
}
