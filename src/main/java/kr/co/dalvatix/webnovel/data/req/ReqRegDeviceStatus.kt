/*
 * Wraps a single reassignable device string; data class equality compares only it.
 */
package kr.co.dalvatix.webnovel.data.req

data class ReqRegDeviceStatus (
    var device: String
)
