/*
 * Holds the tab labels for the serial screen, seeded once with eight fixed values when the model
 * is constructed.
 */
package kr.co.dalvatix.webnovel.ui.promotions.toon

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SerialToonViewModel : ViewModel() {
    private val _tabTitles = MutableLiveData<ArrayList<String>>()
    val tabTitles : LiveData<ArrayList<String>> = _tabTitles

    init {
        _tabTitles.value = arrayListOf("월", "화", "수", "목", "금", "토", "일", "비정기")
    }
}
