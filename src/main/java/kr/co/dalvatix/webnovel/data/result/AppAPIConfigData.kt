/*
 * Holds a status flag, token, code, ResultData and AppCheckData as one immutable value.
 */
package kr.co.dalvatix.webnovel.data.result

data class AppAPIConfigData(val status: Boolean, val token:String, val code:String, val resultData: ResultData, val checkUp:AppCheckData)
