/*
 * Tells the launch flow to open the main view or show an update message.
 */
package kr.co.dalvatix.webnovel.service.common

interface CommonFirstConnectionListener {
    fun initMainView()
    fun showUpdateAlert(message : String)
}
