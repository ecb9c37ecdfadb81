/*
 * Bundles an integer mbNo with ctType and order strings, all reassignable after construction.
 */
package kr.co.dalvatix.webnovel.data.req

data class ReqSelectBookData (
    var mbNo: Int,
    var ctType: String,
    var order: String
)
