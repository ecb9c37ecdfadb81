package kr.co.dalvatix.webnovel.data.result.ranking

/**
 * @desc 랭킹 리스트 API
 */
data class RankingListAPIData(

    var code : String?, // 응답 코드 (200: 성공)
    var status : Boolean?, // 요청 결과 (성공: true, 실패: false)
    var message : String?, // 요청 결과 메시지

    var result : RankingListResultData? // 응답 데이터
)
