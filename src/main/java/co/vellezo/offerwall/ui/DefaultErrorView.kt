/*
 * Supplies the stock error screen: it inflates the error layout into itself and sends clicks on
 * its retry button to the listener a caller passes in.
 */
package co.vellezo.offerwall.ui

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageButton
import co.vellezo.offerwall.R

class DefaultErrorView(context: Context) : VellezoErrorView(context) {
    init {
        addView(LayoutInflater.from(context)
                .inflate(R.layout.vellezo_view_error, null))
    }

    override fun setOnRetryListener(onRetryListener: OnRetryListener) {
        val retryButton = findViewById<ImageButton>(R.id.btn_retry)
        // If the layout has no btn_retry, the lookup yields null and no click listener is set.
        retryButton?.setOnClickListener { onRetryListener.onRetry() }
    }
}
