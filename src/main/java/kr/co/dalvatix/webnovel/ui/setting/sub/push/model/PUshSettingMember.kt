package kr.co.dalvatix.webnovel.ui.setting.sub.push.model

/**
 * Alarm type keys, declared const so they are compile-time string constants.
 */
object PUshSettingMember
{
    const val PUSH_WORK_UPDATE = "work_update" // 작품 업데이트 알림

    const val PUSH_EVENT = "event" // 이벤트 알림

    const val PUSH_NIGHT = "night" // 야간알림

    const val PUSH_GIFT_WARNING = "gift_warning"

    const val PUSH_CMT_FAV = "cmt_fav" // 좋아요 알림

    const val PUSH_CMT_REPLY = "cmt_reply" // 답글 알림
}
