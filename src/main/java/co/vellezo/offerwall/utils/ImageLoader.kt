/*
 * Loads the image at url into imageView through Glide, tied to the view's lifecycle.
 */
package co.vellezo.offerwall.utils

import android.widget.ImageView
import com.bumptech.glide.Glide

object ImageLoader {
    fun downloadFileAsync(url: String, imageView: ImageView) {
        Glide.with(imageView).load(url).into(imageView)
    }
}
