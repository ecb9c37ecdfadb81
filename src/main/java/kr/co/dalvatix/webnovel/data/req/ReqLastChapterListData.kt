package kr.co.dalvatix.webnovel.data.req

/**
 * 마지막 화 보기 리퀘스트 데이터
 *
 * @property bid  작품의 고유 아이디
 * @property order 정렬 (ASC, DESC) : 최신화 순서 - DESC, 과거화 순서 - ASC
 * @property epub true: 전자책만 불러오기, false: 전자책, 무료 모두 불러오기
 * @property viewonly true: 궁금한 이야기Y 안나오게 하기, false: 궁금한 이야기Y 불러오기
 * @property page   페이지
 * @property view_cid   view cid
 */

data class ReqLastChapterListData(
    var bid: Int,
    var order : String,
    var epub : Boolean,
    var viewonly : Boolean,
    var page: Int,
    var view_cid : Int
)
