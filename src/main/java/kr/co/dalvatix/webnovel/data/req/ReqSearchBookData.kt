/*
 * Wraps one reassignable search string; data class equality compares that string alone.
 */
package kr.co.dalvatix.webnovel.data.req

data class ReqSearchBookData (
    var search: String
)
