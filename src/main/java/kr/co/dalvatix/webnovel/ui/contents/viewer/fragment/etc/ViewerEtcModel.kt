/*
 * Empty ViewModel with no state or methods of its own.
 */
package kr.co.dalvatix.webnovel.ui.contents.viewer.fragment.etc

import androidx.lifecycle.ViewModel

class ViewerEtcModel : ViewModel()
