/*
 * Reports an alarm list request as parsed data or code and message.
 */
package kr.co.dalvatix.webnovel.ui.setting.sub.push.model

import kr.co.dalvatix.webnovel.data.result.push.AlarmAgreeData

interface AlarmAgreeAPICallbackListener
{
    fun success(data: AlarmAgreeData)

    fun failed(code : String,msg : String)
}
