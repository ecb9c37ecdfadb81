package kr.co.dalvatix.webnovel.data.req

/**
 * 푸시를 클릭 리퀘스트 데이터
 * @property gid 알림 아이디
 */
data class ReqPushClickData(
        var gid: Int
)
