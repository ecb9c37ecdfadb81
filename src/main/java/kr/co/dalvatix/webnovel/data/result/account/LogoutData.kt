package kr.co.dalvatix.webnovel.data.result.account

/**
 * Every field is nullable, so callers must handle any of them being absent.
 */
data class LogoutData(
    var code: String?,          //코드
    var status: Boolean?,       //상태
    var message: String?,       //메시지
    var result: Boolean?        //결과 true/false
)
