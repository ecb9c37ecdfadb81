package kr.co.dalvatix.webnovel.data.result.my

/**
 * The data class has no logic, so changing is_my_bookmark never adjusts bookmark_count.
 */
data class BookmarkSetData(
    var bid: Int,
    var is_my_bookmark: Boolean,    // 북마크 설정 상태
    var bookmark_count: Int         // 전체 북마크 개수
)
