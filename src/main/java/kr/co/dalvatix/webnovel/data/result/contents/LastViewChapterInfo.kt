package kr.co.dalvatix.webnovel.data.result.contents

/** 읽은 권, 에피소드 정보 */
data class LastViewChapterInfo(
    var last: ReadChapterInfo?,      // Y	마지막으로 읽은 기록(없으면 none)
    var next: ReadChapterInfo?,      // Y	다음으로 읽어야할 부분
    var is_first_read: Boolean
)
