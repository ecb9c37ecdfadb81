/*
 * Plain holder for a book's viewer settings: reading direction, direction label, option flag,
 * mode.
 */
package kr.co.dalvatix.webnovel.ui.viewer.model

data class ViewerDirectionData(
    // 로드할 책의 방향 설정
    var layoutRTL:Boolean = false,
    var strDirection:String = "스크롤",
    var isOption:Boolean = false,
    var viewerMode:Int = 0
)
