/*
 * When the auto-viewer modal is confirmed, marks the view selected, stores the auto setting as on,
 * and removes the pager page at index 1.
 */
package kr.co.dalvatix.webnovel.ui.contents.viewer

import android.view.View

import kr.co.dalvatix.webnovel.ui.component.dialog.BPBottomModalDialogListener

class ViewerAutoModalListener(val view: View, val activity: BPViewerActivity) : BPBottomModalDialogListener {
    override fun onClickDoneButton() {
        try{
            view.isSelected = true
            BPViewerDefine.setViewerAuto(activity, true)
            // The list and the adapter must drop the same index to stay consistent. If this
            // throws, the exception is swallowed, but the selection and the setting above stay
            // applied.
            activity.arrayFragmentData.removeAt(1)
            activity.viewerFragmentPagerAdapter.notifyItemRemoved(1)
        }catch (e: Exception){

        }
    }

    override fun onClickCancelButton() {
    }

    override fun onClickCloseButton() {
    }
}
