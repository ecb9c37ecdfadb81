/*
 * Title, text and date strings for a will_be_stop notice.
 */
package kr.co.dalvatix.webnovel.data.result.contents

data class StopInfoData(
    var will_be_stop_title: String,
    var will_be_stop_txt: String,
    var will_be_stop_date: String
)
