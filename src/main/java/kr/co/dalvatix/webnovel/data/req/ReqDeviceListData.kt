/*
 * Read-only single-field holder of a device String, fixed once constructed.
 */
package kr.co.dalvatix.webnovel.data.req

data class ReqDeviceListData(

        val device: String,

)
