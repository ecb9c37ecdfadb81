/*
 * Brightens or dims the right arrow depending on whether the view model holds a next downloaded
 * chapter.
 */
package kr.co.dalvatix.webnovel.ui.contents.viewer

import android.content.res.ColorStateList
import kr.co.dalvatix.webnovel.R

// Returns the next downloaded chapter's cid, or 0 when there is none.
fun updateNextChapterTint(activity: BPViewerActivity): Int {
    val nextCid = activity.bpViewerViewModel.downloadNextChapterInfoData?.cid ?: 0

    // The tint is posted to the UI thread, so the cid may be returned before the tint is applied.
    // This lets callers run on a background thread.
    activity.runOnUiThread {
        // A null chapter or a cid of 0 or less counts as absent and dims the arrow.
        if (nextCid > 0) {
            activity.ivRight.imageTintList =
                ColorStateList.valueOf(activity.getColor(R.color.white_always))
        } else {
            activity.ivRight.imageTintList =
                ColorStateList.valueOf(activity.getColor(R.color.color_chapter_disable))
        }
    }
    return nextCid
}
