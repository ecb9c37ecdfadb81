/*
 * Gathers Int type codes and String section keys as constants in one object. Each Int from 0 to 19
 * is used, but numbers repeat across groups such as gift, contents intro and viewer extra, which
 * each restart at 0. An Int code is therefore meaningful only within the group a given list draws
 * from. A few String keys also repeat, so neither form is unique across the object.
 */
package kr.co.dalvatix.webnovel.constants

object SectionsConstants {
    /**
     * Value 0 is also held by MAIN_BANNER, RECENT_LIST_TITLE, GIFT_LIST_MD, CONTENTS_INTRO_RELATED
     * and VIEWER_EXTRA_INFO, so a branch on 0 alone cannot tell these apart.
     */
    const val TYPE_SECTION_GENRE_LIST_MD: Int = 0
    const val TYPE_SECTION_GENRE_LIST_COMPLETE_TITLE: Int = 1
    const val TYPE_SECTION_GENRE_LIST_SORT_TITLE: Int = 2
    const val TYPE_SECTION_GENRE_LIST_ITEM: Int = 3
    /**
     * Declared out of numeric order: 6 here, then 7 and 5, and 4 comes last with the 29 plus item.
     */
    const val TYPE_SECTION_RANKING_LIST_ITEM: Int = 6
    const val TYPE_SECTION_EPUB_LIST_ITEM: Int = 7
    const val TYPE_SECTION_FREEDOM_LIST_ITEM: Int = 5
    const val TYPE_SECTION_COMIC_LIST_ITEM: Int = 8
    const val TYPE_SECTION_29_PLUS_LIST_ITEM: Int = 4
    /**
     * From here, 5 to 8 repeat the values of the FREEDOM, RANKING, EPUB and COMIC list items
     * above, in a different pairing.
     */
    const val TYPE_SECTION_HORIZONTAL_NOVEL_RANK: Int = 5
    const val TYPE_SECTION_HORIZONTAL_TOON_RANK: Int = 6
    const val TYPE_SECTION_VERTICAL_NOVEL_RANK: Int = 7
    const val TYPE_SECTION_VERTICAL_TOON_RANK: Int = 8
    const val TYPE_SECTION_VERTICAL: Int = 9
    const val TYPE_SECTION_VERTICAL_LONG: Int = 10
    const val TYPE_SECTION_HORIZONTAL: Int = 12
    const val TYPE_SECTION_EXCLUSIVE: Int = 11
    const val TYPE_SECTION_FREE_CHARGE: Int = 15
    /**
     * Also equals TYPE_SECTION_VERTICAL above.
     */
    const val TYPE_SECTION_GENRE_FREEDOM_LIST_MD: Int = 9
    const val TYPE_SECTION_MAIN_BANNER: Int = 0
    const val TYPE_SECTION_SMALL_BANNER: Int = 1
    const val TYPE_SECTION_RECENT_LIST_TITLE: Int = 0
    const val TYPE_SECTION_RECENT_LIST_ITEM: Int = 1
    /**
     * 3 matches TYPE_SECTION_GENRE_LIST_ITEM, and RECOMMEND_WORK below shares 4 with the 29 plus
     * item.
     */
    const val TYPE_SECTION_QUICK_MENU: Int = 3
    const val TYPE_SECTION_RECENT_VIEW: Int = 13
    const val TYPE_SECTION_RECOMMEND_KEYWORD: Int = 14
    const val TYPE_SECTION_RECOMMEND_WORK: Int = 4
    const val TYPE_SECTION_TODAY_TOON: Int = 16
    const val TYPE_SECTION_FOOTER: Int = 17
    const val TYPE_SECTION_EMPTY_DATA: Int = 18


    /**
     * Gift values 0 to 2 overlap the genre list and banner codes.
     */
    const val TYPE_SECTION_GIFT_LIST_MD: Int = 0
    const val TYPE_SECTION_GIFT_LIST_ITEM: Int = 1
    const val TYPE_SECTION_GIFT_LIST_ITEM_ALL: Int = 2


    /**
     * Both empty types use -1, the only negative values here, and they are equal to each other.
     */
    const val TYPE_SECTION_RECENT_LIST_EMPTY: Int = -1
    const val TYPE_SECTION_GIFT_LIST_EMPTY: Int = -1
    const val TYPE_SECTION_GENRE_HOME_BANNER: Int = 2

    /**
     * Contents intro codes run 0 to 5 without gaps.
     */
    const val TYPE_SECTION_CONTENTS_INTRO_RELATED: Int = 0
    const val TYPE_SECTION_CONTENTS_INTRO_RANK: Int = 1
    const val TYPE_SECTION_CONTENTS_INTRO_KEYWORD: Int = 2
    const val TYPE_SECTION_CONTENTS_INTRO: Int = 3
    const val TYPE_SECTION_CONTENTS_INTRO_OTHER_WORK: Int = 4
    const val TYPE_SECTION_CONTENTS_INTRO_RECOMMEND: Int = 5

