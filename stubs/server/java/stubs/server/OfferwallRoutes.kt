package stubs.server

import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID

/**
 * Stand-in for the offerwall's ad service (co.vellezo.offerwall), not a rebuilt one: the paths
 * under /vellezo/ that the SDK's LogicApi calls, answering in the shapes of co.vellezo.offerwall.data
 * (AdListResult with Ad and Tab, TagList, PlacementList, ParticipateResult, ShareLinkResult,
 * VellezoError) from the small set of offers below. It records each user's participations (click
 * keys), completes them on the SDK's postback, and keeps opt-outs and impressions.
 * ReplacementServer routes "/vellezo/" here.
 */
class OfferwallRoutes {

    private class Offer(val id: Int, val type: String, val tabId: Int, val tagIds: List<Int>, val reward: Int,
                        val title: String, val subtitle: String, val notice: String, val delaySeconds: Int?,
                        val packageName: String? = null)

    private val rewardTypes = listOf(mapOf("id" to 1, "name" to "쿠폰", "priority" to 1, "unit" to "개"))
    private val tags = listOf(tag(0, "전체", "all"), tag(1, "구독", "subscribe"), tag(2, "게임", "game"), tag(3, "금융", "finance"))
    private val tabs = listOf(
        mapOf("id" to 0, "name" to "전체", "slug" to "all", "tags" to tags),
        mapOf("id" to 1, "name" to "참여형", "slug" to "action", "tags" to listOf(tags[0], tags[1], tags[3])),
        mapOf("id" to 2, "name" to "설치형", "slug" to "install", "tags" to listOf(tags[0], tags[2])))
    private val offers = listOf(
        Offer(1, "CPA", 1, listOf(1), 3, "소식 받기 신청하고 쿠폰 받기", "알림을 신청하면 {REWARD_STR}",
            "・신청 후 5초 뒤 적립됩니다.\n・1인 1회 참여할 수 있습니다.", 5),
        Offer(2, "CPI", 2, listOf(2), 5, "게임 설치하고 쿠폰 받기", "설치 후 실행하면 {REWARD_STR}",
            "・설치 후 앱을 실행해야 적립됩니다.\n・이미 설치한 앱은 참여할 수 없습니다.", null, "kr.sample.offerwall.game"),
        Offer(3, "CPA", 1, listOf(3), 2, "금융 혜택 알아보기", "혜택 페이지를 보면 {REWARD_STR}",
            "・페이지 방문 후 10초 뒤 적립됩니다.", 10))

    private class Click(val key: String, val uid: String, val adId: Int)

    private val clicks = HashMap<String, Click>()
    private val completed = HashSet<Pair<String, Int>>()
    private val optedOut = HashSet<Pair<String, Int>>()
    /** Impressions as sent: uid, ad id, tab slug, tag slug. */
    val impressions = ArrayList<List<String>>()

    private val gson = GsonBuilder().serializeNulls().create()

    private fun tag(id: Int, name: String, slug: String) = mapOf("id" to id, "name" to name, "slug" to slug)

    private fun ad(o: Offer, uid: String, host: String): Map<String, Any?> {
        val done = (uid to o.id) in completed
        val callToAction = if (done) "참여 완료" else "참여하고 {REWARD_STR} 받기"
        return linkedMapOf("id" to o.id, "campaign_id" to o.id, "title" to o.title, "subtitle" to o.subtitle,
            "reward" to o.reward, "reward_type_id" to 1, "reward_text" to "{REWARD_STR}", "show_status" to 0,
            "tag_ids" to o.tagIds, "tab_id" to o.tabId, "priority" to (10 - o.id), "ad_status" to 0,
            "completed" to if (done) 1 else 0, "ad_type_code" to o.type, "package_name" to o.packageName,
            "view_url" to "vellezo://offerwall/ads/${o.id}", "start_at" to "2026-12-0${o.id} 00:00:00",
            "call_to_action" to callToAction, "call_to_action_enabled" to !done, "disable_all_list" to "0",
            "view_items" to linkedMapOf("title_bar" to "광고 상세", "title" to o.title, "subtitle" to o.subtitle, "call_to_action" to callToAction,
                "event_notice" to "참여 방법을 확인해 주세요.", "notice_detail" to o.notice,
                "image" to "$host/img/offerwall_${o.id}.png", "call_to_action_enabled" to !done))
    }

    private fun visible(uid: String) = offers.filter { (uid to it.id) !in optedOut }

