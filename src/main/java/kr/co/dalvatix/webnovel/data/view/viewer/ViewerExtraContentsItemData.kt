/*
 * Pairs a string type tag with nullable data of any kind.
 */
package kr.co.dalvatix.webnovel.data.view.viewer

data class ViewerExtraContentsItemData(
    var type : String,
    var data : Any?
)
