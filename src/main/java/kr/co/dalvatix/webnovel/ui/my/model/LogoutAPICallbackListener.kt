/*
 * Reports a logout request's outcome, with a message only on failure.
 */
package kr.co.dalvatix.webnovel.ui.my.model

interface LogoutAPICallbackListener {
    fun success()

    fun failed(msg: String)
}
