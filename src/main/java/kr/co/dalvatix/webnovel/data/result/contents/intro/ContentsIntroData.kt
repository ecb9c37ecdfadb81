package kr.co.dalvatix.webnovel.data.result.contents.intro

import kr.co.dalvatix.webnovel.data.result.item.BookItemData
import kr.co.dalvatix.webnovel.data.result.item.IntroKeywordItemData

/**
 * 컨텐츠 > 소개 탭 데이터.
 * related_info : 연작 정보(BookItemData),
 * ranking_info : 랭킹 정보 객체 (ContentsRankingInfoData)
 * keyword : 키워드 정보(IntroKeywordItemData)
 * introduce : 소개 텍스트
 * other_work : 작가의 다른 작품(BookItemData)
 * recommend_info : 비슷한 작품 추천 (BookItemData)
 */
data class ContentsIntroData (
    var related_info: ArrayList<BookItemData>?, // 연작
    var ranking_info: ContentsRankingInfoData?, // 랭킹 정보
    var keyword: ArrayList<IntroKeywordItemData>?, // 키워드
    var introduce: String?, // 작품 소개 스트링
    var other_work: ArrayList<BookItemData>?, // 작가의 다른 작품
    var recommend_info: ArrayList<BookItemData>? // 비슷한 작품 추천
)
