/*
 * The ad-loading contract that AdRepository implements. Each request answers through its callback
 * with either data or onDataNotAvailable. The whole-list callback gets tabs, the per-tab callback
 * gets tags, and getAd may pass a null ad.
 */
package co.vellezo.offerwall.data.source

import co.vellezo.offerwall.data.Ad
import co.vellezo.offerwall.data.Tab
import co.vellezo.offerwall.data.Tag

interface AdDataSource {

    interface GetAdCallback {
        fun onAdLoaded(ad: Ad?)
        fun onDataNotAvailable(error: Throwable)
    }

    /** The whole list with its tabs. */
    interface LoadAdListCallback {
        fun onAdListLoaded(adList: List<Ad>, tabList: List<Tab>)
        fun onDataNotAvailable(throwable: Throwable)
    }

    /** One tab's ads with the tags to filter them by. */
    interface LoadAdListCallback2 {
        fun onAdListLoaded(adList: List<Ad>, tagList: List<Tag>)
        fun onDataNotAvailable(throwable: Throwable)
    }

    fun getAdList(callback: LoadAdListCallback)

    fun getCachedAdList(tabSlug: String, callback: LoadAdListCallback2)

    fun getAd(adId: Int, from: String, callback: GetAdCallback)
}
