/*
 * Pairs a detail screen with its presenter. The presenter loads the ad, reacts to participate,
 * opt-out and share requests, and drives the View through these callbacks. The View exposes
 * isActive so the presenter can drop results that arrive after the screen is gone.
 */
package co.vellezo.offerwall.ui.base.detail

import co.vellezo.offerwall.data.Ad
import co.vellezo.offerwall.data.VellezoError
import co.vellezo.offerwall.data.CustomDialog
import co.vellezo.offerwall.ui.base.BasePresenter
import co.vellezo.offerwall.ui.base.BaseView

interface OfwDetailContract {

    interface View : BaseView<Presenter> {

        /**
         * Local outcomes that stop participation before any request is sent, apart from
         * NOT_FOUND_PLAYSTORE, which follows the server response.
         */
        enum class MessageType {
            ALREADY_DONE,
            ALREADY_INSTALLED,
            NOT_FOUND_PLAYSTORE,
            EXCEED_TIME_CAP
        }

        fun isActive(): Boolean

        fun setLoadingIndicator(active: Boolean)

        fun showMessage(type: MessageType)

        fun showDialog(dialog: CustomDialog)

        fun showDialog(message: String)

        fun showToast(message: String)

        fun showErrorMessage(errorResponse: VellezoError)

        fun showNetworkErrorView()

        fun hideNetworkErrorView()

        fun setActionBarTitle(title: String)

        fun loadAdDetail(ad: Ad)

        fun landing(url: String)

    }

    interface Presenter : BasePresenter {

        fun loadData(from: String)

        fun requestOptOut()

        fun requestParticipate()

        fun shareAd()

    }

}
