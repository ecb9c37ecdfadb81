/*
 * Holds one chapter list entry as a plain record with no behavior of its own. No parameter has a
 * default, so callers must supply every value at construction. Afterward, every field can be
 * changed except is_chapter_download, which is read-only.
 */
package kr.co.dalvatix.webnovel.data.result.item

/**
 * As a data class, its equals, hashCode, toString and copy use all constructor properties.
 * Changing a var field therefore changes the hash, so an instance mutated inside a HashSet or
 * HashMap key can no longer be found there.
 */
data class ChapterListItemData(
    var ct_type : String,
    var title : String,
    var bid : Int,
    var cid : Int,
    var no : Int,
    var no_extra : Int,
    var cash : Int,
    var marketup_date : String,
    var chapter_img : String,
    var pic : String,

    var is_new : Boolean,
    var is_payable : Boolean,
    var is_paid : Boolean,
    var is_adult : Boolean,
    var is_extra : Boolean,

    var is_my_last_view : Boolean,
    var is_my_view : Boolean,

    var opt_enter : String,
    var total_chapter: Int,
    var free_limit_no: Int,
    var is_event_chapter_free: Boolean,
    var is_event_chapter_free_used: Boolean,

    var event_chapter_free_end: String,
    var event_chapter_free_end_time: String,
    var voucher_use_limit_no: Boolean,
    var voucher_use_limit_txt: String,
    var voucher_rent: Boolean,
    var voucher_rent_expire: Boolean,
    var voucher_rent_expire_ok: Boolean,
    var voucher_rent_expire_txt: String,
    var price_rent: Int,
    var price_buy: Int,
    var rent_day: Int,
    var size: Int,
    var is_mypocket: Boolean,
    var mypocket_update: String,


    val is_chapter_download: Boolean,
    var epid: Int,
    var reg_date: String,
    var coupon: Int,
    var discount: Int,
    var is_rent : Boolean,
    var rent_end_date: String,
    var rent_end_rest_time: String,
    var is_download: Boolean,
    var is_download_file: Boolean,
)
