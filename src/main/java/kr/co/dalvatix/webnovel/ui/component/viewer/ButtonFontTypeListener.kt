/*
 * Callback that hands an integer value to onFontType when invoked.
 */
package kr.co.dalvatix.webnovel.ui.component.viewer

interface ButtonFontTypeListener {
    fun onFontType(value: Int)
}
