/*
 * Wraps a single Policy value in an object with one field.
 */
package co.vellezo.offerwall.data

data class PolicyResult(
    val policy: Policy
)
