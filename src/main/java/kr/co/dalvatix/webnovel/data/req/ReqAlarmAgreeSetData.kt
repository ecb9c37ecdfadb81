/*
 * Both fields are var, so changing one after storing an instance in a hash set alters its
 * hashCode.
 */
package kr.co.dalvatix.webnovel.data.req

data class ReqAlarmAgreeSetData (
    var type: String,
    var is_agree: Boolean
)
