/*
 * Builds the stock network-error screen. The retry button in the inflated layout takes its image
 * from the shared pub-app module when one is present, and clicks on that button call the caller's
 * retry listener.
 */
package co.vellezo.offerwall.ui

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageButton
import co.vellezo.offerwall.VellezoInternal
import co.vellezo.offerwall.R

class DefaultNetworkErrorView(context: Context) : VellezoNetworkErrorView(context) {
    init {
        val view = LayoutInflater.from(context)
                .inflate(R.layout.vellezo_view_network_error, null)
        // When getShared() or pubAppModule is null, the button keeps the image from the layout.
        VellezoInternal.getShared()
                ?.pubAppModule
                ?.let {
                    view.findViewById<ImageButton>(R.id.btn_retry)
                            .apply { setImageResource(it.networkErrorViewDrawableResId) }
                }
        // The image is set before the view is added, so it appears on the first frame.
        addView(view)
    }

    override fun setOnRetryListener(onRetryListener: OnRetryListener) {
        findViewById<ImageButton>(R.id.btn_retry)
                .setOnClickListener { onRetryListener.onRetry() }
    }
}
