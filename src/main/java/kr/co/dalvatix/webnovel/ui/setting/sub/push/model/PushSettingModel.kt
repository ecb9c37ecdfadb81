/*
 * Keeps the push option the user just changed and builds the request for it, and also hands out
 * the repository and the device push setting.
 */
package kr.co.dalvatix.webnovel.ui.setting.sub.push.model

import android.content.Context

import kr.co.dalvatix.webnovel.data.req.ReqAlarmAgreeSetData
import kr.co.dalvatix.webnovel.util.BPUtil

class PushSettingModel (val context: Context)
{
    private val tag = javaClass.simpleName

    var type = ""

    var is_agree = false

    /**
     * Builds a new repository on every call.
     */
    fun getPushSettingRepository() : PushSettingRepository { return PushSettingRepository(context) }

    fun getDevicePushSetting() : Boolean = BPUtil.getDevicePushSetting(context)

    lateinit var requestAlarmAgreeData: ReqAlarmAgreeSetData
        private set

    /**
     * 변경된 푸시 설정 값에 따라 데이터 설정
     */
    fun setRequestAlarmAgree(type : String, is_agree : Boolean)
    {
        // Must run before requestAlarmAgreeData is read, since that lateinit property is assigned
        // only here.
        this.type = type
        this.is_agree = is_agree

        requestAlarmAgreeData = ReqAlarmAgreeSetData(type, is_agree)
    }
}
