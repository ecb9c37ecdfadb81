/*
 * Callback whose single method, onSettingInitial, carries no arguments or result.
 */
package kr.co.dalvatix.webnovel.ui.component.viewer

interface ButtonSettingInitialListener {
    fun onSettingInitial()
}
