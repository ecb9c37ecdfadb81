/*
 * The two-argument constructor sets only code and message, leaving dialog null; the empty
 * constructor also leaves code at 0.
 */
package co.vellezo.offerwall.data

/**
 * The ad server's error body ({"code", "message", "dialog"}), also built by the SDK for its own
 * refusals (304 no ad, 309 already done, 310 already installed).
 */
class VellezoError() {
    var code: Int = 0
    var message: String? = null
    var dialog: CustomDialog? = null

    constructor(code: Int, message: String?) : this() {
        this.code = code
        this.message = message
    }
}
