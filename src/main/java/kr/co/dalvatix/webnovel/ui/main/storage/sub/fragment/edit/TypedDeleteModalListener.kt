/*
 * Deletes the selected items when the confirm button is pressed, using a deletion call on the view
 * model chosen by the fragment's edit type. Afterwards, a selected checkbox is clicked once more.
 */
package kr.co.dalvatix.webnovel.ui.main.storage.sub.fragment.edit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import kr.co.dalvatix.webnovel.ui.component.dialog.BPBottomModalDialogListener

/**
 * 타입 삭제 모달 리스너 처리 클래스.
 */
class TypedDeleteModalListener(private val edit: FragmentSubEdit) : BPBottomModalDialogListener {
    /**
     * 완료 버튼 클릭 리스너.
     */
    override fun onClickDoneButton() {
        when (edit.editType) {
            EditListType.TYPE_EDIT_DOWNLOAD -> {
                // Each press starts a new IO-dispatched scope, so the two download deletions run
                // off the main thread and are not awaited.
                CoroutineScope(Dispatchers.IO).launch {
                    edit.fragmentSubEditViewModel.deleteDownloadBookData()
                }
            }

            EditListType.TYPE_EDIT_DOWNLOAD_CHAPTER -> {
                CoroutineScope(Dispatchers.IO).launch {
                    edit.fragmentSubEditViewModel.deleteDownloadItemData()
                }
            }

            else -> {
                edit.fragmentSubEditViewModel.deleteItemData()
            }
        }
        // Runs at once, possibly before a launched download deletion finishes, and triggers the
        // checkbox's own click handling.
        if (edit.btnCheckBox.isSelected) {
            edit.btnCheckBox.callOnClick()
        }
    }

    /**
     * 취소 버튼 클릭 리스너.
     */
    override fun onClickCancelButton() {}

    /**
     * 닫기 버튼 클릭 리스너.
     */
    override fun onClickCloseButton() {}
}
