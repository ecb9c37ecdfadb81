/*
 * Describes a reward kind and converts it to and from a flat JSON object whose keys are the
 * companion's field constants, so toJsonString writes the shape fromJson reads.
 */
package co.vellezo.offerwall.data

import org.json.JSONObject

data class RewardType(var id: Int, var name: String, var priority: Int, var unit: String) {

    fun toJsonString(): String{
        // For example, RewardType(1, "a", 2, "b") yields
        // {"id":1,"name":"a","priority":2,"unit":"b"}.
        return "{\"$FIELD_ID\":$id,\"$FIELD_NAME\":\"$name\",\"$FIELD_PRIORITY\":$priority,\"$FIELD_UNIT\":\"$unit\"}"
    }

    fun isUnitOnly(): Boolean{
        // True when the name is the unit itself, e.g. both "pt".
        return name == unit
    }

    companion object {
        const val FIELD_ID = "id"
        const val FIELD_NAME = "name"
        const val FIELD_PRIORITY = "priority"
        const val FIELD_UNIT = "unit"

        fun fromJson(jsonStr: String): RewardType? {
            val jsonObj = JSONObject(jsonStr)
            // Returns null unless all four keys exist; a non-JSON string makes the JSONObject
            // constructor throw.
            if(jsonObj.has(FIELD_ID) && jsonObj.has(FIELD_NAME) && jsonObj.has(FIELD_PRIORITY) && jsonObj.has(FIELD_UNIT)){
                val id = jsonObj.getInt(FIELD_ID)
                val name = jsonObj.getString(FIELD_NAME)
                val priority = jsonObj.getInt(FIELD_PRIORITY)
                val unit = jsonObj.getString(FIELD_UNIT)
                return RewardType(id, name, priority, unit)
            }
            return null
        }
    }
}
