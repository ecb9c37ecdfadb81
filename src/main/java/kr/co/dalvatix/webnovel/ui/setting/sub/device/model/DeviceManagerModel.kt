/*
 * Builds the request payloads for the device screens from this device's identifiers and hands out
 * repositories for the network calls.
 */
package kr.co.dalvatix.webnovel.ui.setting.sub.device.model

import android.content.Context
import android.os.Build

import kr.co.dalvatix.webnovel.data.req.ReqDeviceListData
import kr.co.dalvatix.webnovel.data.req.ReqRegDeviceData
import kr.co.dalvatix.webnovel.util.BPUtil

class DeviceManagerModel(val context: Context) {
    private val tag = javaClass.simpleName

    /**
     * Built once when the model is created, so reqDeviceSetData returns this same object every
     * time.
     */
    private var reqDeviceListData: ReqDeviceListData = ReqDeviceListData(
        BPUtil.getDeviceUUID(context)
    )
    val reqDeviceSetData: ReqDeviceListData
        get() = reqDeviceListData

    /**
     * Each access constructs a new DeviceManagerRepository.
     */
    val deviceManagerRepository: DeviceManagerRepository
        get() = DeviceManagerRepository(context)

    val reqRegDeviceData: ReqRegDeviceData
        get() {
            val uuid = BPUtil.getDeviceUUID(context).trim()
            val model = Build.MODEL.trim()
            val os = "android".trim()
            val osVer = "${Build.VERSION.SDK_INT}".trim()
            val version = BPUtil.getCurrentVersionInfo(context)
            // The trimmed UUID fills both of the first two fields.
            return ReqRegDeviceData(uuid, uuid, model, os, osVer, version)
        }

    /**
     * The argument is not trimmed but the UUID is, so " abc" does not match a UUID of "abc".
     */
    fun isDeviceRegisterEnable(deivce: String): Boolean {
        val deviceUUID = BPUtil.getDeviceUUID(context).trim()
        return deivce == deviceUUID
    }

}
