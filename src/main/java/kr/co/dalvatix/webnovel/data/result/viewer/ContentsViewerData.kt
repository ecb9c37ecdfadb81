package kr.co.dalvatix.webnovel.data.result.viewer

import kr.co.dalvatix.webnovel.data.view.viewer.ViewerRawData

/**
 * The constructor requires non-null prev_chapter and next_chapter; only extra and epub_contents
 * may be null, so those are the two fields readers must null-check.
 */
data class ContentsViewerData (
        var cid:Int,                         //챕터 cid
        var chapter_no:Int,           //회차
        var chapter_extra_no:Int,           //외전/본편(웹소설)
        var chapter_title:String,  //회차 제목
        var adult_chapter:Boolean, //성인 컨텐츠 여부
        var zone:String,                    //뷰어 구분
        var direction:String,          //스크롤 넘기기 방향
        var option_status:Boolean, //뷰어 설정 지정 여부
        var contents:ArrayList<ViewerRawData>,   //뷰어 텍스트 데이터
        var total_comment:Int,    //전체 코멘트 갯수
        var prev_chapter:ChapterLiteInfoData,  //이전 화 간단한 정보 (현재 화 -1)
        var next_chapter:ChapterLiteInfoData,  //다음 화 간단한 정보 (현재 화 +1)
        var extra:ContentsViewerExtraData?,                      //추가 정보
        var epub_contents:ArrayList<EpubContentsData>? //에피븝 컨텐츠 소스
)
