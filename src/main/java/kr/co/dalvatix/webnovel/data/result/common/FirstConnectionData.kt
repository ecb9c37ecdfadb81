package kr.co.dalvatix.webnovel.data.result.common

/**
 * app_ver is text; app_ver_code is the Int to compare versions by.
 */
data class FirstConnectionData (
    var app_ver: String,        //	String	Y	앱 버전
    var app_ver_code: Int,      //	int	Y	앱 버전 코드
    var temp_api: String,       //	String	Y	임시 api
    var temp_url: String,       //	String	Y	임시 리소스 도메인
    var checkup: CheckUpData?   //	객체	N	업데이트 정보(업데이트없으면 none)
)
