/*
 * Public entry point of the SDK; nearly every call forwards to VellezoInternal. Methods that go
 * through getInstance() do nothing while getShared() returns null, so they only work after
 * initialize has created the shared instance. The static setters on VellezoInternal apply at any
 * time. Ad-loading calls cap the requested size at 5 before forwarding. The debug switch is held
 * here and pushed into VellezoLogger.
 */
package co.vellezo.offerwall

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View

import androidx.core.app.TaskStackBuilder

import co.vellezo.offerwall.data.NativeAd
import co.vellezo.offerwall.data.RewardType
import co.vellezo.offerwall.module.PubAppModule
import co.vellezo.offerwall.ui.activity.OfwDetailWebViewActivity
import co.vellezo.offerwall.ui.base.detail.OfwDetailFragment
import co.vellezo.offerwall.ui.base.list.OfwListFragment
import co.vellezo.offerwall.ui.base.listpager.OfwListPagerFragment
import co.vellezo.offerwall.utils.VellezoLogger

import kotlin.math.min

import org.json.JSONException

object Vellezo {

    /**
     * Mirrors the last value passed to setDebugEnabled.
     */
    var debugEnable = false

    /**
     * This API is to initialize the Vellezo SDK.
     * @param context : Context
     * @param appId : app id
     *
     * @return void
     */
    @JvmStatic
    @Synchronized
    @JvmOverloads
    fun initialize(context: Context?, appId: String?, packageName: String? = null) {
        // A null context returns without initializing. Any exception from
        // VellezoInternal.initialize is caught and logged at info level, so the caller never sees
        // the failure.
        try {
            context ?: return

            VellezoInternal.initialize(context, appId, packageName)
        } catch (e: Exception) {
            VellezoLogger.i("error= %s", e.message)
        }
    }

    @JvmStatic
    fun setDebugEnabled(enable: Boolean) {
        // One flag turns all four log levels on or off together. The info level reads the
        // parameter and the others read the field, which holds the same value.
        debugEnable = enable
        VellezoLogger.setUseInfoLog(enable)
        VellezoLogger.setUseTraceLog(debugEnable)
        VellezoLogger.setUseWarnLog(debugEnable)
        VellezoLogger.setUseErrorLog(debugEnable)
    }

    @JvmStatic
    @Throws(JSONException::class)
    fun setUid(uid: String?) {
        // Declared to throw JSONException so Java callers can catch it. Before initialization the
        // call is dropped.
        getInstance()?.setUid(uid)
    }

    @JvmStatic
    fun getUid(): String? {
        // Null both when the SDK is not initialized and when getParams() returns null.
        return getInstance()?.getParams()?.uid
    }

    @JvmStatic
    fun setOfferwallListener(offerwallListener: VellezoOfferwallListener) {
        getInstance()?.setOfferwallListener(offerwallListener)
    }

    @JvmStatic
    fun setLifeCycleListener(listener: LifeCycleListener) {
        getInstance()?.setLifeCycleListener(listener)
    }

    @JvmStatic
    fun getOfferwallListener(): VellezoOfferwallListener? {
        return getInstance()?.getOfferwallListener()
    }

    @JvmStatic
    fun setIsTester(enable: Boolean) {
        getInstance()?.setTester(enable)
    }

    @JvmStatic
    fun setPubAppModule(module: PubAppModule) {
        // The module's detail fragment is registered only when the SDK is initialized and the
        // module provides one.
        getInstance()?.let {
            it.setPubAppModule(module)
            module.ofwDetailFragment?.let { f ->
                VellezoInternal.setOfwDetailFragment(f)
            }
        }
    }

    @JvmStatic
    fun show(viewUrl: String, extraParams: Map<String, String>? = null) {
        getInstance()?.show(viewUrl, null, extraParams)
    }

    @JvmStatic
    fun showOfferwall() {
        // Passes keepParent true, unlike the full overload, whose default is false.
        showOfferwall(null, true, null, null, null, null)
    }

    @JvmStatic
    fun showOfferwall(adId: Int, keepParent: Boolean) {
        showOfferwall(adId, keepParent, null, null, null, null)
    }

    @JvmStatic
    fun showOfferwall(tabSlug: String?, tagSlug: String?) {
        showOfferwall(null, true, tabSlug, tagSlug, null, null)
    }

    /**
     * Every shorter showOfferwall overload routes here with explicit values.
     */
    @JvmStatic
    fun showOfferwall(
        adId: Int? = null,
        keepParent: Boolean = false,
        tabSlug: String? = null,
        tagSlug: String? = null,
        extraParams: Map<String, String>? = null,
        externalStackBuilder: TaskStackBuilder? = null,
    ) {
        getInstance()?.showOfferwall(
            adId, keepParent, tabSlug, tagSlug, extraParams, externalStackBuilder
        )
    }

    fun isUsingNightModeResources(): Boolean {
        // Returns false when the SDK is not initialized.
        return getInstance()?.isUsingNightModeResources() ?: false
    }

    @JvmOverloads
    fun loadAds(
        size: Int = 5,
        options: RequestOptions? = null,
        callback: LoadNativeAdCallback
    ) {

        // The size is capped at 5: loadAds(8, ...) requests 5. Smaller values, including zero or
        // negative ones, pass unchanged.
        getInstance()?.loadAds(min(size, 5), options, callback)
    }

    fun loadPlacementAds(
        placementSlug: String,
        size: Int = 5,
        options: RequestOptions? = null,
        callback: LoadNativeAdCallback
    ) {
        // Same cap as loadAds; the placement slug is forwarded as given.
        getInstance()?.loadPlacementAds(placementSlug, min(size, 5), options, callback)
    }

