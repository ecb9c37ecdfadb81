/*
 * Exposes four fixed tab titles as read-only LiveData, set once in init so every observer receives
 * them when it subscribes.
 */
package kr.co.dalvatix.webnovel.ui.search.keyword

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SearchKeywordViewModel : ViewModel() {
    private val _tabTitles = MutableLiveData<ArrayList<String>>()
    val tabTitles: LiveData<ArrayList<String>> = _tabTitles

    init{
        _tabTitles.value = arrayListOf("로맨스", "로판", "BL", "판타지")
    }
}
