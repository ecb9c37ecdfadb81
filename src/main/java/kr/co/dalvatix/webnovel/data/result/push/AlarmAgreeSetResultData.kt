package kr.co.dalvatix.webnovel.data.result.push

/**
 * Describes one changed field group; is_agree holds that group's new value.
 */
data class AlarmAgreeSetResultData(// 푸시 알림 수신 정보,
                            // 변경된 Value 값 반환

    var type: String, // field group type (필드 그룹명)
    var is_agree: Boolean, // true, false
    var event_agree_date: String // event 필드 동의 시점
)
