package kr.co.dalvatix.webnovel.data.result.my

/**
 * Both fields are var, so a held instance can change after being read.
 */
data class BookmarkBellData(
    var bid: Int,
    var is_bell: Boolean    // 알림 설정 상태
)
