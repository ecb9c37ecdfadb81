/*
 * Separate type declaring the same integer onThemeColor method as ButtonThemeListener.
 */
package kr.co.dalvatix.webnovel.ui.component.viewer

interface ButtonToonThemeListener {
    fun onThemeColor(value: Int)
}
