/*
 * Holds OS and app type, update flags and their messages, latest and minimum versions, and a store
 * URL.
 */
package kr.co.dalvatix.webnovel.data.result

data class AppVersionData(val osType:String, val appType:String, val isUpdate:Boolean, val isForceUpdate:Boolean, val updateMessage:String, val forceUpdateMessage:String, val lastVersion:String, val minVersion:String, val appStoreUrl:String)
