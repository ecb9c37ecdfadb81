/*
 * Holds mutable, non-null zone and direction strings plus an option flag.
 */
package kr.co.dalvatix.webnovel.data.result.viewer

data class ContentsViewerDirectionData(
    var zone: String,
    var direction: String,
    var option_status: Boolean,

    )
