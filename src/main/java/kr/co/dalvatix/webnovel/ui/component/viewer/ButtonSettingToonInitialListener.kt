/*
 * Separate type with the same no-argument onSettingInitial method signature.
 */
package kr.co.dalvatix.webnovel.ui.component.viewer

interface ButtonSettingToonInitialListener {
    fun onSettingInitial()
}
