/*
 * Turns the done press of a download modal into a save request. It bundles the device id, the view
 * model's bid and the given chapter ids into ReqSaveBooksData, then passes that to the activity's
 * view model.
 */
package kr.co.dalvatix.webnovel.ui.contents.home

import kr.co.dalvatix.webnovel.data.req.ReqSaveBooksData
import kr.co.dalvatix.webnovel.ui.component.dialog.BPBottomModalDialogListener
import kr.co.dalvatix.webnovel.util.BPUtil

class OwnChapterDownloadModalListener(
    private val activity: ContentsHomeActivity,
    private val list: ArrayList<Int>,
) : BPBottomModalDialogListener {

    /**
     * Asks the view model to save owned data for the listed ids on this device. The last flag is
     * true only when the contents type is epub.
     */
    override fun onClickDoneButton() {
        // The id is stable per install: getDeviceUUID returns the stored id, and it creates and
        // stores one on first use.
        val deviceUUID = BPUtil.getDeviceUUID(activity)

        // 계정내 소장 데이터 저장요청
        activity.viewModel.getOwnChapterSaveData(
            ReqSaveBooksData(
                deviceUUID,
                activity.viewModel.bid,
                list,
                activity.viewModel.contentsType == "epub"
            )
        )
    }

    override fun onClickCancelButton() = Unit
    override fun onClickCloseButton() = Unit
}
