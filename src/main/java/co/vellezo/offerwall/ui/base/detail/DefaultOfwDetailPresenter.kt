/*
 * Runs one offerwall ad's detail screen: it loads the ad with id adId from the repository, shows
 * it in the view, and handles participation, opt-out and sharing. The constructor binds itself to
 * the view. subscribe loads data and registers a receiver so each "postback_complete" broadcast
 * reloads with "refresh", and unsubscribe removes that receiver. Two fields carry state between
 * calls. mCurrentAd is set only by a load whose id matches, and participation and opt-out need it.
 * isNetworkDisabled is raised by connection-type failures and stops subscribe from reloading until
 * a later success clears it.
 */
package co.vellezo.offerwall.ui.base.detail

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Handler
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import co.vellezo.offerwall.VellezoInternal
import co.vellezo.offerwall.R
import co.vellezo.offerwall.api.LogicApi
import co.vellezo.offerwall.data.Ad
import co.vellezo.offerwall.data.VellezoError
import co.vellezo.offerwall.data.source.AdDataSource
import co.vellezo.offerwall.data.source.AdRepository
import co.vellezo.offerwall.data.source.local.InstallPackages
import co.vellezo.offerwall.networks.UriHandler
import co.vellezo.offerwall.utils.VellezoLogger
import co.vellezo.offerwall.utils.copyText
import com.google.gson.GsonBuilder
import io.reactivex.disposables.CompositeDisposable
import java.io.IOException
import retrofit2.HttpException

