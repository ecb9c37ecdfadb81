/*
 * Bundles a list of ViewerContentsData under one integer type.
 */
package kr.co.dalvatix.webnovel.data.view.viewer

import java.util.ArrayList

data class ViewerContentsGroupData(
    var type : Int,
    var dataList : ArrayList<ViewerContentsData>
)
