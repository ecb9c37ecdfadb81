/*
 * Holds the home sections as raw Gson JSON objects, left unparsed here.
 */
package kr.co.dalvatix.webnovel.data.result.genre

import com.google.gson.JsonObject

data class GenreHomeData (
    val sections: ArrayList<JsonObject>
)
