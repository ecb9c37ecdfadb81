/*
 * Bundles version, check, config and push-consent results; osVersion() parses the stored OS
 * version string through BPUtil.getInt.
 */
package kr.co.dalvatix.webnovel.data.result

import kr.co.dalvatix.webnovel.util.BPUtil

data class ResultData(
    val version: AppVersionData,
    val appCheck: AppCheckData,
    val appConfig: ConfigData,
    val pushAgree: PushAgreeData,
    val osVersion: String
) {
    fun osVersion(): Int {
        return BPUtil.getInt(osVersion)
    }
}
