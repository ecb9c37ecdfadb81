/*
 * Callback that receives the bound position of a tapped row.
 */
package kr.co.dalvatix.webnovel.ui.component.viewer

interface ViewerTopListSelectListener {
    fun selectedPosition(position: Int)
}
