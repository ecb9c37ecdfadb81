/*
 * Callback delivering an integer to onThemeColor; implementers decide its meaning.
 */
package kr.co.dalvatix.webnovel.ui.component.viewer

interface ButtonThemeListener {
    fun onThemeColor(value: Int)
}