    fun loadAllAds(
        page: Int = 1,
        options: RequestOptions? = null,
        callback: LoadNativeAllAdCallback
    ) {
        // Uses a fixed limit of 5, whereas the overload below forwards its limit uncapped.
        getInstance()?.loadAllAds(page, 5, options, callback)
    }

    fun loadAllAds(
        page: Int = 1,
        limit: Int = 5,
        options: RequestOptions? = null,
        callback: LoadNativeAllAdCallback
    ) {
        getInstance()?.loadAllAds(page, limit, options, callback)
    }

    fun registerNativeAd(ad: NativeAd, view: View) {
        getInstance()?.registerNativeAd(ad, view)
    }

    @JvmStatic
    @Throws(JSONException::class)
    fun participate(adId: Int, callback: ParticipateCallback) {
        getInstance()?.participate(adId, callback)
    }

    @JvmStatic
    fun showHelp() {
        getInstance()?.showHelp(true)
    }

    fun loadNativeAds(
        callback: LoadNativeAdCallback,
        size: Int = 5,
        filter: String? = null
    ) {
        getInstance()
    }

    @JvmStatic
    private fun getInstance(): VellezoInternal? {
        return VellezoInternal.getShared()
    }

    @JvmStatic
    fun setCustomOfwListPagerFragment(fragment: Class<out OfwListPagerFragment>) {
        // These setters call VellezoInternal directly rather than through getInstance(), so they
        // are not skipped when getShared() returns null.
        VellezoInternal.setOfwListPagerFragment(fragment)
    }

    @JvmStatic
    fun setCustomOfwListFragment(fragment: Class<out OfwListFragment>) {
        VellezoInternal.setOfwListFragment(fragment)
    }

    @JvmStatic
    fun setWebViewActivity(activity: Class<out OfwDetailWebViewActivity>) {
        VellezoInternal.setWebViewActivity(activity)
    }

    @JvmStatic
    fun setCustomOfferwallDetailFragment(fragment: Class<out OfwDetailFragment>) {
        VellezoInternal.setOfwDetailFragment(fragment)
    }

    @JvmStatic
    fun setRewardTypeName(name: String) {
        VellezoInternal.setRewardTypeName(name)
    }

    @JvmStatic
    fun setActionbarBackButton(drawable: Drawable) {
        VellezoInternal.setCustomActionbarBackButtonDrawable(drawable)
    }

    @JvmStatic
    fun setRewardUnit(name: String) {
        VellezoInternal.setRewardUnitName(name)
    }


    @JvmStatic
    fun setDefaultSupportDescription(text: String) {
        VellezoInternal.setDefaultSupportDescription(text)
    }

    @JvmStatic
    fun setLoginListener(loginListener: LoginListener?) {
        VellezoInternal.setLoginListener(loginListener)
    }

    @JvmStatic
    fun setSupportPageTitleGravity(gravity: Int) {
        VellezoInternal.setSupportTitleTextGravity(gravity)
    }

    interface RewardCallback {
        fun onCalculated(name: String?, unit: String?, points: Int) {}
    }

    @JvmStatic
    fun availableRewardList(callback: (Map<RewardType, Int>) -> Unit) {
        // Reads the repository directly rather than through getInstance(), so it does not depend
        // on getShared().
        VellezoInternal.getRepository().getTotalValidRewards(callback = callback)
    }

    @JvmStatic
    fun availableReward(callback: (String?, String?, Int) -> Unit) {
        // Reports only the first entry's value, with null name and unit. Which entry comes first
        // follows the map's iteration order. An empty map means the callback is never called.
        availableRewardList { map ->
            for (data in map) {
                callback(null, null, data.value)
                break
            }
        }
    }

    @JvmStatic
    fun availableReward(callback: RewardCallback) {
        // A bound method reference adapts the interface to the lambda form. The interface's
        // default onCalculated does nothing.
        availableReward(callback::onCalculated)
    }

    @JvmStatic
    fun getServerTime(): Long {
        // Shifts the local clock by the stored SERVER_TIME_GAP, which is 0 if none is stored. For
        // example, a local time of 1000 ms with a gap of -200 gives 800.
        return (System.currentTimeMillis() + PreferenceManager.getLong(
            PreferenceManager.Field.SERVER_TIME_GAP,
            0L
        ))
    }

    @JvmStatic
    fun setServer(server: Server) {
        VellezoInternal.setServer(server)
    }

    @JvmStatic
    fun getcurrentServer(): Server? {
        return VellezoInternal.getServer()
    }

    @JvmStatic
    fun getContactUrl(): String {
        return VellezoInternal.getServerInfo().getContactUrl()
    }

    @JvmStatic
    fun setAppId(appId: String) {
        VellezoInternal.setAppId(appId)
    }

    @JvmStatic
    fun setUseSystemDialogInWebView(flag: Boolean) {
        VellezoInternal.setUseSystemDialogInSharedWebview(flag)
    }

    @JvmStatic
    fun setUseContactActionBarAlter(flag: Boolean) {
        VellezoInternal.setUseContactActionBarAlter(flag)
    }

    @JvmStatic
    fun setBirthYear(birthYear: Int) {
        VellezoInternal.setBirthYear(birthYear)
    }

    @JvmStatic
    fun setGender(gender: Gender) {
        VellezoInternal.setGender(gender)
    }

    @JvmStatic
    fun setConfig(config: VellezoConfig) {
        VellezoInternal.setConfig(config)
    }

    @JvmStatic
    fun getConfig(): VellezoConfig? {
        return VellezoInternal.getConfig()
    }

    fun getSdkVersion() :String = "3.5.0"
}
