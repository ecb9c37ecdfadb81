/*
 * Runs the block only when at least interval milliseconds have passed since the last accepted
 * click. lastClickTime starts at zero, so the first click goes through.
 */
package co.vellezo.offerwall.utils

import android.view.View

class VellezoDebounceOnClickListener(
    private val interval: Long,
    private val listenerBlock: (View) -> Unit
) : View.OnClickListener {
    private var lastClickTime = 0L
    
    override fun onClick(v: View) {
        val currentClickTime = System.currentTimeMillis()
        
        // With interval 1000, clicks at t, t+400 and t+1000 give accept, drop, accept. Dropped
        // clicks don't reset the timer.
        if (currentClickTime - lastClickTime >= interval) {
            lastClickTime = currentClickTime
            listenerBlock(v)
        }
    }
}
