package kr.co.dalvatix.webnovel.ui.main.storage.sub.fragment.edit

/**
 * 도서 편집 리스트 데이터 처리 유틸 클래스.
 */
class DownloadBookListDataRunner(private val edit: FragmentSubEdit) {
    /**
     * Forwards to the view model and keeps no state of its own.
     */
    fun run() {
        edit.fragmentSubEditViewModel.getDownloadBookListData()
    }
}
