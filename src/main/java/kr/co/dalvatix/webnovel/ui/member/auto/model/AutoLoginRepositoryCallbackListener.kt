/*
 * Receives the outcome of an auto-login request, with no extra detail.
 */
package kr.co.dalvatix.webnovel.ui.member.auto.model

interface AutoLoginRepositoryCallbackListener {

    fun success()

    fun failed()
}
