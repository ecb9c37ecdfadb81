package kr.co.dalvatix.webnovel.data.result.comment

/**
 * All fields are mutable, so updating likes or like_status in place changes equals and hashCode;
 * don't mutate an instance while it is a set or map key.
 */
data class CommentListItemData(
    var comment_id: Int,    //코멘트 아이디
    var mb_no: Int, //코멘트 주인
    var nickname: String, //닉네임
    var profile: String,  //프로필
    var content: String,  //내용
    var book_title: String, //책제목
    var chapter_title: String,  //회차제목
    var chapter_no: Int,    //회차번호
    var likes: Int, //좋아요 개수
    var replies: Int,   //답글 개수
    var date_inster: String,    //등록일
    var display_time: String,   //보여줄 타입의 등록일
    var badge: CommentBadgeInfoData,    //뱃지 내용
    var emblem_id: Int, //엠블럼
    var emblem: CommentEmblemInfoData,   //엠블럼 내용
    var book_id: Int,    //작품 아이디
    var chapter_id: Int, //회차 아이디
    var reject: Boolean, //거절당한 코멘트
    var like_status: Boolean,   //좋아요 눌렀는지 안눌렀는지
    var reply_status: Boolean, //응답이 있는지 없는지
    var delete_flag: Boolean //코멘트 삭제 플래그 True면 삭제된 코멘트 False 일반 노출되는 코멘트
)
