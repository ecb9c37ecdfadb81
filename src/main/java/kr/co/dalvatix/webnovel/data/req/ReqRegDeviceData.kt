/*
 * Holds six device and app strings, all non-null and reassignable after construction.
 */
package kr.co.dalvatix.webnovel.data.req

data class ReqRegDeviceData (
    var device: String,
    var device_nick: String,
    var model_name: String,
    var os_type: String,
    var os_version: String,
    var app_version: String
)
