package kr.co.dalvatix.webnovel.data.result.buy

/**
 * Both title and content are required and non-null; neither has a default.
 */
data class AlertInfoData(
    var title : String,               //알림창 제목
    var content : String,             //알림창 컨텐츠
)
