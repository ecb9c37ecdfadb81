/*
 * Serves the ad list and placement ads from memory, and goes to the server only when the matching
 * dirty flag is set or nothing is cached yet. A list fetch requests ads and tags together and
 * succeeds only if both requests do. The tags are also saved to preferences, so a new repository
 * starts with the last saved tags before any fetch. Callers force a refetch by setting the public
 * flags to true. Server results reach callbacks on the main thread.
 */
package co.vellezo.offerwall.data.source

import android.content.Context
import co.vellezo.offerwall.VellezoInternal
import co.vellezo.offerwall.api.LogicApi
import co.vellezo.offerwall.data.Ad
import co.vellezo.offerwall.data.AdListResult
import co.vellezo.offerwall.data.Placement
import co.vellezo.offerwall.data.RewardType
import co.vellezo.offerwall.data.ShareLinkResult
import co.vellezo.offerwall.data.Tab
import co.vellezo.offerwall.data.Tag
import co.vellezo.offerwall.extension.getTagList
import co.vellezo.offerwall.extension.pref
import co.vellezo.offerwall.extension.setTagList
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

/**
 * The ad server's list, kept until it is marked dirty (the app went to the background, or a
 * participation completed); the tags are also kept on the device.
 */
class AdRepository(private val context: Context) : AdDataSource {

    /**
     * Both flags start true, so the first requests always go to the server.
     */
    var cacheIsDirty = true
    var placementCacheIsDirty = true

    private var cachedList: AdListResult? = null
    /**
     * Loaded from preferences at construction and replaced on every successful list fetch.
     */
    private var cachedTags: List<Tag> = context.pref.getTagList()
    private var cachedPlacements: List<Placement>? = null

    override fun getAdList(callback: AdDataSource.LoadAdListCallback) {
        val cached = cachedList
        // A cached list is delivered synchronously, before this method returns; otherwise the
        // callback comes later.
        if (cached != null && !cacheIsDirty) {
            callback.onAdListLoaded(cached.ads, cached.tabs)
            return
        }
        // zip fails if either request fails. In that case neither the cached tags, the saved tags
        // nor the cached list change.
        Single.zip(LogicApi.service.getAdList(), LogicApi.service.getTagList(),
            BiFunction<AdListResult, co.vellezo.offerwall.data.TagList, AdListResult> { list, tags ->
                cachedTags = tags.tags
                // Tags are cached and saved while the two results are combined, before the list
                // itself is cached.
                context.pref.setTagList(tags.tags.toMutableList())
                list
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ list ->
                cachedList = list
                // The flag is cleared only after a successful fetch, so after a failure the next
                // call tries the server again.
                cacheIsDirty = false
                callback.onAdListLoaded(list.ads, list.tabs)
            }, { callback.onDataNotAvailable(it) })
    }

    /**
     * The "all" tab holds every ad and every tag; another tab holds its own ads and tags.
     */
    override fun getCachedAdList(tabSlug: String, callback: AdDataSource.LoadAdListCallback2) {
        getAdList(object : AdDataSource.LoadAdListCallback {
            override fun onAdListLoaded(adList: List<Ad>, tabList: List<Tab>) {
                // An unknown slug is treated like "all". For example, "game" with no such tab
                // returns every visible ad and every cached tag.
                val tab = tabList.firstOrNull { it.slug == tabSlug }
                if (tab == null || tabSlug == "all") {
                    callback.onAdListLoaded(adList.filter { it.isVisible() }, cachedTags)
                } else {
                    // Otherwise only the visible ads of that tab are returned, with the tab's own
                    // tags.
                    callback.onAdListLoaded(adList.filter { it.tabId == tab.id && it.isVisible() }, tab.tagList)
                }
            }

            override fun onDataNotAvailable(throwable: Throwable) = callback.onDataNotAvailable(throwable)
        })
    }

    override fun getAd(adId: Int, from: String, callback: AdDataSource.GetAdCallback) {
        // Always a server request; single ads are not cached.
        LogicApi.service.getAd(adId, from)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ callback.onAdLoaded(it) }, { callback.onDataNotAvailable(it) })
    }

    /**
     * Sends the current uid at call time; nothing happens until the caller subscribes.
     */
    fun generateShareLink(adId: Int, from: String): Single<ShareLinkResult> =
        LogicApi.service.shareLink(adId, VellezoInternal.params.uid, from)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * What the user can still earn: the rewards of the visible, open ads, summed per reward type.
     */
    fun getTotalValidRewards(callback: (Map<RewardType, Int>) -> Unit) {
        getAdList(object : AdDataSource.LoadAdListCallback {
            override fun onAdListLoaded(adList: List<Ad>, tabList: List<Tab>) {
                // LinkedHashMap keeps the reward types in the order they are first met.
                val rewards = LinkedHashMap<RewardType, Int>()
                // Only visible ads the user can still attend count, and an ad without a reward
                // type is skipped. For example, two ads of one type worth 100 and 50 give 150.
                adList.filter { it.isVisible() && it.isAttendable() }.forEach { ad ->
                    ad.rewardType?.let { rewards[it] = (rewards[it] ?: 0) + ad.accumulableReward }
                }
                callback(rewards)
            }

            // On failure the callback is never called.
            override fun onDataNotAvailable(throwable: Throwable) {}
        })
    }

    /**
     * The ads of one placement (or of all placements when slug is null), for native ads.
     */
    fun getPlacementAds(slug: String?, page: Int, limit: Int, callback: (List<Ad>?, Throwable?) -> Unit) {
        val cached = cachedPlacements
        // Only page 1 can come from the cache. A slug filters the cached placements, and the
        // flattened ads are cut to limit: a placement of 5 ads with limit 3 gives its first 3.
        if (cached != null && !placementCacheIsDirty && page == 1) {
            callback(cached.filter { slug == null || it.slug == slug }.flatMap { it.ads }.take(limit), null)
            return
        }
        LogicApi.service.getPlacements(slug, page, limit)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ list ->
                if (slug == null && page == 1) {
                    cachedPlacements = list.placements
                    placementCacheIsDirty = false
                }
                // Server results are flattened and cut to limit too, so both paths return the same
                // shape.
                callback(list.placements.flatMap { it.ads }.take(limit), null)
            }, { callback(null, it) })
    }
}
