package kr.co.dalvatix.webnovel.data.result.contents.intro

/**
 * 리스트 아이템.
 * type : 종류 기억
 * data : 아이템 종류에 따른 데이터
 */
data class ContentsIntroItemData(
    var type: String, // 어떤 아이템인가
    var data: Any? // 데이터
)
