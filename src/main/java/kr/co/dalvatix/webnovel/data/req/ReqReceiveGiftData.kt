package kr.co.dalvatix.webnovel.data.req

/**
 * 선물 받기 리퀘스트 데이터
 *
 * @property gift_box_id 선물함 아이디
 */
data class ReqReceiveGiftData(
    var gift_box_id : Int
)