    fun handle(ex: HttpExchange) {
        val path = ex.requestURI.path.removePrefix("/vellezo/").trim('/')
        val query = params(ex.requestURI.rawQuery)
        val form = if (ex.requestMethod == "POST") params(String(ex.requestBody.readBytes(), Charsets.UTF_8)) else emptyMap()
        val uid = form["uid"] ?: query["uid"] ?: ""
        val host = "http://" + (ex.requestHeaders.getFirst("Host") ?: "127.0.0.1")
        val parts = path.split("/")
        val offer = parts.getOrNull(1)?.toIntOrNull()?.let { id -> offers.firstOrNull { it.id == id } }
        synchronized(this) {
            when {
                ex.requestMethod == "GET" && path == "ads" -> json(ex, 200, mapOf("ads" to visible(uid).map { ad(it, uid, host) },
                    "tabs" to tabs, "reward_types" to rewardTypes))
                ex.requestMethod == "GET" && path == "tags" -> json(ex, 200, mapOf("tags" to tags, "last_updated_at" to "2026-12-01 00:00:00"))
                ex.requestMethod == "GET" && path == "placements" -> {
                    val limit = query["limit"]?.toIntOrNull() ?: 5
                    val page = query["page"]?.toIntOrNull() ?: 1
                    val ads = visible(uid).drop((page - 1) * limit).take(limit).map { ad(it, uid, host) }
                    json(ex, 200, mapOf("placements" to listOf(mapOf("name" to "기본", "slug" to (query["slug"] ?: "default"), "ads" to ads)),
                        "reward_types" to rewardTypes))
                }
                parts[0] == "ads" && offer == null -> error(ex, 404, 304, "해당 광고를 찾을 수 없습니다.")
                ex.requestMethod == "GET" && parts.size == 2 -> json(ex, 200, ad(offer!!, uid, host) + ("reward_types" to rewardTypes))
                ex.requestMethod == "POST" && parts.getOrNull(2) == "participate" -> when {
                    uid.isEmpty() -> error(ex, 401, 401, "로그인이 필요합니다.")
                    (uid to offer!!.id) in completed -> error(ex, 400, 309, "이미 참여한 이벤트 입니다.")
                    else -> {
                        val click = Click(UUID.randomUUID().toString(), uid, offer.id).also { clicks[it.key] = it }
                        json(ex, 200, mapOf("click_key" to click.key, "complete_delay_time" to offer.delaySeconds,
                            "landing_url" to "$host/vellezo/landing/${offer.id}?uid={UID}&click_key=${click.key}"))
                    }
                }
                ex.requestMethod == "POST" && parts.getOrNull(2) == "optout" -> {
                    optedOut.add(uid to offer!!.id)
                    json(ex, 200, emptyMap<String, Any>())
                }
                ex.requestMethod == "POST" && parts.getOrNull(2) == "share_link" -> json(ex, 200, mapOf("share_link" to
                    mapOf("short_url" to "$host/vellezo/s/${offer!!.id}", "origin_url" to "$host/vellezo/ads/${offer.id}")))
                ex.requestMethod == "POST" && path == "postback" -> {
                    val click = clicks.remove(form["click_key"])
                    if (click == null) error(ex, 404, 404, "참여 기록이 없습니다.")
                    else {
                        completed.add(click.uid to click.adId)
                        json(ex, 200, mapOf("ad_id" to click.adId, "completed" to 1))
                    }
                }
                ex.requestMethod == "POST" && path == "impressions" -> {
                    val items = JsonParser.parseString(form["items"] ?: "[]").asJsonArray.map { it.asJsonObject }
                    items.forEach { impressions.add(listOf(uid, it["ad_id"].asString, it["tab_slug"].asString, it["tag_slug"].asString)) }
                    json(ex, 200, mapOf("count" to items.size))
                }
                path == "contact" -> page(ex, "이용문의", "<p>참여한 광고의 적립 문의를 남겨 주세요.</p><p>회원: ${query["uid"].orEmpty()}</p>")
                parts[0] == "landing" -> page(ex, "광고", "<p>광고 ${parts.getOrNull(1)} 페이지</p>")
                else -> error(ex, 404, 404, "없는 경로입니다: $path")
            }
        }
    }

    private fun params(raw: String?): Map<String, String> = raw.orEmpty().split("&").filter { it.contains("=") }.associate {
        URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("="), "UTF-8")
    }

    private fun error(ex: HttpExchange, status: Int, code: Int, message: String) =
        json(ex, status, mapOf("code" to code, "message" to message))

    private fun json(ex: HttpExchange, status: Int, body: Any) =
        send(ex, status, "application/json; charset=utf-8", gson.toJson(body).toByteArray())

    private fun page(ex: HttpExchange, title: String, body: String) = send(ex, 200, "text/html; charset=utf-8",
        "<!doctype html><html><head><meta charset='utf-8'><title>$title</title></head><body><h1>$title</h1>$body</body></html>".toByteArray())

    private fun send(ex: HttpExchange, status: Int, type: String, bytes: ByteArray) {
        ex.responseHeaders.add("Content-Type", type)
        ex.responseHeaders.add("X-Server-Time", SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").format(Date()))
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }
}
