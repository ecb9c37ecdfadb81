/*
 * Holds one config entry: a nullable name and value plus a non-null type.
 */
package co.vellezo.offerwall.data

data class PubAppConfig(
    val name: String?,
    val value: String?,
    val type: String
)
