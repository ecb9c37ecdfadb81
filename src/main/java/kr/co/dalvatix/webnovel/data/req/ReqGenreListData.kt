/*
 * Mutable holder of five String fields (tab, ct_type, filter, sort, end), an Int page and an Int
 * no_adult.
 */
package kr.co.dalvatix.webnovel.data.req

data class ReqGenreListData(
        var tab: String,

        var ct_type: String,

        var filter: String,

        var sort: String,

        var end: String,

        var page: Int,

        var no_adult: Int
)
