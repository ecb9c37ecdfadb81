package kr.co.dalvatix.webnovel.data.result.web

/**
 * The page path that a "path" message reports, from which the screen title is made.
 */
data class WebPathData(
    val path: String?
)
