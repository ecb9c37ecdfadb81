package co.vellezo.offerwall.ui

import android.content.Context
import android.view.View
import android.widget.FrameLayout

/**
 * Separate base for network-failure views. Its OnRetryListener is a different type from the one in
 * VellezoErrorView.
 */
abstract class VellezoNetworkErrorView(context: Context) : FrameLayout(context) {

    interface OnRetryListener {
        fun onRetry()
    }

    abstract fun setOnRetryListener(onRetryListener: OnRetryListener)

    fun hide() {
        visibility = View.GONE
    }
}
