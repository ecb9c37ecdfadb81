/*
 * One-method callback; implementers receive an integer through onFontLineSize.
 */
package kr.co.dalvatix.webnovel.ui.component.viewer

interface ButtonLineSizeListener {
    fun onFontLineSize(value: Int)
}
