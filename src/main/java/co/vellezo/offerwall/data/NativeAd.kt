/*
 * A read-only wrapper over an Ad; every property reads the wrapped ad on each access.
 */
package co.vellezo.offerwall.data

/**
 * An ad handed to the host app to show in its own views (Vellezo.loadAds, registerNativeAd).
 */
class NativeAd(val ad: Ad) {
    val id: Int get() = ad.id
    val title: String? get() = ad.title
    val iconImage: String? get() = ad.iconImage
    val rewardText: String? get() = ad.parsedRewardText
}
