/*
 * Callback that hands an integer value to onFontSize when invoked.
 */
package kr.co.dalvatix.webnovel.ui.component.viewer

interface ButtonFontSizeListener {
    fun onFontSize(value: Int)
}
