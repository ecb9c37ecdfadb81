/*
 * Overrides the web view activity's loading hook to show or hide a loading_indicator ImageView
 * found under the window's root view. It starts or stops the image's frame animation when the
 * drawable is an AnimationDrawable.
 */
package co.vellezo.offerwall.ui.activity

import android.graphics.drawable.AnimationDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import co.vellezo.offerwall.R
import co.vellezo.offerwall.ui.HelpWebViewActivity

open class OfwSupportActivity : HelpWebViewActivity() {

    fun getRootView(): ViewGroup {
        return (this.window.decorView.rootView) as ViewGroup
    }

    override fun setLoadingIndicator(active: Boolean) {
        try {

            // Posted to the UI thread, so callers may toggle the indicator from any thread.
            runOnUiThread {
                // If no such view exists, nothing happens.
                getRootView().findViewById<ImageView>(R.id.loading_indicator)?.let {
                    it.visibility = if (active) View.VISIBLE else View.GONE
                    // Keeps the indicator drawn above its siblings.
                    it.bringToFront()

                    (it.drawable as? AnimationDrawable)?.also { animation ->
                        if (active) {
                            animation.start()
                        } else if (!active) {
                            animation.stop()
                        }
                    }

                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
