package kr.co.dalvatix.webnovel.data.result.device

/**
 * All fields are non-null, and reg_date and app_version stay as plain strings.
 */
data class DeviceData(
    var id:Int, //디바이스 seq
    var device_id:String, //디바이스 아이디
    var device_nick:String,
    var reg_date:String,
    var model_name:String,
    var os_type:String,
    var app_version:String,
    var is_my_regist:Boolean // 요청한 디바이스 정보인지 유무
)
