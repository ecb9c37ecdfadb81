/*
 * VellezoInternal reports each native request through one of these: the loaded ads (plus page and
 * hasNext for the all-ads form) or the landing url, or else onFailure with the error.
 */
package co.vellezo.offerwall

import co.vellezo.offerwall.data.NativeAd

/**
 * Options of the native ad calls; the server takes none yet.
 */
class RequestOptions

interface LoadNativeAdCallback {
    fun onLoaded(ads: List<NativeAd>)
    fun onFailure(error: Throwable)
}

interface LoadNativeAllAdCallback {
    fun onLoaded(ads: List<NativeAd>, page: Int, hasNext: Boolean)
    fun onFailure(error: Throwable)
}

interface ParticipateCallback {
    fun onSuccess(landingUrl: String)
    fun onFailure(error: Throwable)
}
