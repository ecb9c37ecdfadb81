/*
 * Has the same mutable fields as ReqStorageListData, except that it has no sort.
 */
package kr.co.dalvatix.webnovel.data.req

data class ReqStoragePurchaseData(
    var page: Int,
    var ct_type: String,
    var search: String,
    var edit: Int,
    var filter: String,
    var rent_only: String
)
