/*
 * A bottom modal button handler bound to one ContentsHomeActivity. It passes the activity to
 * ViewLinkManager when done is tapped, and the second argument is always null.
 */
package kr.co.dalvatix.webnovel.ui.contents.home

import kr.co.dalvatix.webnovel.manager.link.ViewLinkManager
import kr.co.dalvatix.webnovel.ui.component.dialog.BPBottomModalDialogListener

class FavoriteAlarmSettingModalListener(private val activity: ContentsHomeActivity) :
    BPBottomModalDialogListener {

    /**
     * Unlike the device push setting route, done opens the push setting activity. Other buttons do
     * nothing.
     */
    override fun onClickDoneButton() =
        ViewLinkManager.movePushSettingActivity(activity, null)

    override fun onClickCancelButton() = Unit
    override fun onClickCloseButton() = Unit
}
