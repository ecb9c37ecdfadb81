package kr.co.dalvatix.webnovel.data.result.genre

import kr.co.dalvatix.webnovel.data.result.item.BookItemData

/**
 * Top section of a genre page. Every field is read-only and declared non-null.
 */
data class MDSectionData(
        val title: String,               // 타이틀
        val bg_image: String,            // 백그라운드 이미지
        val txt_color: String,           // 텍스트 색상
        val random: Boolean,             // 섞기 여부 설정
        val items: ArrayList<BookItemData>      // 아이템 리스트
)
