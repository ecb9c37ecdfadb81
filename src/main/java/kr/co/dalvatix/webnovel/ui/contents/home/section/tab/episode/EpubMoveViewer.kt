/*
 * Starts a row's download by triggering its button's click handler.
 */
package kr.co.dalvatix.webnovel.ui.contents.home.section.tab.episode

internal suspend fun epubMoveViewer(holder: EpisodeListItemViewHolder) {
    holder.btnDownload.callOnClick()
}
