/*
 * Single callback carrying an FCVAPIResultData, whose type field is checked by the caller.
 */
package kr.co.dalvatix.webnovel.ui.viewer.fragment.contents.model

interface FragmentViewerListener {
    fun resultData(data: FCVAPIResultData)
}
