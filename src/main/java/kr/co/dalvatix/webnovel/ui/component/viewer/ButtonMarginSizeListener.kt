/*
 * One-method callback; implementers receive an integer through onMarginSize.
 */
package kr.co.dalvatix.webnovel.ui.component.viewer

interface ButtonMarginSizeListener {
    fun onMarginSize(value: Int)
}
