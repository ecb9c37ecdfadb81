/*
 * Holds whether the novel card and the toon card are selected, both starting false. The setters
 * use postValue, so observers get the new value later on the main thread, and of two quick posts
 * to one field only the last is delivered.
 */
package kr.co.dalvatix.webnovel.ui.interest.fragment.contents

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ContentsChoiceViewModel : ViewModel() {

    private val _isNovelSelected = MutableLiveData<Boolean>().apply {
        value = false
    }
    val isNovelSelected: MutableLiveData<Boolean> = _isNovelSelected

    private val _isToonSelected = MutableLiveData<Boolean>().apply {
        value = false
    }
    val isToonSelected: MutableLiveData<Boolean> = _isToonSelected

    fun setNovelSelect(isSelected: Boolean) {
        _isNovelSelected.postValue(isSelected)
    }

    fun setToonSelect(isSelected: Boolean) {
        _isToonSelected.postValue(isSelected)
    }
}
