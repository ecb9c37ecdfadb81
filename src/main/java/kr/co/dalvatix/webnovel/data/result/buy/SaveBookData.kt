/*
 * Groups one BookInfoData with a mutable list of ChapterData entries.
 */
package kr.co.dalvatix.webnovel.data.result.buy

data class SaveBookData(
    var bookinfo : BookInfoData,
    var data : ArrayList<ChapterData>
)