class DefaultOfwDetailPresenter(
        private val adId: Int,
        private val adRepository: AdRepository,
        private val view: OfwDetailContract.View,
        private val context: Context
) : OfwDetailContract.Presenter {
    /**
     * Stays false until the first subscribe that loads, so that load is tagged "ad_list" and every
     * later one "refresh".
     */
    private var isFirstLoading: Boolean = false

    /**
     * Collects the subscriptions made by shareAd and requestParticipate.
     */
    private val disposables = CompositeDisposable()
    /**
     * Null until a load returns an ad whose id equals adId; while null, participate and opt-out
     * only report failure 304 to the listener.
     */
    private var mCurrentAd: Ad? = null
    /**
     * While true, subscribe skips loading; it is set by non-HTTP load failures and participate or
     * opt-out errors, and cleared by their successes.
     */
    private var isNetworkDisabled = false

    /**
     * Only receives between subscribe and unsubscribe, and reloads the ad even when
     * isNetworkDisabled is set.
     */
    private val broadcastReceiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            loadData("refresh")
        }
    }

    init {
        // Done at construction so the view already holds its presenter before it calls subscribe.
        view.presenter = this
    }

    override fun subscribe() {
        if (!isNetworkDisabled) {
            loadData(
                    if (!isFirstLoading) {
                        isFirstLoading = true
                        "ad_list"
                    } else {
                        "refresh"
                    })
        }
        // Registered even when loading was skipped, so a postback broadcast can still trigger a
        // reload.
        LocalBroadcastManager.getInstance(context).registerReceiver(
                broadcastReceiver,
                IntentFilter("postback_complete")
        )

        // Does nothing when there is no shared instance or it has no params.
        VellezoInternal.shared?.params?.reloadAdvertisingId(context)
    }

    override fun unsubscribe() {
        // Stops broadcast-driven reloads; a load already in flight still reaches the callbacks,
        // which check isActive.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(broadcastReceiver)
    }

    override fun loadData(from: String) {
        view.setLoadingIndicator(true)

        // The loading indicator turned on above is turned off in both callbacks.
        adRepository.getAd(adId, from, object : AdDataSource.GetAdCallback {
            override fun onAdLoaded(ad: Ad?) {
                view.setLoadingIndicator(false)

                // The indicator is cleared before this check, so a result that arrives late still
                // stops the spinner but changes nothing else.
                if (!view.isActive()) return

                // A null ad ends the callback with nothing shown beyond the hidden spinner.
                ad?.let {
                    if (it.id == adId) {
                        isNetworkDisabled = false
                        view.hideNetworkErrorView()

                        mCurrentAd = ad
                        view.loadAdDetail(ad)
                    } else {
                        // An ad with another id counts as an error, and mCurrentAd keeps whatever
                        // it held before.
                        view.showNetworkErrorView()
                        view.setActionBarTitle(VellezoInternal.config.offerwallDetailTitle)
                    }
                }
            }

            override fun onDataNotAvailable(error: Throwable) {
                if (!view.isActive()) return

                view.setLoadingIndicator(false)
                // HTTP errors show the server's parsed error body and leave isNetworkDisabled
                // alone; any other throwable marks the network as disabled.
                if (error is HttpException) {
                    val response = error.response()
                    val gson = GsonBuilder().create()
                    try {
                        val vellezoError = gson.fromJson(response?.errorBody()?.string(), VellezoError::class.java)
                        view.showErrorMessage(vellezoError)


                    } catch (e: IOException) {
                        // handle failure at error parse
                    }
                } else {
                    isNetworkDisabled = true
                    view.showNetworkErrorView()
                }

                // The listener is told about every failure, HTTP or not.
                VellezoInternal.offerwallListener?.onError(error)
            }
        })
    }

    override fun requestOptOut() {
        mCurrentAd?.let {
            // The request uses adId, not the id of mCurrentAd.
            LogicApi.optout(adId)
                    .subscribe({
                        VellezoLogger.e("@#@# success opt out=%d", adId)
                        isNetworkDisabled = false

                    }, {
                        VellezoLogger.e("@#@# error=%s", it.localizedMessage)
                        isNetworkDisabled = true

                    }, {
                        (view as? Fragment)?.activity?.finish()
                    })
        } ?: VellezoInternal.offerwallListener?.onParticipateFailure(VellezoError(304, "해당 광고를 찾을 수 없습니다."))
    }

    override fun shareAd() {
        view.setLoadingIndicator(true)
        // "ad_detail" is passed as the source tag, and the subscription is kept in disposables.
        val disposable = adRepository.generateShareLink(adId, "ad_detail")
            .subscribe(
                { result ->
                    view.setLoadingIndicator(false)
                    copyShareLink(result.shareLink.shortUrl)
                },
                { error ->
                    VellezoLogger.e("Share Link Error : ${error.message}")
                    view.setLoadingIndicator(false)
                    // On failure only a generic resource message is shown, not the error itself.
                    val errorMessage = context.getString(R.string.vellezo_ofw_share_error_message)
                    view.showDialog(errorMessage)
                }
            )

        disposables.add(disposable)
    }

    private fun copyShareLink(link: String) {
        val message = context.getString(R.string.vellezo_ofw_share_copy_success_message)
        context.copyText("ShareAdLink", link) {
            // The toast appears only up to API 32, because from API 33 the system shows its own
            // clipboard confirmation.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                view.showToast(message)
            }
        }
    }

    /**
     * Checks run in order: completed, then time cap, then an installed app for install-type ads.
     * The first that matches shows its message and stops, so nothing is sent to the server.
     */
    override fun requestParticipate() {
        mCurrentAd?.let { ad ->
            if (ad.isCompleted()) {
                VellezoInternal.offerwallListener?.onParticipateFailure(VellezoError(309, "이미 참여한 이벤트 입니다."))
                view.showMessage(OfwDetailContract.View.MessageType.ALREADY_DONE)
                return
            }

            // Unlike the other two checks, hitting the time cap sends no failure to the listener.
            if (ad.adStatus == Ad.AdStatus.EXCEED_TIME_CAP) {
                view.showMessage(OfwDetailContract.View.MessageType.EXCEED_TIME_CAP)
                return
            }

            // Install-type ads are expected to carry a package name here.
            if (ad.isCostPerInstall() && VellezoInternal.isInstalled(ad.packageName!!)) {
                VellezoInternal.offerwallListener?.onParticipateFailure(VellezoError(310, "앱이 이미 설치되어 있습니다."))
                view.showMessage(OfwDetailContract.View.MessageType.ALREADY_INSTALLED)
                return
            }

            val disposable = LogicApi.participate(adId)
                    .subscribe({ participateAd ->
                        isNetworkDisabled = false
                        if (ad.isCostPerInstall()) {
                            // Stores the click key with the package so a later install can be
                            // matched to this participation.
                            InstallPackages.insertPackageInfo(context, ad.id, ad.packageName, participateAd.clickKey)
                        }

                        // When the server gives a delay, the postback fires after that many
                        // seconds, e.g. 30 becomes 30000 ms. It runs on a Handler bound to the
                        // thread that delivers this result.
                        participateAd.completeDelayTime?.let { delayTimeSeconds ->
                            val handler = Handler()
                            handler.postDelayed({
                                VellezoInternal.postback(participateAd.clickKey)
                            }, delayTimeSeconds * 1000L)
                        }

                        var adLandingURL = UriHandler.replaceParams(participateAd.landingUrl)
                        // A store link while the store is disabled shows NOT_FOUND_PLAYSTORE and
                        // skips both the success callback and the landing. The package record and
                        // the delayed postback above are already done.
                        if (adLandingURL.startsWith("market://")
                                && !VellezoInternal.isMarketEnabled()) {
                            view.showMessage(OfwDetailContract.View.MessageType.NOT_FOUND_PLAYSTORE)
                            return@subscribe
                        }

                        VellezoInternal.offerwallListener?.onParticipateSuccess()
                        view.landing(adLandingURL)
                    }, { error ->
                        isNetworkDisabled = true

                        // The empty default is replaced only when a 4xx body is parsed.
                        var vellezoError = VellezoError()

                        // Only 4xx codes are parsed, e.g. 409 gives 409 / 100 == 4. A 500 gives 5
                        // and falls through to onError and the network error view.
                        if (error is HttpException) {
                            error.code().let { code ->
                                if (code / 100 == 4) {
                                    val response = error.response()
                                    val gson = GsonBuilder().create()
                                    try {
                                        vellezoError = gson.fromJson(response?.errorBody()!!.string(), VellezoError::class.java)
                                        // Reloads so the screen reflects the server's current
                                        // status for the ad after it refused.
                                        loadData("refresh")

                                        // a dialog sent by the server replaces the error message
                                        vellezoError.dialog?.let {
                                            // When a dialog is present, it is the only thing
                                            // shown, and the listener gets no participate failure.
                                            view.showDialog(it)
                                            return@subscribe
                                        }
                                    } catch (e: IOException) {
                                        // handle failure at error parse
                                    }

                                    view.showErrorMessage(vellezoError)
                                    // The listener receives a new error holding only the code and
                                    // the message.
                                    VellezoInternal.offerwallListener?.onParticipateFailure(VellezoError(vellezoError.code, vellezoError.message))
                                    return@subscribe
                                }
                            }
                        }

                        // Reached for non-HTTP errors and for HTTP codes outside 4xx.
                        VellezoInternal.offerwallListener?.onError(error)
                        view.showNetworkErrorView()
                    }, {})
            disposables.add(disposable)
        } ?: VellezoInternal.offerwallListener?.onParticipateFailure(VellezoError(304, "해당 광고를 찾을 수 없습니다."))
    }

}
