/*
 * Sets up the shared contents screen with contents type 0 as soon as the fragment is created.
 */
package kr.co.dalvatix.webnovel.ui.main.contents.novel

import android.os.Bundle

import kr.co.dalvatix.webnovel.ui.main.contents.core.ContentsFragment

class NovelFragment : ContentsFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentsType(0)
    }
}
