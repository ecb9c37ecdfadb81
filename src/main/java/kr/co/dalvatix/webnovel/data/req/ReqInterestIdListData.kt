package kr.co.dalvatix.webnovel.data.req

import java.util.ArrayList

/**
 * 관심태그/작가 변경 리퀘스트 데이터(장르, 성별 없이)
 *
 * @property interest_id 관심 작가 아이디 리스트
 *
 */
data class ReqInterestIdListData(

    val interest_id: ArrayList<Int>
)
