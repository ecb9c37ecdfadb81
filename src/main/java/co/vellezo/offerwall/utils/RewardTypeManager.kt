/*
 * setRawData replaces the whole cached list from a JSON array, and the lookups then read that
 * list.
 */
package co.vellezo.offerwall.utils

import co.vellezo.offerwall.data.RewardType
import org.json.JSONArray

/**
 * The reward types the ad server last sent ("reward_types" in any answer).
 */
object RewardTypeManager {
    private var rewardTypes: List<RewardType> = emptyList()

    fun setRawData(json: String) {
        val array = JSONArray(json)
        // Entries for which RewardType.fromJson returns null are dropped.
        rewardTypes = (0 until array.length()).mapNotNull { RewardType.fromJson(array.getJSONObject(it).toString()) }
    }

    /**
     * Returns null when no type has that id; when two types share an id, the first one in the
     * array wins.
     */
    fun getRewardTypeWithId(id: Int): RewardType? = rewardTypes.firstOrNull { it.id == id }

    /**
     * The type with the highest priority, the one the offerwall names its rewards after.
     */
    val topPriorityRewardType: RewardType?
        get() = rewardTypes.maxByOrNull { it.priority }
}
