/*
 * Delivers a list of integers, or a failure code and message.
 */
package kr.co.dalvatix.webnovel.service.common

interface MyPocketChapterApiCallbackListener {
    fun success(data : ArrayList<Int>)
    fun failed(code : String, msg : String)
}
