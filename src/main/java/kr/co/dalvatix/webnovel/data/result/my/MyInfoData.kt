package kr.co.dalvatix.webnovel.data.result.my

/**
 * 마이페이지 회원정보
 */
data class MyInfoData (
    var coupon_cnt : String,
    var coupon_own_cnt : String,
    var coupon_use_cnt : String,
    var device_id : String,			//deviceid
    var emblem : String,			//	배지 이미지 url
    var emblem_use : Boolean,
    var is_adult : Boolean,			//	true - 성인수인 여부
    var is_cert : Boolean, 			// 본인 인증여부
    var is_coupon_alarm : Boolean,
    var is_email_certified : Boolean,
    var is_login : Boolean,			//	true - 로그인 여부?
    var is_member_certified : Boolean,
    var is_receive : Boolean,		//	true - 이메일 수신여부
    var is_sms : Boolean,			//	true - 문자수신 여부

    var login_type : String, 	//로그인한 유형
    var mb_email : String,			//	회원 이메일
    var mb_id : String,				//	회원 아이디
    var mb_nick : String,			//	string	  	회원 닉네임
    var mb_no : Int,				//	int	회원번호
    var mb_phone : String,			//	string	  	회원전화번호
    var order_level : String,
    var profile_image : String,		//	프로필 이미지 url
    var sns : String,
    var token : String,				//현재 토큰값
    var token_gb : String,
    var x_audit_switch : Boolean,
    var x_os_type : String
)
