/*
 * A badge title with a color string and a separate dark_color string.
 */
package kr.co.dalvatix.webnovel.data.result.contents

data class ContentsHomeBadgeInfoData(
    var color: String,
    var title: String,
    var dark_color: String
)
