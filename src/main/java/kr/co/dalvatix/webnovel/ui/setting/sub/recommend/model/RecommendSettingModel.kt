/*
 * Keeps a Context and builds a fresh RecommendSettingRepository from it on each call.
 */
package kr.co.dalvatix.webnovel.ui.setting.sub.recommend.model

import android.content.Context

class RecommendSettingModel(val context: Context) {
    private val tag = javaClass.simpleName


    fun getRecommendSettingRepository(): RecommendSettingRepository {
        return RecommendSettingRepository(context)
    }
}
