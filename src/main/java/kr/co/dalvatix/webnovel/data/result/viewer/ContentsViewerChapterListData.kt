package kr.co.dalvatix.webnovel.data.result.viewer

//뷰어 챕터 데이터 구조체
data class ContentsViewerChapterListData (
        var cid:Int,                                             //챕터 cid
        var chapter_no:Int,                               //챕터 번호
        var chapter_extra_no:Int,                   //외전, 본편 구분
        var title:String,                                      //챕터 제목
        var is_selected:Boolean                         //뷰어 선택중
)
