/*
 * Read-only wrapper that holds exactly one FCMRegisterData value in the field apps.
 */
package kr.co.dalvatix.webnovel.data.req

data class ReqFCMRegData(

        val apps: FCMRegisterData
)
