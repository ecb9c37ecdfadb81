package kr.co.dalvatix.webnovel.data.result.contents

/**
 * Nothing here keeps week and week_txt the same length or aligned.
 */
data class WeekSetData (
    var week: ArrayList<Int>, // 요일 목록
    var week_txt: ArrayList<String> // 요일 텍스트 목록
)
