/*
 * Callback that ItemPushSettingView calls when its switch area is clicked.
 */
package kr.co.dalvatix.webnovel.ui.component.section.item

interface ItemPushSettingSwitchListener {
    fun onClick()
}
