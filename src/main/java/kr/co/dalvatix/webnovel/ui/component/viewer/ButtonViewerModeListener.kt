/*
 * Callback delivering an integer to onViewerMode; implementers decide its meaning.
 */
package kr.co.dalvatix.webnovel.ui.component.viewer

interface ButtonViewerModeListener {
    fun onViewerMode(value: Int)
}
