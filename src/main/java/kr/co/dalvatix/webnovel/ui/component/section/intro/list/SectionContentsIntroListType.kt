package kr.co.dalvatix.webnovel.ui.component.section.intro.list

/**
 * 작가 소개 - 작가의 다른 콘텐츠 / 독자의 선택
 * **/

object SectionContentsIntroListType {
    /**
     * Passed to setBookItemList; they choose which init method new item holders receive.
     */
    const val TYPE_OTHER_LIST = 0
    const val TYPE_RECOMMEND_LIST = 1
}
