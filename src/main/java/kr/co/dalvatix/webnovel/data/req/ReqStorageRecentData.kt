/*
 * Matches ReqStoragePurchaseData field for field: mutable paging, search, filter and rent values.
 */
package kr.co.dalvatix.webnovel.data.req

data class ReqStorageRecentData(
    var page: Int,
    var ct_type: String,
    var search: String,
    var edit: Int,
    var filter: String,
    var rent_only: String
)
