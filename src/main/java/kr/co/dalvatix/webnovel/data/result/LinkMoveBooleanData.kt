/*
 * Pairs an isMove flag with a separate boolean value in one immutable value.
 */
package kr.co.dalvatix.webnovel.data.result

data class LinkMoveBooleanData(val isMove:Boolean, val value:Boolean)
