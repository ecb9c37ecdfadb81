/*
 * Bundles the mbNo and bid integers with a ctType string, all reassignable vars.
 */
package kr.co.dalvatix.webnovel.data.req

data class ReqSelectChapterData (
    var mbNo: Int,
    var ctType: String,
    var bid: Int
)
