package kr.co.dalvatix.webnovel.data.req

/**
 * 선물함 리스트 리퀘스트 데이터
 *
 * @property page 페이지
 * @property ct_type 작품 소분류
 * @property no_adult 성인 작품 가리기
 */
data class ReqGiftBoxListData(
    var page: Int,
    var ct_type: String,
    var no_adult : Int
)
