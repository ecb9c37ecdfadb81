/*
 * All three fields may be null; a null delay means participate schedules no postback.
 */
package co.vellezo.offerwall.data

/**
 * The answer to a participation: the click to report back, where to send the user, and after how
 * many seconds the SDK reports completion.
 */
class ParticipateResult {
    var clickKey: String? = null
    var landingUrl: String? = null
    var completeDelayTime: Int? = null
}
