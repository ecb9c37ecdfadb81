/*
 * Maps the row chosen in the profile image select sheet to an action: camera capture, album pick,
 * the emblem web page, or a reset to the default image.
 */
package kr.co.dalvatix.webnovel.ui.my

import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.manager.link.ViewLinkManager
import kr.co.dalvatix.webnovel.ui.component.dialog.select.BPBottomSelectModalListener

class ProfileImageSelectListener(private val activity: MyPageActivity) : BPBottomSelectModalListener {

    override fun selectedPosition(position: Int) {
        // Any position other than 0 to 3 does nothing.
        when (position) {
            0 -> {
                ViewLinkManager.moveTakePhotoForResult(activity, activity.getResultCamera)
            }

            1 -> {
                ViewLinkManager.moveAlbumPhotoForResult(activity.getResultAlbum)
            }

            2 -> {
                // Opens the emblem page in a web view and passes the activity's getResultOK as the
                // handler for the result.
                ViewLinkManager.moveWebViewActivity(activity, "/mypage/emblem", activity.getString(R.string.title_my_emblem), true, activity.getResultOK)
            }

            3 -> {
                activity.viewModel.sendProfileImageDefault()
            }
        }
    }

    override fun onClickCancelButton() {

    }
}
