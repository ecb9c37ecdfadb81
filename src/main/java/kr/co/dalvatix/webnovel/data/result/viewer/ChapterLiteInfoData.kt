package kr.co.dalvatix.webnovel.data.result.viewer

//뷰어 챕터 데이터 구조체
data class ChapterLiteInfoData (
    var cid:Int,            //챕터 cid
    var no:Int,             //회차 번호
    var chapter_no:Int,     //회차 순번
    var chapter_extra_no:Int, //웹소설(본편, 외전 구분자)
    var title:String,       //회차 제목
    var free_status:Boolean, //무료 여부
    var free_status_kor:String //무료 여부 표기 문구
)
