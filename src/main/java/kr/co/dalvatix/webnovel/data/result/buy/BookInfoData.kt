package kr.co.dalvatix.webnovel.data.result.buy

/**
 * Only ct_type must be passed; every other field has a default but still accepts null.
 */
data class BookInfoData(
    var bid: Int? = 0,						//작품 id
    var ct_type: String,			    	//콘텐츠 타입
    var title: String?="",					//작품 제목
    var wr_id: String?="",					//작가 id
    var n_name: String?="",					//작가명
    var cover: String?="",					//커버이미지 url
    var genre_kor: String?="", 	        //장르
    var is_adult: Boolean?=false,                //성인매체 여부
    var is_rest: Boolean?=false,                 //휴재 여부
    var is_finish: Boolean?=false,               //완결 여부
    var chapter_cnt: Int?=0             //총 챕터 수
)
