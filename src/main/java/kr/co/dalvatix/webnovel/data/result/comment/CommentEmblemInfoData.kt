/*
 * Pairs two String fields, image and title, as one value.
 */
package kr.co.dalvatix.webnovel.data.result.comment

data class CommentEmblemInfoData(
    var image: String,
    var title: String
)
