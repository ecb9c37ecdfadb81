/*
 * Holds main home data: popup groups, plus sections kept as untyped Gson JsonObjects.
 */
package kr.co.dalvatix.webnovel.data.result.main

import com.google.gson.JsonObject

data class MainHomeData(
    val main_popup: ArrayList<MainPopupData>,
    val sections: ArrayList<JsonObject>
)
