/*
 * Six distinct String codes for web view result types; TYPE_IN_APP holds "pay".
 */
package kr.co.dalvatix.webnovel.constants

object WebViewResultConstants {
    const val TYPE_MOVE = "move"
    const val TYPE_IN_APP = "pay"
    const val TYPE_CLOSE = "close"
    const val TYPE_LOGIN = "login"
    const val TYPE_DECLARE = "declare"
    const val TYPE_PATH = "path"
}
