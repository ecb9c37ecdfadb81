/*
 * Pairs a promotion's Boolean status with its title string.
 */
package kr.co.dalvatix.webnovel.data.result.promotion

data class ReviewData(
    var status: Boolean,
    var title: String
)
