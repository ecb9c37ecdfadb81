package kr.co.dalvatix.webnovel.ui.component.edit

/**
 * Picks the background and error line that setEditTextStatus applies.
 */
enum class BPEditStatus {
    ENABLE,     //입력 가능 상태
    DISABLE,    //입력 비활성화 상태
    ERROR       //경고 상태 디자인
}
