/*
 * A bottom modal button handler for ContentsHomeActivity. Its done button sends the user to the
 * device's push settings through ViewLinkManager, always passing null as the second argument.
 */
package kr.co.dalvatix.webnovel.ui.contents.home

import kr.co.dalvatix.webnovel.manager.link.ViewLinkManager
import kr.co.dalvatix.webnovel.ui.component.dialog.BPBottomModalDialogListener

class DevicePushSettingModalListener(private val activity: ContentsHomeActivity) :
    BPBottomModalDialogListener {

    override fun onClickDoneButton() {

        // Done moves to the device push setting screen. Cancel and close do nothing.
        ViewLinkManager.moveDevicePushSetting(activity, null)
    }

    override fun onClickCancelButton() = Unit
    override fun onClickCloseButton() = Unit
}
