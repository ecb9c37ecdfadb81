/*
 * Wraps a single non-null, mutable Boolean value.
 */
package kr.co.dalvatix.webnovel.data.result.my

data class OnBordingStatusData(
    var onbording_status: Boolean
)
