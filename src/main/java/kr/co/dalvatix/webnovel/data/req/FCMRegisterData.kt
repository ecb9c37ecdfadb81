/*
 * Immutable data class of six non-null Strings; equals and hashCode compare all six.
 */
package kr.co.dalvatix.webnovel.data.req

data class FCMRegisterData (
    val device_id: String,
    val gcm_token: String,
    val os_type: String,
    val os_version: String,
    val app_store: String,
    val app_version: String
)
