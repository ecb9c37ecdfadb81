/*
 * Passes tab-title and page-list requests straight to a ContentsModel and adds no state of its
 * own.
 */
package kr.co.dalvatix.webnovel.ui.main.contents.core

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

class ContentsViewModel : ViewModel() {

    /**
     * setModel must run before any getter, or this lateinit access throws.
     */
    private lateinit var model: ContentsModel

    fun setModel(model: ContentsModel) {
        this.model = model
    }

    fun getNovelHomeTabTitles(): ArrayList<String> {
        return model.getNovelHomeTabTitles()
    }

    fun getToonHomeTabTitles(): ArrayList<String> {
        return model.getToonHomeTabTitles()
    }

    fun getNovelFragmentList(): ArrayList<Fragment> {
        return model.getNovelFragmentList()
    }

    fun getToonFragmentList(): ArrayList<Fragment> {
        return model.getToonFragmentList()
    }
}
