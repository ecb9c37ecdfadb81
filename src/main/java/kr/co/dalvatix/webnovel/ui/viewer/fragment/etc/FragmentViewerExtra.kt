/*
 * Fragment subclass with no members, so it behaves like a plain Fragment.
 */
package kr.co.dalvatix.webnovel.ui.viewer.fragment.etc

import androidx.fragment.app.Fragment

class FragmentViewerExtra: Fragment()
