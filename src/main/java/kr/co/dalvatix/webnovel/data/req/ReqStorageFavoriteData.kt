/*
 * Groups the page and edit integers with the ct_type and search strings; every property is a
 * reassignable var.
 */
package kr.co.dalvatix.webnovel.data.req

data class ReqStorageFavoriteData (
    var page: Int,
    var ct_type: String,
    var search: String,
    var edit: Int
)
