package kr.co.dalvatix.webnovel.data.req

/**

 * 포켓북 조회 리퀘스트 데이터
 *
 * @property ct_type 작품 소분류
 * @property bid  작품의 고유 아이디
 */


data class ReqMyPocketChapterData(
    val bid :Int,
    val ct_type : String
)
