/*
 * Sets up the shared contents screen with contents type 1 as soon as the fragment is created.
 */
package kr.co.dalvatix.webnovel.ui.main.contents.toon

import android.os.Bundle

import kr.co.dalvatix.webnovel.ui.main.contents.core.ContentsFragment

class ToonFragment : ContentsFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentsType(1)
    }
}
