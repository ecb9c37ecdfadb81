/*
 * Holds one content record as a plain data class whose properties are all mutable, grouping flat
 * text, count and flag fields with nested promotion, voucher, stop, week-set, badge-list and
 * last-view objects. No behavior is defined here; equals, hashCode, toString and copy come from
 * the data class and cover every constructor property.
 */
package kr.co.dalvatix.webnovel.data.result.contents

import java.util.ArrayList

import kr.co.dalvatix.webnovel.data.result.promotion.PromotionData
import kr.co.dalvatix.webnovel.data.result.voucher.VoucherInfoData

/**
 * Only last_view, toon_genre and zone accept null; every other property, including the nested
 * objects and both lists, must be supplied non-null at construction.
 */
data class ContentsHomeData(
    var ct_type: String,
    var bid: Int,
    var title: String,
    var category: String,
    var cover: String,
    var cover_big: String,
    var epub: Boolean,
    var wr_id: String,
    var wr_nick: String,

    var genre_kor: String,
    var subject: String,
    var subject_array: ArrayList<String>,
    var date_upate: String,
    var badge_promotion: String,
    var badge_new_up: String,
    var badge_discount: Int,
    var view_cnt: Int,
    var bookmark: Int,
    var is_finished: Boolean,
    var is_rest: Boolean,
    var is_contest: Boolean,
    var is_blind: Boolean,
    var is_bookmark: Boolean,
    var is_bell: Boolean,
    var is_first_view: Boolean,
    var free_status: Boolean,
    var free_chapter: Int,
    var adult: Boolean,
    var will_be_stop: Boolean,
    var stop_info: StopInfoData,
    var step: String,
    var weekset: WeekSetData,
    var adult_level_text: String,
    var chapter: Int,
    var promotion: PromotionData,
    var badge: ArrayList<ContentsHomeBadgeInfoData>,
    var voucher_info: VoucherInfoData,
    var last_view: LastViewChapterInfo?,
    var toon_genre: String?,
    var zone: String?,
)
