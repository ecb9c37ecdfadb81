/*
 * Holds an is_my_regist flag, a delete count and a device list that may be null.
 */
package kr.co.dalvatix.webnovel.data.result.device

data class DeviceListData(
    var is_my_regist:Boolean,
    var delete_cnt:Int,
    var device:ArrayList<DeviceData>?


)
