/*
 * Brightens or dims the left arrow depending on whether the view model holds a previous downloaded
 * chapter.
 */
package kr.co.dalvatix.webnovel.ui.contents.viewer

import android.content.res.ColorStateList
import kr.co.dalvatix.webnovel.R

// Returns the previous downloaded chapter's cid, or 0 when there is none.
fun updatePrevChapterTint(activity: BPViewerActivity): Int {
    val prevCid = activity.bpViewerViewModel.downloadPrevChapterInfoData?.cid ?: 0

    // The tint is posted to the UI thread, so the cid may be returned before the tint is applied.
    // This lets callers run on a background thread.
    activity.runOnUiThread {
        // A null chapter or a cid of 0 or less counts as absent and dims the arrow.
        if (prevCid > 0) {
            activity.ivLeft.imageTintList =
                ColorStateList.valueOf(activity.getColor(R.color.white_always))
        } else {
            activity.ivLeft.imageTintList =
                ColorStateList.valueOf(activity.getColor(R.color.color_chapter_disable))
        }
    }
    return prevCid
}
