/*
 * EventBus message for the viewer. type is one of the companion codes. Each constructor fills at
 * most one of size or isBell and leaves the other at 0 or false.
 */
package kr.co.dalvatix.webnovel.ui.contents.viewer.eventbus

/**
 * 뷰어 기능별 EventBus 메세지 처리를 위한 클래스
 */
class ViewerModeEvent {
    companion object {
        const val VIEWER_AUTO = 0
        const val VIEWER_CHANGE = 1
        const val VIEWER_CLICK = 2
        const val VIEWER_MOVE = 3
        const val FRAGMENT_VIEWER_CHANGE = 4

        /**
         * Posted by ViewerFunctionHelper with size set to the number of slide pages it built.
         */
        const val VIEWER_MAX_SEEK_BAR_SIZE = 5
        const val VIEWER_NEXT_CHAPTER = 6
        const val VIEWER_MOVE_COMMENT = 7
        const val VIEWER_MOVE_SHARE = 8
        const val VIEWER_FAVORITE = 9
        const val VIEWER_ALARM = 10
    }

    /**
     * The meaning of size and isBell depends on type; here only VIEWER_MAX_SEEK_BAR_SIZE is shown
     * using size.
     */
    val type: Int
    val size: Int
    val isBell: Boolean

    constructor(type: Int) {
        this.type = type
        this.size = 0
        this.isBell = false
    }

    constructor(type: Int, size: Int) {
        this.type = type
        this.size = size
        this.isBell = false
    }

    constructor(type: Int, isBell: Boolean) {
        this.type = type
        this.size = 0
        this.isBell = isBell
    }
}
