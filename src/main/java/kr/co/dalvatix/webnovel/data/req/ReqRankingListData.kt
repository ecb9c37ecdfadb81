package kr.co.dalvatix.webnovel.data.req

/**
 *
 * 랭킹리스트 리퀘스트 데이터
 *
 * @property page 페이지
 * @property ct_type 성별 소분류
 * @property sort 정렬한방법 (B : 원픽순, C: 조회순 , G : 소장순)
 * @property filter 랭킹 장르 필터링 (현재는 장르만 해당. ‘all’ → 전체, 기존 동일 규칙 장르 명칭 유지))
 * @property end ( A = 전체, Y = 완결, N = 연재 )
 * @property no_adult 성인 작품 가리기( 0 - 기본 성인 작품 제외, 1 - 성인 작품 포함 )
 */
data class ReqRankingListData(
        var ct_type : String,
        var filter : String,
        var sort : String,
        var end : String,
        var page : Int,
        var no_adult : Int
        )
