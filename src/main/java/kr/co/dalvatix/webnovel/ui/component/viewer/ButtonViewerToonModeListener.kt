/*
 * Separate type declaring the same integer onViewerMode method as ButtonViewerModeListener.
 */
package kr.co.dalvatix.webnovel.ui.component.viewer

interface ButtonViewerToonModeListener {
    fun onViewerMode(value: Int)
}
