/*
 * Fires the row's download button click listener as if the user had tapped it.
 */
package kr.co.dalvatix.webnovel.ui.contents.home.section.tab.episode

suspend fun clickDownloadButton(holder: EpisodeListItemViewHolder) {
    holder.btnDownload.callOnClick()
}
