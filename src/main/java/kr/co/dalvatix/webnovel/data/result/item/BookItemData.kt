/*
 * Holds one book entry as a single Kotlin data class whose constructor properties are all mutable,
 * with subject list, gift info, recent info and buy date allowed to be null.
 */
package kr.co.dalvatix.webnovel.data.result.item

import java.util.ArrayList

/**
 * Generated equals, hashCode, copy and toString cover every constructor property, so changing any
 * var after storing an instance in a hash-based set or map changes its hash and breaks lookup.
 */
data class BookItemData(
    var ct_type: String,
    var bid      : Int,
    var title    : String,
    var cover    : String,
    var image    : String,
    var epub     : Boolean,
    var wr_nick  : String,
    var genre: String,
    var genre_kor: String,
    var subject_array:ArrayList<String>?,
    var badge_promotion: String,
    var badge_new_up: String,
    var badge_discount:Int,
    var view_cnt:Int,
    var is_finished: Boolean,
    var is_rest: Boolean,
    var is_bell: Boolean,
    var adult: Boolean,
    var adult_level: String,
    var free_status: Boolean,
    var free_chapter: Int,
    var toon_genre: String,
    var ranking: Int, /*랭킹*/
    var md_content: String, /*md픽*/
    var is_checked: Boolean, /*체크*/
    var gift_info:GiftInfoItemData?, /*선물 정보*/
    var recent_info:RecentItemData?,
    var buy_date:String?
){

}
