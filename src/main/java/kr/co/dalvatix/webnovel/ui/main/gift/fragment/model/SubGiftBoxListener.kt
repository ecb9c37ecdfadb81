/*
 * Single callback signalling that fetching a gift succeeded.
 */
package kr.co.dalvatix.webnovel.ui.main.gift.fragment.model

interface SubGiftBoxListener {
    fun onGetGiftSuccess()
}
