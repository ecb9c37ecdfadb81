/*
 * Mutable value holder pairing an Int bid with a Boolean epub flag.
 */
package kr.co.dalvatix.webnovel.data.req

data class ReqContentsHomeData(

        var bid: Int,

        var epub: Boolean
)
