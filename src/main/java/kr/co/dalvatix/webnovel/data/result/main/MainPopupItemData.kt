package kr.co.dalvatix.webnovel.data.result.main

/**
 * These snake_case property names sit under MainHomeData.main_popup, so they must match the
 * response's JSON keys exactly.
 */
data class MainPopupItemData(val id: Int,      /* 메인 팝업 id */
                             val title: String,      /* 메인 팝업 타이틀 */
                             val link: String,       /* 메인 팝업 링크 */
                             val image: String,      /* 메인 팝업 이미지 */
                             val popup_key: String,  /* 팝업 키 */
                             val expire_day: Int,    /* 팝업 노출 유지 기간 */
                             val description: String /* 메인 팝업 설명 */
)
