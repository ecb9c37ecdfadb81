/*
 * A chapter entry used for LastViewChapterInfo's last and next reading positions.
 */
package kr.co.dalvatix.webnovel.data.result.contents

data class ReadChapterInfo(
    var cid: Int,
    var title: String,
    var no: Int,
    var extra: Boolean,
    var no_extra: Int,
    var is_payable: Boolean
)
