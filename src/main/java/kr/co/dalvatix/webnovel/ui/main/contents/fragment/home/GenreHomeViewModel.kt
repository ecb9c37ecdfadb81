/*
 * Turns repository callbacks into LiveData for the genre home screen: progress, decoded data,
 * toast text, the empty view and the disconnected view. setModel must be called before
 * getGenreHomeData. That method shows progress, asks the model's repository for the given type and
 * maps the outcome onto these streams. All updates use postValue, so they can be made from any
 * thread.
 */
package kr.co.dalvatix.webnovel.ui.main.contents.fragment.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import kr.co.dalvatix.webnovel.data.result.genre.GenreHomeData

class GenreHomeViewModel : ViewModel() {
    /**
     * Because this is lateinit, calling getGenreHomeData before setModel throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var model : GenreHomeModel

    private var genreHomeModel = GenreHomeModel()

    private val _genreNovelHomeSectionsData = MutableLiveData<GenreHomeData>()
    val genreNovelHomeSectionsData : LiveData<GenreHomeData> get() = _genreNovelHomeSectionsData

    private val _showProgressbar = MutableLiveData<Boolean>()
    val showProgressbar : LiveData<Boolean> get() = _showProgressbar

    private val _showToastMessage = MutableLiveData<String>()
    val showToastMessage : LiveData<String> get() = _showToastMessage

    private val _isEmptyView = MutableLiveData<Boolean>()
    val isEmptyView : LiveData<Boolean> get() = _isEmptyView

    private val _isDisconnectedView = MutableLiveData<Boolean>()
    val isDisconnectedView : LiveData<Boolean> get() = _isDisconnectedView

    fun setModel(model: GenreHomeModel) {
        this.model = model
    }

    fun setGenreHomeType(type : Int)
    {
        // Acts on genreHomeModel, which is a separate instance from the one set by setModel, so it
        // does not change which repository getGenreHomeData uses; that method takes its type
        // directly.
        genreHomeModel.setContentsType(type)
    }

    fun getGenreHomeData(type: Int) {

        _showProgressbar.postValue(true)

        model.getGenreHomeRepository(type).postGenreHomeData(object : GenreHomeRepositoryCallBackListener {
            override fun success(data: GenreHomeData) {
                _showProgressbar.postValue(false)
                _isDisconnectedView.postValue(false)
                // Success clears both the disconnected and empty flags; failure never clears them.
                _isEmptyView.postValue(false)

                setGenreHomeData(data)
            }

            override fun failed(code: String, msg: String) {
                _showProgressbar.postValue(false)
                // Only "900", "204" and "10001" change a view; any other code just hides the
                // progress bar, and its message is dropped.
                when(code) {
                    "900" -> _showToastMessage.postValue(msg)
                    "204" -> _isEmptyView.postValue(true)
                    "10001" -> _isDisconnectedView.postValue(true)
                }
            }
        })
    }

    private fun setGenreHomeData(data: GenreHomeData) {
        _genreNovelHomeSectionsData.postValue(data)
    }
}
