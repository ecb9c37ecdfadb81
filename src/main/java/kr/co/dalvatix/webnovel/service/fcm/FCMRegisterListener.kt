/*
 * Callback contract reporting whether token registration succeeded or failed, with a code and
 * message.
 */
package kr.co.dalvatix.webnovel.service.fcm

interface FCMRegisterListener {
    fun success()
    fun failed(code: String, msg: String)
}
