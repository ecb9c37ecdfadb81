/*
 * Groups mutable fields that all default to zero or false, so the class can be built with no
 * arguments.
 */
package kr.co.dalvatix.webnovel.ui.viewer.fragment.contents.model

data class FCVMemberData(
    var contentsType: Int = 0,
    var viewerMode: Int = 0,
    var loadIndex: Int = 0,
    var direction: Boolean = false,
    var firstView: Boolean = false,
    var bid: Int = 0
)
