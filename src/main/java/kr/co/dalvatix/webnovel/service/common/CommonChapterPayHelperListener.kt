/*
 * Reports chapter pay decisions and failures back to the caller.
 */
package kr.co.dalvatix.webnovel.service.common

interface CommonChapterPayHelperListener {
    fun setBuyType(type : String)
    fun modalDismiss()
    fun failed(code : String, msg : String)
    fun moveViewer()
}
