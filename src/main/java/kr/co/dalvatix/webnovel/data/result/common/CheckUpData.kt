/*
 * Update details held in FirstConnectionData.checkup: a flag, a message, the latest version name
 * and code, and a store value.
 */
package kr.co.dalvatix.webnovel.data.result.common

data class CheckUpData(
    var is_update: Boolean,
    var message: String,
    var last_version: String,
    var last_version_code: Int,
    var app_store: String
)
