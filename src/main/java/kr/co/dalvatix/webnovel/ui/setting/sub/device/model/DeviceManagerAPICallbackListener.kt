/*
 * Reports a device API call's outcome: the parsed list, or a code and message.
 */
package kr.co.dalvatix.webnovel.ui.setting.sub.device.model

import kr.co.dalvatix.webnovel.data.result.device.DeviceListData

interface DeviceManagerAPICallbackListener {
    fun success(data: DeviceListData)
    fun failed(code: String, msg: String)
}
