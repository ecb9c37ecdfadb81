/*
 * Callbacks for DisconnectedNetworkView's buttons; that view calls only reloadButtonClick.
 */
package kr.co.dalvatix.webnovel.ui.component

interface DisconnectedViewButtonListener {
    fun reloadButtonClick()
    fun downloadButtonClick()
}
