/*
 * Callback for requests that return no data, such as saving or resetting interests.
 */
package kr.co.dalvatix.webnovel.ui.interest.fragment.genre.model

interface InterestSetAPIListener {
    fun success()
    fun failed(code: String, msg: String)
}
