package kr.co.dalvatix.webnovel.data.req

import java.util.ArrayList

/**
 * 관심태그/작가 변경 리퀘스트 데이터
 *
 * @property ct_type 성별 소분류
 * @property genre 관심있는 장르
 * @property interest_id 관심 작가 아이디 리스트
 *
 */
data class ReqInterestListData(
    val ct_type: String,
    val genre: String,
    val interest_id: ArrayList<Int>
)