    /**
     * Viewer extra codes run 0 to 4 in declaration order.
     */
    const val TYPE_SECTION_VIEWER_EXTRA_INFO: Int = 0
    const val TYPE_SECTION_VIEWER_EXTRA_RELATED_WORK: Int = 1
    const val TYPE_SECTION_VIEWER_EXTRA_OTHER_WORK: Int = 2
    const val TYPE_SECTION_VIEWER_EXTRA_RECOMMEND: Int = 3
    const val TYPE_SECTION_VIEWER_EXTRA_BOTTOM_MARGIN: Int = 4

    /**
     * String keys from here on sit beside the Int codes, and nothing in this object converts one
     * form to the other.
     */
    const val SECTION_SMALL_BANNER: String = "small_banner"
    const val SECTION_GENRE_LIST_SORT_TITLE: String = "genre_list_sort_title"

    const val SECTION_GENRE_LIST_MD: String = "genre_list_md"
    const val SECTION_GENRE_FREEDOM_LIST_MD: String = "genre_freedom_list_md"
    const val SECTION_QUICK_MENU: String = "quick_menu"
    const val SECTION_GENRE_LIST_COMPLETE_TITLE: String = "genre_list_complete_title"
    const val SECTION_GENRE_LIST_ITEM: String = "genre_list_item"
    const val SECTION_EPUB_LIST_ITEM: String = "epub_list_item"
    const val SECTION_29_PLUS_LIST_ITEM: String = "29_plus_list_item"
    const val SECTION_FREEDOM_LIST_ITEM: String = "freedom_list_item"
    const val SECTION_COMIC_LIST_ITEM: String = "comic_list_item"
    const val SECTION_RANKING_LIST_ITEM: String = "ranking_list_item"
    const val SECTION_MAIN_BANNER: String = "main_banner"
    /**
     * Uses the short key "banner", distinct from "main_banner" and "small_banner".
     */
    const val SECTION_GENRE_HOME_BANNER: String = "banner"


    const val SECTION_VERTICAL: String = "vertical_sec"
    const val SECTION_VERTICAL_LONG: String = "vertical_long_sec"
    const val SECTION_HORIZONTAL: String = "horizontal_sec"
    const val SECTION_EXCLUSIVE: String = "exclusive_sec"
    const val SECTION_FREE_CHARGE: String = "free_charge"

    const val SECTION_RECENT_LIST_TITLE: String = "recent_list_title"
    const val SECTION_RECENT_LIST_ITEM: String = "recent_list_item"
    const val SECTION_RECENT_LIST_EMPTY: String = "recent_list_empty"
    const val SECTION_GIFT_LIST_MD: String = "gift_list_md"
    const val SECTION_GIFT_LIST_ITEM: String = "gift_list_item"
    const val SECTION_GIFT_LIST_ALL_ITEM: String = "gift_list_all_item"

    /**
     * Spelled with a capital L, and Kotlin String equality is case-sensitive, so this key matches
     * only when written exactly so.
     */
    const val SECTION_GIFT_LIST_EMPTY: String = "gift_List_empty"
    const val SECTION_CONTENTS_INTRO_RANK: String = "ranking_info"
    const val SECTION_CONTENTS_INTRO_KEYWORD: String = "keyword"
    const val SECTION_CONTENTS_INTRO: String = "introduce"
    const val SECTION_CONTENTS_INTRO_RECOMMEND: String = "recommend_info"
    const val SECTION_CONTENTS_INTRO_RELATED: String = "related_info"
    /**
     * Same text as SECTION_VIEWER_EXTRA_OTHER_WORK, so the key alone cannot separate the two
     * sections.
     */
    const val SECTION_CONTENTS_INTRO_OTHER_WORK: String = "other_work"

    const val SECTION_VIEWER_EXTRA_INFO: String = "extra_info"
    const val SECTION_VIEWER_EXTRA_RELATED_WORK: String = "related_work"
    const val SECTION_VIEWER_EXTRA_OTHER_WORK: String = "other_work"
    /**
     * Same text as SECTION_RECOMMEND_WORK further down.
     */
    const val SECTION_VIEWER_EXTRA_RECOMMEND: String = "recommend_work"
    const val SECTION_VIEWER_EXTRA_BOTTOM_MARGIN: String = "bottom_margin"

    /**
     * 19 is the highest Int code here, placed apart from 18 and the values it follows.
     */
    const val TYPE_SECTION_TOP_EMPTY: Int = 19

    const val SECTION_RECENT_VIEW: String = "recent_view"
    const val SECTION_RECOMMEND_KEYWORD: String = "recommend_keyword"
    const val SECTION_RECOMMEND_WORK: String = "recommend_work"
    const val SECTION_TOP_EMPTY: String = "top_empty"
    const val SECTION_TODAY_TOON: String = "today_toon"
    const val SECTION_HORIZONTAL_NOVEL_RANK: String = "horizontal_novel_rank"
    const val SECTION_HORIZONTAL_TOON_RANK: String = "horizontal_toon_rank"
    const val SECTION_VERTICAL_NOVEL_RANK: String = "vertical_novel_rank"
    const val SECTION_VERTICAL_TOON_RANK: String = "vertical_toon_rank"
    const val SECTION_FOOTER: String = "footer"
    const val SECTION_EMPTY_DATA: String = "empty_data"
}
