/*
 * Callback pair reporting whether the device is registered, or that the check failed.
 */
package kr.co.dalvatix.webnovel.ui.main.storage.core

interface RegDeviceStatusListener {
    fun success(isReg : Boolean)
    fun failed()
}
