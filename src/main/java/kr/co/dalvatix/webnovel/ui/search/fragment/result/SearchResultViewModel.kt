/*
 * Holds four fixed search result tab titles in MutableLiveData and exposes them only as LiveData,
 * so observers cannot post new values.
 */
package kr.co.dalvatix.webnovel.ui.search.fragment.result

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SearchResultViewModel : ViewModel() {

    private val _tabTitles = MutableLiveData<ArrayList<String>>().apply {
        value = arrayListOf("전체", "웹소설", "웹툰", "단행본")
    }

    val tabTitles: LiveData<ArrayList<String>> = _tabTitles
}
