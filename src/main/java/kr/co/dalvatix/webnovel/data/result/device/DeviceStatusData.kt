/*
 * Pairs a device ID string with a Boolean regist flag; both fields are mutable.
 */
package kr.co.dalvatix.webnovel.data.result.device

data class DeviceStatusData(
    var regist:Boolean,
    var device_id:String
)
