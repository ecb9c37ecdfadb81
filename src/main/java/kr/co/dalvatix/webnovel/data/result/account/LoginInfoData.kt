package kr.co.dalvatix.webnovel.data.result.account

/**
 * Every field is non-null with no default, so each value must be supplied when this is built.
 */
data class LoginInfoData(
    var token: String,                                   //토큰
    var secret_token: String,                            //암호화용 토큰
    var login_type: String,                               //로그인 타입
    var login_id: String,                                 //로그인 id
    var is_cert: Boolean,                                 //본인인증 여부
    var is_adult: Boolean,                                //성인 여부
    var login_date: String                                //로그인 날짜 문자열
)
