/*
 * Contract the repository uses to report the onboarding status or a failure message.
 */
package kr.co.dalvatix.webnovel.ui.setting.sub.recommend.model

interface RecommendSettingAPICallbackListener {
    fun success(isSetting: Boolean)
    fun failed(msg: String)
}
