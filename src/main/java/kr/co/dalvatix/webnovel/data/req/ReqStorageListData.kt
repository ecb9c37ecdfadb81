/*
 * Mutable value holder for paging, search, filter, rent and sort fields.
 */
package kr.co.dalvatix.webnovel.data.req

data class ReqStorageListData(
    var page: Int,
    var ct_type: String,
    var search: String,
    var edit: Int,
    var filter: String,
    var rent_only: String,
    var sort: String
)
