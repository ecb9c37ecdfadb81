package kr.co.dalvatix.webnovel.ui.main.storage.sub.fragment.edit

import kr.co.dalvatix.webnovel.ui.component.dialog.BPBottomModalDialogListener

/**
 * 단일 삭제 모달 리스너 처리 클래스.
 */
class SingleDeleteModalListener(private val edit: FragmentSubEdit) : BPBottomModalDialogListener {
    /**
     * 완료 버튼 클릭 리스너.
     */
    override fun onClickDoneButton() {
        edit.fragmentSubEditViewModel.deleteItemData()
        // The checkbox's click handler runs only while it is still selected after the delete.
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
