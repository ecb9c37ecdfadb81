/*
 * Pairs a base URL with an API token key as one immutable value.
 */
package kr.co.dalvatix.webnovel.data.result

data class ConfigData(val baseUrl: String, val apiTokenKey:String)
