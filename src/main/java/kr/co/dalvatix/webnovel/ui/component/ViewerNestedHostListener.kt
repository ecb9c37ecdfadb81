package kr.co.dalvatix.webnovel.ui.component

/**
 * Touch callbacks of ViewerNestedScrollableHost.
 */
interface ViewerNestedHostListener {
    /** A tap: released within 10 px (x axis) of where the finger went down. */
    fun onClickEvent()

    /** Every move while a finger is down. */
    fun onMoveEvent()
}
