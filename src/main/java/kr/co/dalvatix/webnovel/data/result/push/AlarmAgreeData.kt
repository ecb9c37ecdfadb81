package kr.co.dalvatix.webnovel.data.result.push

/**
 * All flags and the date are non-nullable; event_agree_date is kept as plain text and never parsed
 * here.
 */
data class AlarmAgreeData(// 푸시 알림 수신 정보
    var event: Boolean, // 뷰어 푸시 - 이벤트 정보 (true, false)
    var night: Boolean, // 뷰어 푸시 - 야간 알림 수신 (true, false)
    var work_update: Boolean, // 구독 푸시 - 구독한 작품 업데이트 (true, false)
    var gift_warning: Boolean, // 구독 푸시 - 선물 정책 변경 (true, false)
    var cmt_reply: Boolean, // 대댓글 알림 동의 (true, false)
    var cmt_fav: Boolean, // 댓글 좋아요 알림 동의 (true, false)

    var event_agree_date: String // 이벤트 동의 시점 (2020-03-01 18:43:06)
)
