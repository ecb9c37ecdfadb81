/*
 * Reports a profile image request's outcome: success, or failure with a message.
 */
package kr.co.dalvatix.webnovel.ui.my.model

interface ProfileUploadCallbackListener {

    fun success()

    fun failed(msg : String)

}
