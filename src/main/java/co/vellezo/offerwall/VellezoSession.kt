/*
 * Holds ids for one offerwall session: requestId is fixed at creation, while each openRequest
 * issues a fresh actionId with its tab and tag slugs. clear drops those three but keeps requestId.
 */
package co.vellezo.offerwall

import java.util.HashMap
import java.util.UUID

class VellezoSession {
    companion object {

    }

    var requestId: String? = generateId()
    var actionId: String? = null
    var tabSlug: String? = null
    var tagSlug: String? = null

    fun clear() {
        actionId = null
        tabSlug = null
        tagSlug = null
    }

    fun openRequest(tabSlug: String?, tagSlug: String?) {
        actionId = generateId()
        this.tabSlug = tabSlug
        this.tagSlug = tagSlug
    }

    fun generateId(): String {
        // Seconds timestamp plus a random UUID, e.g. at 1700000000123 ms the result starts
        // "t1700000000-".
        return "t${System.currentTimeMillis() / 1000}-${UUID.randomUUID()}"
    }

    override fun toString(): String {
        return "\nrequestId: $requestId\nactionId: $actionId\ntabSlug: $tabSlug\ntagSlug: $tagSlug"
    }

    /**
     * Values can be null when no request is open.
     */
    fun toHash(): HashMap<String, String?> {
        return hashMapOf("request_id" to requestId, "action_id" to actionId, "tab_slug" to tabSlug, "tag_slug" to tagSlug)
    }
}
