/*
 * Wraps the block in a debounced listener, one second by default, in place of any current click
 * listener.
 */
package co.vellezo.offerwall.utils

import android.view.View

fun View.setOnVellezoDebounceClickListener(interval: Long = 1000L, listenerBlock: (View) -> Unit) {
    setOnClickListener(VellezoDebounceOnClickListener(interval, listenerBlock))
}
