/*
 * Same shape as ReqContentsHomeData: a reassignable Int bid and Boolean epub.
 */
package kr.co.dalvatix.webnovel.data.req

data class ReqContentsIntroData(

        var bid: Int,

        var epub: Boolean
)
