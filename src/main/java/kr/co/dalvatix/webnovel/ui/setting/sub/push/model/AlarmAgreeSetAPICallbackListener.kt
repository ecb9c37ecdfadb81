/*
 * Reports an alarm setting change as parsed result data or code and message.
 */
package kr.co.dalvatix.webnovel.ui.setting.sub.push.model

import kr.co.dalvatix.webnovel.data.result.push.AlarmAgreeSetResultData

interface AlarmAgreeSetAPICallbackListener
{
    fun success(data: AlarmAgreeSetResultData)

    fun failed(code : String,msg : String)
}
