/*
 * Holds mutable list paging fields: totals, per-page size, current page, from, and a next-page
 * flag.
 */
package kr.co.dalvatix.webnovel.data.result

data class ListPagingInfoData(
    var total_cnt: Int,
    var total_page: Int,
    var per_page: Int,
    var current_page: Int,
    var from: Int,
    var is_next_page: Boolean,
)
