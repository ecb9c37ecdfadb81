/*
 * Supplies the gift box tab titles, returning a new three-item list on each call.
 */
package kr.co.dalvatix.webnovel.ui.main.gift

import androidx.lifecycle.ViewModel

class GiftBoxViewModel : ViewModel() {

    fun getGiftBoxTabTitles() : ArrayList<String> {

        val items = arrayListOf("전체", "웹소설", "웹툰")
        return items
    }

}
