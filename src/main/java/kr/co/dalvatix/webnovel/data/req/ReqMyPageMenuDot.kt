package kr.co.dalvatix.webnovel.data.req

import java.util.ArrayList

/**
 * 마이 페이지 메뉴 점 리퀘스트 정보
 *
 * @property types arraylist 타입( gift_box, notice, magic_coin, book_coin,mileage, advertisting, advertisting_parcels, completed_books)
 *
 *
 */
data class ReqMyPageMenuDot(
    var types : ArrayList<String>
)
