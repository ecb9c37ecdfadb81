/*
 * Holds one tag's display name and slug plus its selection flag, and mirrors that flag onto the
 * txt_name TextView of whatever view is attached. select and unselect set isSelected and, when a
 * view is present, the TextView's selected state and typeface; with no view only the flag changes.
 */
package com.braroto.oss.barista.tabs

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import co.vellezo.offerwall.R

class ANTagItem(var name: String, var slug: String) {
    var isSelected = false
    /**
     * Assigned by the list on each rebuild, so it always points at the newest tag view.
     */
    var view : View? = null

    fun unselect() {
        isSelected = false
        view?.findViewById<TextView?>(R.id.txt_name)?.let {
            it.isSelected = false
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
                it.typeface = Typeface.create(it.typeface, 500, false)
            } else {
                it.setTypeface(it.typeface, Typeface.BOLD)
            }
        }
    }

    fun select() {
        isSelected = true
        view?.findViewById<TextView?>(R.id.txt_name)?.let {
            it.isSelected = true
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
                it.typeface = Typeface.create(it.typeface, 500, false)
            } else {
                it.setTypeface(it.typeface, Typeface.BOLD)
            }
        }
    }
}
