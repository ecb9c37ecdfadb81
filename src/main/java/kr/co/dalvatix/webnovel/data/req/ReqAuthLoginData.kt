/*
 * Immutable bundle of two token strings plus a nested ReqFCMRegData under apps.
 */
package kr.co.dalvatix.webnovel.data.req

data class ReqAuthLoginData (
        val token: String,
        val secret_token: String,
        val apps : ReqFCMRegData
)
