/*
 * Wraps one reassignable bid Int as a data-class value.
 */
package kr.co.dalvatix.webnovel.data.req

data class ReqContentsFirstViewData(
    var bid : Int
)
