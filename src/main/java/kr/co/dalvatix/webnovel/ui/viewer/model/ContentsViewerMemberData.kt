/*
 * Mutable holder of the viewer's identifying numbers, a contents type string and an isPocket flag.
 */
package kr.co.dalvatix.webnovel.ui.viewer.model

data class ContentsViewerMemberData(
    var mbNo: Int,
    var contentsType: String,
    var bid: Int,
    var cid: Int,
    var epid: Int,
    var isPocket: Boolean
)
