/*
 * setUid calls success only for a new, non-null uid.
 */
package co.vellezo.offerwall

/**
 * Called once the host app has signed the user in (Vellezo.setUid with a uid).
 */
interface LoginListener {
    fun success()
}
