/*
 * Single-field holder of a device String that can be reassigned after creation.
 */
package kr.co.dalvatix.webnovel.data.req

data class ReqDeviceDeleteData(

        var device: String,

)
