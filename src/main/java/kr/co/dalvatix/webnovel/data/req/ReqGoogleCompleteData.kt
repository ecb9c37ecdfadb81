package kr.co.dalvatix.webnovel.data.req

/**
 * 영수증
 */
data class ReqGoogleCompleteData (
    val receipt: String
)
