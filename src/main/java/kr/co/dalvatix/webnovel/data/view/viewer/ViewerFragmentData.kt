/*
 * Pairs a string type tag with an AndroidX Fragment instance.
 */
package kr.co.dalvatix.webnovel.data.view.viewer

import androidx.fragment.app.Fragment

data class ViewerFragmentData(
    var type : String,
    var fragmentViewer : Fragment
)
