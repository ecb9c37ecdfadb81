package kr.co.dalvatix.webnovel.data.view.viewer

/**
 * ViewerData에 대한 변수 선언
 * */
data class ViewerRawData (

    // 유형
    var type: String,

    // 데이터 정보
    var data: String,

    // 이미지 정보
    var image: String,
)
