/*
 * Stand-in (stubs/): a small working replacement for the app's back end, which can't be had here.
 * Serves the POST paths the app calls under "<host>/api/" in the app's envelope
 * {code, status, message, link, result}, the web pages it opens (login, order, help...) and generated
 * PNG images, on 127.0.0.1 only; the same routes also on https (the webtoon viewer loads pages from https
 * URLs only), with a self-signed certificate for 127.0.0.1 that a client trusts through sslContext. State (users and tokens, coupons, vouchers, purchases and rentals,
 * reading history, bookmarks, exclusions, gifts, comments, devices, interests, alarms, FCM tokens,
 * profile images) lives in memory, seeded from stubs/server/data.json; every answer is computed from
 * that state and the request. Written from the app's own request/result classes (data/req, data/result).
 * Start: ReplacementServer.start(port) (0 = free port), or main() on 8480.
 */
package stubs.server

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.KeyStore
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Base64
import java.util.UUID
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.imageio.ImageIO
import kr.co.dalvatix.webnovel.BuildConfig

class ReplacementServer private constructor(private val http: HttpServer, private val https: HttpsServer, dataFile: File) {

    val url = "http://127.0.0.1:${http.address.port}"
    val secureUrl = "https://127.0.0.1:${https.address.port}"
    private val gson = GsonBuilder().disableHtmlEscaping().create()
    /** The data as served; a test may vary a part of it (the released app version) and put it back. */
    val data = JsonParser.parseString(dataFile.readText().replace("{host}", url)).asJsonObject

    // ---- state ----
    inner class Chapter(val j: JsonObject, val book: Book, val index: Int) {
        val cid = j.i("cid"); val no = index + 1; val title = j.s("title")
        val payable get() = no > book.free
        val price get() = book.j.i("price")
        val priceRent get() = book.j.i("price_rent").takeIf { it > 0 } ?: price
        val date: String = LocalDate.parse(book.j.s("date")).plusDays(7L * index).toString()
        val text get() = if (j.has("sections")) j.getAsJsonArray("sections").joinToString("\n") { it.asJsonObject.s("text") } else j.s("text")
    }
    inner class Book(val j: JsonObject) {
        val bid = j.i("bid"); val ct = j.s("ct_type"); val title = j.s("title"); val epub = ct == "epub"
        val free = j.i("free_chapter"); val adult = j.b("adult")
        val chapters = j.getAsJsonArray("chapters").mapIndexed { i, c -> Chapter(c.asJsonObject, this, i) }
        val cover = "$url/img/cover/$bid.png"
        val views = ArrayList<Long>()
    }
    class Device(val id: Int, val deviceId: String, val model: String, val os: String, val appVersion: String, val regDate: String)
    inner class User(val j: JsonObject) {
        val no = j.i("mb_no"); val id = j.s("mb_id"); val nick = j.s("mb_nick")
        var coupon = j.i("coupon"); var rentV = j.i("rent_vouchers"); var ownV = j.i("own_vouchers")
        var cert = j.b("is_cert"); var adultOk = j.b("is_adult")
        val owned = LinkedHashMap<Int, String>()          // cid -> buy date
        val rented = HashMap<Int, LocalDateTime>()        // cid -> rent end
        val read = LinkedHashMap<Int, Pair<Int, String>>() // bid -> (last cid, date), most recent last
        val viewed = HashSet<Int>()
        val bookmarks = LinkedHashSet<Int>(); val bells = HashSet<Int>()
        val excluded = HashMap<String, MutableSet<Int>>()
        val devices = ArrayList<Device>(); var deleteCnt = data.i("device_delete_cnt"); var device = "" // this device: the UUID last sent to device_list/set/status
        val interests = ArrayList<Int>()
        val alarms = linkedMapOf("event" to false, "night" to false, "work_update" to true, "gift_warning" to true, "cmt_reply" to true, "cmt_fav" to true)
        var eventAgreeDate = ""
        var profile: ByteArray? = null; var profileVer = 0
        val midnight = HashMap<Int, LocalDateTime>()      // bid -> last midnight gift
        val blocked = HashSet<Int>()                      // blocked comment writers (mb_no)
        fun owns(c: Chapter) = owned.containsKey(c.cid)
        fun renting(c: Chapter) = rented[c.cid]?.isAfter(LocalDateTime.now()) == true
        fun canRead(c: Chapter) = !c.payable || owns(c) || renting(c)
    }
    class Comment(val j: JsonObject) { val id = j.i("comment_id"); val likedBy = HashSet<Int>(); var deleted = false }
    class Gift(val j: JsonObject) { val id = j.i("gift_box_id"); var got: String? = null }

    private val books = data.getAsJsonArray("books").map { Book(it.asJsonObject) }.associateBy { it.bid }
    private val chapters = books.values.flatMap { it.chapters }.associateBy { it.cid }
    private val users = data.getAsJsonArray("users").map { User(it.asJsonObject) }
    private val tokens = HashMap<String, User>()
    private val comments = data.getAsJsonArray("comments").map { Comment(it.asJsonObject) }
    private val gifts = data.getAsJsonArray("gifts").map { Gift(it.asJsonObject) }
    private val receipts = HashSet<String>()
    val fcm = HashMap<String, JsonObject>()              // device_id -> apps
    private val secrets = HashMap<String, User>()        // secret_token (issued at login) -> user, for auto-login
    val counters = HashMap<String, Int>()                // banner/push clicks
    private var nextDeviceId = 1

    class Call(val ex: HttpExchange, val body: JsonObject, val raw: ByteArray, val user: User?)

    /** API routing table: path under /api/ -> handler returning the whole response body. */
    val api = LinkedHashMap<String, (Call) -> Any>()
    /** Other routes by path prefix (web pages, images). The offerwall's ad-server endpoints go here too. */
    val routes = LinkedHashMap<String, (HttpExchange) -> Unit>()

    // ---- helpers ----
    private fun now() = LocalDateTime.now()
    private fun fmt(t: LocalDateTime) = t.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
    private fun ok(result: Any? = null, code: String = "200", msg: String = "") = linkedMapOf("code" to code, "status" to true, "message" to msg, "link" to "", "result" to result)
    private fun fail(code: String, msg: String, result: Any? = null) = linkedMapOf("code" to code, "status" to false, "message" to msg, "link" to "", "result" to result)
    private val needLogin = fail("403", "로그인이 필요합니다.")
    private fun enc(s: String): String {
        val c = Cipher.getInstance("AES/CBC/PKCS5Padding")
        c.init(Cipher.ENCRYPT_MODE, SecretKeySpec(BuildConfig.ENC_KEY.toByteArray(Charsets.UTF_8), "AES"), IvParameterSpec(ByteArray(16)))
        return Base64.getEncoder().encodeToString(c.doFinal(s.toByteArray(Charsets.UTF_8)))
    }
    private fun <T> paged(list: List<T>, page: Int, per: Int = 20): Pair<List<T>, Map<String, Any>> {
        val p = maxOf(page, 1); val pages = (list.size + per - 1) / per
        return list.drop((p - 1) * per).take(per) to linkedMapOf("total_cnt" to list.size, "total_page" to pages, "per_page" to per,
            "current_page" to p, "from" to (p - 1) * per + 1, "is_next_page" to (p < pages))
    }
    private fun book(c: Call) = books[c.body.i("bid")]
    private fun views(b: Book) = b.j.i("view_cnt") + b.views.size

    private fun item(b: Book, u: User?) = linkedMapOf<String, Any?>("ct_type" to b.ct, "bid" to b.bid, "title" to b.title, "cover" to b.cover,
        "image" to b.cover, "epub" to b.epub, "wr_nick" to b.j.s("wr_nick"), "genre" to b.j.s("genre"), "genre_kor" to b.j.s("genre_kor"),
        "subject_array" to b.j.getAsJsonArray("subject_array"), "badge_promotion" to b.j.s("badge_promotion"), "badge_new_up" to b.j.s("badge_new_up"),
        "badge_discount" to (b.j.getAsJsonObject("hotdeal")?.i("discount") ?: 0), "view_cnt" to views(b), "is_finished" to b.j.b("is_finished"),
        "is_rest" to false, "is_bell" to (u?.bells?.contains(b.bid) == true), "adult" to b.adult, "adult_level" to b.j.s("adult_level", "15"),
        "free_status" to (b.free > 0), "free_chapter" to b.free, "toon_genre" to b.j.s("toon_genre"), "ranking" to 0, "md_content" to b.j.s("md_content"),
        "is_checked" to false)

    private fun lite(c: Chapter?) = linkedMapOf("cid" to (c?.cid ?: 0), "no" to (c?.no ?: 0), "chapter_no" to (c?.no ?: 0), "chapter_extra_no" to 0,
        "title" to (c?.title ?: ""), "free_status" to (c != null && !c.payable), "free_status_kor" to if (c != null && !c.payable) "무료" else "유료")

    private fun vouchers(u: User?) = linkedMapOf("rent_cnt" to (u?.rentV ?: 0), "own_cnt" to (u?.ownV ?: 0), "total" to ((u?.rentV ?: 0) + (u?.ownV ?: 0)),
        "coupon_cnt" to (u?.coupon ?: 0), "voucher_rent_use_id" to 0, "voucher_own_use_id" to 0, "voucher_rent_ok" to ((u?.rentV ?: 0) > 0),
        "voucher_own_ok" to ((u?.ownV ?: 0) > 0), "voucher_rent_ok_txt" to "이용권 ${u?.rentV ?: 0}장", "voucher_own_ok_txt" to "소장권 ${u?.ownV ?: 0}장")

    private fun restText(u: User, c: Chapter): String {
        val end = u.rented[c.cid] ?: return ""
        val days = java.time.Duration.between(now(), end).toDays()
        return if (end.isAfter(now())) "[대여중]${days + 1}일" else "종료"
    }

    private fun row(c: Chapter, u: User?): Map<String, Any?> {
        val b = c.book; val last = u?.read?.get(b.bid)?.first
        return linkedMapOf("ct_type" to b.ct, "title" to c.title, "bid" to b.bid, "cid" to c.cid, "no" to c.no, "no_extra" to 0, "cash" to c.price,
            "marketup_date" to c.date, "chapter_img" to "$url/img/chapter/${c.cid}.png", "pic" to "", "is_new" to (c == b.chapters.last()),
            "is_payable" to c.payable, "is_paid" to (u?.owns(c) == true), "is_adult" to b.adult, "is_extra" to false, "is_my_last_view" to (last == c.cid),
            "is_my_view" to (u?.viewed?.contains(c.cid) == true), "opt_enter" to "", "total_chapter" to b.chapters.size, "free_limit_no" to b.free,
            "is_event_chapter_free" to false, "is_event_chapter_free_used" to false, "event_chapter_free_end" to "", "event_chapter_free_end_time" to "",
            "voucher_use_limit_no" to false, "voucher_use_limit_txt" to "", "voucher_rent" to ((u?.rentV ?: 0) > 0), "voucher_rent_expire" to false,
            "voucher_rent_expire_ok" to false, "voucher_rent_expire_txt" to "", "price_rent" to c.priceRent, "price_buy" to c.price,
            "rent_day" to data.i("rent_day"), "size" to c.text.toByteArray().size, "is_mypocket" to (u?.owns(c) == true), "mypocket_update" to "",
            "is_chapter_download" to (b.ct != "toon"), "epid" to (if (b.epub) c.cid else 0), "reg_date" to c.date, "coupon" to c.price, "discount" to 0,
            "is_rent" to (u != null && u.renting(c)), "rent_end_date" to (u?.rented?.get(c.cid)?.let { fmt(it) } ?: ""),
            "rent_end_rest_time" to (u?.let { restText(it, c) } ?: ""), "is_download" to false, "is_download_file" to false)
    }

    private fun contents(c: Chapter): List<Map<String, String>> = when {
        c.j.has("images") -> (1..c.j.i("images")).map { mapOf("type" to "image", "data" to enc("$secureUrl/img/toon/${c.cid}/$it.png"), "image" to "") }
        else -> listOf(mapOf("type" to "text", "data" to enc(c.text), "image" to ""))
    }
    private fun epubContents(c: Chapter) = c.j.getAsJsonArray("sections")?.map {
        mapOf("title" to it.asJsonObject.s("title"), "contents" to listOf(mapOf("type" to "text", "data" to enc(it.asJsonObject.s("text")), "image" to "")))
    }

    private fun hotdeal(b: Book, u: User?, discount: Int? = b.j.getAsJsonObject("hotdeal")?.i("discount")): Map<String, Any>? {
        val d = discount ?: return null
        val left = b.chapters.filter { it.payable && u?.owns(it) != true }
        val total = left.sumOf { it.price }; val sell = if (total == 0) 0 else maxOf(1, total * (100 - d) / 100)
        return linkedMapOf("discount" to d, "buy_chapter_cnt" to left.size, "coupon_total" to total, "coupon_sell" to sell, "coupon_sell_min" to sell,
            "coupon_discount" to total - sell, "my_coupon_cnt" to (u?.coupon ?: 0), "hotdeal_coupon_cnt" to sell, "status" to (left.isNotEmpty() && u != null),
            "alert" to mapOf("title" to "핫딜", "content" to if (u == null) "로그인이 필요합니다." else if (left.isEmpty()) "이미 모든 회차를 소장하고 있습니다." else ""),
            "event_end_time" to fmt(now().plusDays(1).withHour(0).withMinute(0).withSecond(0)), "event_end_time_txt" to "오늘 자정까지")
    }

    private fun record(u: User?, c: Chapter) {
        c.book.views.add(System.currentTimeMillis())
        if (u == null) return
        u.read.remove(c.book.bid); u.read[c.book.bid] = c.cid to fmt(now()); u.viewed.add(c.cid)
    }

    private fun expand(e: JsonElement, u: User?): JsonElement {
        if (e.isJsonArray) return JsonArray().apply { e.asJsonArray.forEach { add(expand(it, u)) } }
        if (!e.isJsonObject) return e
        val o = JsonObject()
        for ((k, v) in e.asJsonObject.entrySet()) when (k) {
            "bids" -> o.add("data", gson.toJsonTree(v.asJsonArray.mapNotNull { books[it.asInt] }.map { item(it, u) }))
            "banner_ids" -> o.add("data", JsonArray().apply { v.asJsonArray.forEach { id -> add(data.getAsJsonArray("banners").first { it.asJsonObject.i("id") == id.asInt }) } })
            else -> o.add(k, expand(v, u))
        }
        return o
    }

    private fun sections(key: String, u: User?) = data.getAsJsonArray(key).mapNotNull { s0 ->
        val s = expand(s0, u).asJsonObject
        when (s.s("type")) {
            "recent_view" -> {
                val recent = u?.read?.keys?.reversed()?.mapNotNull { books[it] } ?: emptyList()
                if (recent.isEmpty()) null else s.apply { add("data", gson.toJsonTree(recent.map { item(it, u) })) }
            }
            "recommend_work" -> s.apply {
                val genres = u?.interests?.mapNotNull { id -> data.getAsJsonArray("interests").map { it.asJsonObject }.find { it.i("uid") == id }?.s("genre") }?.toSet() ?: emptySet()
                addProperty("nickname", u?.nick ?: ""); addProperty("onbording_status", genres.isNotEmpty())
                add("data", gson.toJsonTree(books.values.filter { !it.adult && (genres.isEmpty() || it.j.s("genre") in genres) }.map { item(it, u) }))
            }
            // A ranking section's books carry their place in each tab's list.
            else -> s.apply { if (this.s("type").endsWith("_rank")) getAsJsonArray("tabs")?.forEach { t ->
                t.asJsonObject.getAsJsonArray("data")?.forEachIndexed { i, b -> b.asJsonObject.addProperty("ranking", i + 1) } } }
        }
    }

    private fun myInfo(u: User, c: Call) = linkedMapOf("coupon_cnt" to u.coupon.toString(), "coupon_own_cnt" to u.ownV.toString(), "coupon_use_cnt" to u.rentV.toString(),
        "device_id" to (u.devices.firstOrNull()?.deviceId ?: ""), "emblem" to "", "emblem_use" to false, "is_adult" to u.adultOk, "is_cert" to u.cert,
        "is_coupon_alarm" to false, "is_email_certified" to true, "is_login" to true, "is_member_certified" to u.cert, "is_receive" to u.alarms["event"],
        "is_sms" to false, "login_type" to u.j.s("login_type"), "mb_email" to u.j.s("mb_email"), "mb_id" to u.id, "mb_nick" to u.nick, "mb_no" to u.no,
        "mb_phone" to u.j.s("mb_phone"), "order_level" to u.j.s("order_level"),
        "profile_image" to if (u.profile != null) "$url/profile/${u.no}.jpg?v=${u.profileVer}" else "$url/img/profile/default.png",
        "sns" to "", "token" to (tokens.entries.firstOrNull { it.value == u }?.key ?: ""), "token_gb" to "app", "x_audit_switch" to (u.adultOk && c.ex.requestHeaders.getFirst("x-audit-switch") != "off"), "x_os_type" to "android")

    private fun devices(u: User) = linkedMapOf("is_my_regist" to u.devices.any { it.deviceId == u.device }, "delete_cnt" to u.deleteCnt,
        "device" to u.devices.map { linkedMapOf("id" to it.id, "device_id" to it.deviceId, "device_nick" to it.deviceId, "reg_date" to it.regDate,
            "model_name" to it.model, "os_type" to it.os, "app_version" to it.appVersion, "is_my_regist" to (it.deviceId == u.device)) })

    private fun storage(c: Call, menu: String, all: List<Pair<Book, Map<String, Any?>>>): Any {
        val u = c.user ?: return needLogin
        val b = c.body; val ex = u.excluded[menu] ?: emptySet<Int>()
        val list = all.filter { (bk, _) -> bk.bid !in ex && (b.s("ct_type").isEmpty() || bk.ct == b.s("ct_type")) && bk.title.contains(b.s("search")) }
        val (pageItems, paging) = paged(list, b.i("page"))
        val selbox = mapOf("filter" to listOf("" to "전체", "novel" to "웹소설", "toon" to "웹툰", "epub" to "단행본").map { (k, t) -> mapOf("title" to t, "key" to k, "isSelected" to (k == b.s("ct_type"))) },
            "sort" to if (menu == "purchase") listOf("buydate" to "구매일순", "title" to "제목순").map { (k, t) -> mapOf("title" to t, "key" to k, "isSelected" to (k == b.s("sort", "buydate"))) } else emptyList())
        val result = linkedMapOf("selbox" to selbox, "paging" to paging, "data" to pageItems.map { (bk, extra) -> item(bk, u) + extra }, "recomment" to recomment(u))
        return if (list.isEmpty()) ok(result, "204", "작품이 없습니다.") else ok(result)
    }
    private fun recomment(u: User?) = linkedMapOf("type" to "recomment", "title" to "이런 작품은 어떠세요?", "onbording_status" to (u?.interests?.isNotEmpty() == true),
        "data" to books.values.filter { !it.adult }.sortedByDescending { views(it) }.take(4).map { item(it, u) })

    private fun buyResult(b: Book, cs: List<Chapter>, u: User, price: Int, voucher: Int, msg: String, status: Boolean = true) = linkedMapOf(
        "status" to status, "msg" to msg, "use_coupon" to price, "use_voucher" to voucher, "cids" to cs.map { it.cid },
        "buy_item" to cs.map { mapOf("cid" to it.cid, "price" to if (cs.size == 1) price else it.price, "title" to it.title, "msg" to msg) }, "title" to (cs.singleOrNull()?.title ?: b.title),
        "cid" to (cs.singleOrNull()?.cid ?: 0), "price" to price, "price_discount" to price, "discount" to 0, "coupon_total" to price, "coupon_sell" to price,
        "coupon_sell_min" to price, "coupon_discount" to 0, "coupon_user" to u.coupon, "my_coupon_cnt" to u.coupon, "hotdeal_coupon_cnt" to 0,
        "discountInfoData" to hotdeal(b, u), "is_event_chapter_free" to false, "event_chapter_free_end" to "", "event_chapter_free_end_time" to "")

    private fun chapterData(c: Chapter) = linkedMapOf("bid" to c.book.bid, "cid" to c.cid, "reg_date" to c.date, "update_date" to c.date, "title" to c.title,
        "no" to c.no, "extra" to false, "no_extra" to 0, "content_len" to c.text.length,
        "contents" to (if (c.book.epub) null else contents(c)), "epub_contents" to epubContents(c))
    private fun bookInfo(b: Book) = linkedMapOf("bid" to b.bid, "ct_type" to b.ct, "title" to b.title, "wr_id" to b.j.s("wr_id"), "n_name" to b.j.s("wr_nick"),
        "cover" to b.cover, "genre_kor" to b.j.s("genre_kor"), "is_adult" to b.adult, "is_rest" to false, "is_finish" to b.j.b("is_finished"), "chapter_cnt" to b.chapters.size)

    private fun commentRow(cm: Comment, u: User?): Map<String, Any?> {
        val j = cm.j; val w = users.find { it.no == j.i("mb_no") }; val ch = chapters[j.i("cid")]
        return linkedMapOf("comment_id" to cm.id, "mb_no" to j.i("mb_no"), "nickname" to (w?.nick ?: ""), "profile" to "$url/img/profile/${j.i("mb_no")}.png",
            "content" to j.s("content"), "book_title" to (books[j.i("bid")]?.title ?: ""), "chapter_title" to (ch?.title ?: ""), "chapter_no" to (ch?.no ?: 0),
            "likes" to j.i("likes") + cm.likedBy.size, "replies" to 0, "date_inster" to j.s("date"), "display_time" to j.s("date").take(10),
            "badge" to mapOf("writer_choice" to j.b("writer_choice"), "best" to j.b("best"), "my" to (u?.no == j.i("mb_no"))), "emblem_id" to 0,
            "emblem" to mapOf("image" to "", "title" to ""), "book_id" to j.i("bid"), "chapter_id" to j.i("cid"), "reject" to (u?.blocked?.contains(j.i("mb_no")) == true),
            "like_status" to (u?.no in cm.likedBy), "reply_status" to false, "delete_flag" to (u?.no == j.i("mb_no")))
    }

    private fun giftRow(g: Gift, u: User): Map<String, Any?> {
        val j = g.j; val b = books[j.i("bid")]
        val info = linkedMapOf("title" to j.s("title"), "gift_box_id" to g.id, "is_get" to (g.got != null), "date_get" to (g.got ?: ""),
            "d_day" to "D-${j.i("d_day")}", "link" to "", "voucher_type" to j.i("voucher_type"), "content" to j.s("content"),
            "date_expire" to LocalDate.now().plusDays(j.i("d_day").toLong()).toString(), "voucher_cnt" to j.i("voucher_cnt"), "voucher_ct_type" to j.s("voucher_ct_type", b?.ct ?: ""))
        val base = if (b != null) item(b, u) else linkedMapOf("ct_type" to "", "bid" to 0, "title" to j.s("title"), "cover" to "$url/img/gift/${g.id}.png", "image" to "",
            "epub" to false, "wr_nick" to "", "genre" to "", "genre_kor" to "", "badge_promotion" to "", "badge_new_up" to "", "badge_discount" to 0, "view_cnt" to 0,
            "is_finished" to false, "is_rest" to false, "is_bell" to false, "adult" to false, "adult_level" to "15", "free_status" to false, "free_chapter" to 0,
            "toon_genre" to "", "ranking" to 0, "md_content" to "", "is_checked" to false)
        return base + ("gift_info" to info)
    }

    private fun chapterPay(c: Call): Any {
        val ch = chapters[c.body.i("cid")] ?: return fail("400", "회차 정보가 없습니다.")
        val u = c.user; val b = ch.book
        if (u == null && ch.payable) return needLogin
        return ok(linkedMapOf("is_adult" to b.adult, "is_event_chapter_free" to false, "is_event_chapter_free_used" to false, "is_mypocket" to (u?.owns(ch) == true),
            "is_paid" to (u?.owns(ch) == true), "is_payable" to ch.payable, "is_rent" to (u?.renting(ch) == true), "is_writer_book" to false, "bid" to b.bid,
            "cid" to ch.cid, "book_title" to b.title, "chapter_title" to ch.title, "no_use_limit" to 0, "chapter_no" to ch.no, "ct_type" to b.ct,
            "voucher_ok" to ((u?.rentV ?: 0) + (u?.ownV ?: 0) > 0), "coupon_alarm" to false, "coupon_buy_ok" to true, "coupon_rent_ok" to (b.j.i("price_rent") > 0),
            "toon_price_rent" to ch.priceRent, "toon_price_buy" to ch.price, "my_coupon_cnt" to (u?.coupon ?: 0), "my_voucher" to vouchers(u)))
    }

    private fun viewer(c: Call): Any {
        val ch = chapters[c.body.i("cid")] ?: return fail("510", "회차 정보가 없습니다.")
        val u = c.user; val b = ch.book
        if (b.adult && u?.adultOk != true) return fail("510", "성인 인증이 필요한 작품입니다.")
        if (ch.payable && (u == null || !u.canRead(ch))) return fail("510", "구매 후 이용할 수 있습니다.")
        record(u, ch)
        val prev = b.chapters.getOrNull(ch.index - 1); val next = b.chapters.getOrNull(ch.index + 1)
        val comments = comments.count { it.j.i("bid") == b.bid && !it.deleted }
        val others = books.values.filter { it != b && !it.adult }.map { item(it, u) }
        return ok(linkedMapOf("cid" to ch.cid, "chapter_no" to ch.no, "chapter_extra_no" to 0, "chapter_title" to ch.title, "adult_chapter" to b.adult,
            "zone" to b.j.s("zone", b.ct), "direction" to b.j.s("direction", "normal"), "option_status" to true,
            "contents" to (if (b.epub) emptyList() else contents(ch)), "total_comment" to comments, "prev_chapter" to lite(prev), "next_chapter" to lite(next),
            "extra" to linkedMapOf("bid" to b.bid, "title" to b.title, "chapter_no" to ch.no, "chapter_extra_no" to 0, "writer_note" to "", "writer" to b.j.s("wr_nick"),
                "like_status" to (u?.bookmarks?.contains(b.bid) == true), "push_status" to (u?.bells?.contains(b.bid) == true), "total_comment" to comments,
                "prev_chapter" to lite(prev), "next_chapter" to lite(next), "related_work" to others.filter { it["genre"] == b.j.s("genre") },
                "other_work" to others.filter { it["wr_nick"] == b.j.s("wr_nick") }, "recommend_work" to others.take(3)),
            "epub_contents" to epubContents(ch)))
    }

    private fun buyBook(c: Call): Any {
        val u = c.user ?: return needLogin
        val ch = chapters[c.body.i("cid")] ?: return fail("400", "회차 정보가 없습니다.")
        val b = ch.book; val type = c.body.s("buy_type", "buy")
        if (!ch.payable || u.owns(ch) || (type.endsWith("rent") && u.renting(ch)))
            return fail("514", "이미 구매했거나 무료인 회차입니다.", buyResult(b, listOf(ch), u, 0, 0, "이미 구매했거나 무료인 회차입니다.", false))
        val price = if (type == "rent") ch.priceRent else ch.price
        when (type) {
            "v_rent" -> if (u.rentV > 0) u.rentV-- else return fail("400", "이용권이 없습니다.")
            "v_buy" -> if (u.ownV > 0) u.ownV-- else return fail("400", "소장권이 없습니다.")
            "buy", "rent" -> if (u.coupon < price) return fail("520", "쿠폰이 부족합니다.", buyResult(b, listOf(ch), u, price, 0, "쿠폰이 부족합니다.", false)) else u.coupon -= price
            else -> return fail("400", "잘못된 구매 유형입니다.")
        }
        if (type.endsWith("rent")) u.rented[ch.cid] = now().plusDays(data.i("rent_day").toLong()) else u.owned[ch.cid] = fmt(now())
        val msg = if (type.endsWith("rent")) "${ch.no}화를 대여했습니다." else "${ch.no}화를 구매했습니다."
        return ok(buyResult(b, listOf(ch), u, if (type.startsWith("v_")) 0 else price, if (type.startsWith("v_")) 1 else 0, msg))
    }

    private fun buyHotDeal(c: Call): Any {
        val u = c.user ?: return needLogin
        val b = book(c) ?: return fail("408", "해당 작품 경로가 없습니다.")
        val d = hotdeal(b, u) ?: return fail("400", "핫딜 작품이 아닙니다.")
        val left = b.chapters.filter { it.payable && !u.owns(it) }; val sell = d["coupon_sell"] as Int
        if (left.isEmpty() || u.coupon < sell) return ok(buyResult(b, left, u, sell, 0, "쿠폰이 부족합니다.", false) + ("hotdeal_coupon_cnt" to sell))
        u.coupon -= sell; left.forEach { u.owned[it.cid] = fmt(now()) }
        return ok(buyResult(b, left, u, sell, 0, "${left.size}개 회차를 구매했습니다.") + mapOf("coupon_discount" to d["coupon_discount"], "discount" to d["discount"], "hotdeal_coupon_cnt" to sell))
    }

    private fun buyCheck(c: Call): Any {
        val u = c.user; val b = book(c) ?: return fail("408", "해당 작품 경로가 없습니다.")
        val ch = chapters[c.body.i("cid")]
        val d = hotdeal(b, u) ?: hotdeal(b, u, 0)!!
        if (ch == null && u == null) return needLogin
        return ok(linkedMapOf("status" to d["status"], "buy_info" to ch?.let {
            linkedMapOf("is_buy" to (u?.canRead(it) ?: !it.payable), "is_free" to !it.payable, "msg" to if (it.payable) "${it.no}권을 구매합니다." else "무료입니다.",
                "price" to it.price, "no" to it.no, "title" to it.title, "user_coupon" to (u?.coupon ?: 0))
        }, "discount_info" to d))
    }

    private fun interestList(u: User, body: JsonObject?): Map<String, Any> {
        val all = data.getAsJsonArray("interests").map { it.asJsonObject }
        val sent = body?.getAsJsonArray("interest_id")?.map { it.asInt }
        val chosen = if (!sent.isNullOrEmpty()) sent else u.interests
        val ct = body?.s("ct_type", "novel") ?: "novel"; val genre = body?.s("genre", "romance") ?: "romance"
        return linkedMapOf("data" to all.filter { it.s("ct_type") == ct && it.s("genre") == genre }.map {
            linkedMapOf("uid" to it.i("uid"), "keyword_name" to it.s("keyword_name"), "cover" to "$url/img/interest/${it.i("uid")}.png", "is_selected" to (it.i("uid") in chosen)) },
            "choice_count" to listOf("romance", "romancefantasy", "bl", "fantasy").associateWith { g -> all.count { it.s("genre") == g && it.i("uid") in chosen } },
            "choice_idx" to chosen)
    }

    init {
        // ---- A/B: bootstrap, account ----
        api["common/first_connection"] = { val a = data.getAsJsonObject("app")
            ok(linkedMapOf("app_ver" to a.s("app_ver"), "app_ver_code" to a.i("app_ver_code"), "temp_api" to "", "temp_url" to "", "checkup" to linkedMapOf(
                "is_update" to (a.i("last_version_code") > a.i("app_ver_code")), "message" to a.s("message"), "last_version" to a.s("last_version"),
                "last_version_code" to a.i("last_version_code"), "app_store" to a.s("app_store")))) }
        api["auth/logout"] = { c -> val t = token(c.ex)
            if (c.user == null) linkedMapOf("code" to "403", "status" to false, "message" to "로그인이 필요합니다.", "result" to false)
            else { tokens.remove(t); linkedMapOf("code" to "200", "status" to true, "message" to "로그아웃 되었습니다.", "result" to true) } }
        api["auth/info"] = { c -> c.user?.let { ok(myInfo(it, c)) } ?: needLogin }
        api["auth/fcm"] = { c -> val apps = c.body.getAsJsonObject("apps") ?: JsonObject()
            fcm[apps.s("device_id")] = apps.deepCopy().apply { addProperty("mb_no", c.user?.no ?: 0) }; ok(mapOf("device_id" to apps.s("device_id"))) }
        api["auth/auth_login"] = { c -> val u = secrets[c.body.s("secret_token")]
            if (u == null) fail("205", "자동 로그인 정보가 없습니다.")
            else { if (c.body.s("token").isNotEmpty()) tokens[c.body.s("token")] = u
                val apps = c.body.getAsJsonObject("apps")?.getAsJsonObject("apps")
                if (apps != null) fcm[apps.s("device_id")] = apps.deepCopy().apply { addProperty("mb_no", u.no) }; ok() } }
        api["common/push_click"] = { c -> counters.merge("push:" + c.body.i("gid"), 1, Int::plus); ok() }
        api["common/banner_click"] = { c -> counters.merge("banner:" + c.body.s("type") + ":" + c.body.i("id"), 1, Int::plus); ok() }
        api["mypage/profile_upload"] = { c -> c.user?.let { u -> multipartFile(c)?.let { u.profile = it; u.profileVer++; ok(myInfo(u, c)) } ?: fail("400", "이미지가 없습니다.") } ?: needLogin }
        api["mypage/profile_default"] = { c -> c.user?.let { it.profile = null; it.profileVer++; ok(myInfo(it, c)) } ?: needLogin }

        // ---- C: home and catalogue ----
        api["main/home"] = { c -> ok(linkedMapOf("main_popup" to data.get("main_popup"), "sections" to sections("main_home", c.user))) }
        api["genre/novel_home"] = { c -> ok(mapOf("sections" to sections("novel_home", c.user))) }
        api["genre/toon_home"] = { c -> ok(mapOf("sections" to sections("toon_home", c.user))) }
        api["genre/genre_list"] = { c -> val b = c.body; val u = c.user
            val list = books.values.filter { bk ->
                (if (b.s("tab") == "epub") bk.epub else bk.ct == b.s("ct_type", "novel")) && (b.i("no_adult") == 0 || !bk.adult) &&
                when (b.s("tab")) { "29plus" -> bk.adult; "freedom" -> bk.free > 0; "comic" -> bk.j.s("toon_genre") == "만화"; "epub", "" -> true; else -> bk.j.s("genre") == b.s("tab") } &&
                (b.s("end") != "1" || bk.j.b("is_finished")) && (b.s("filter") != "free" || bk.free > 0)
            }.let { l -> when (b.s("sort", "ranking")) { "new" -> l.sortedByDescending { it.j.s("date") }; "title" -> l.sortedBy { it.title }; else -> l.sortedByDescending { views(it) } } }
            val (pageItems, paging) = paged(list, b.i("page"))
            val sel = { k: String, opts: List<Pair<String, String>> -> opts.map { (key, t) -> mapOf("title" to t, "key" to key, "isSelected" to (key == k)) } }
            ok(linkedMapOf("req" to b, "selbox" to mapOf("filter" to sel(b.s("filter"), listOf("" to "전체", "free" to "무료회차")),
                "sort" to sel(b.s("sort", "ranking"), listOf("ranking" to "인기순", "new" to "최신순", "title" to "제목순"))), "paging" to paging,
                "md_section" to linkedMapOf("title" to "MD 추천", "bg_image" to "$url/img/md/${b.s("tab")}.png", "txt_color" to "#FFFFFF", "random" to false, "items" to list.take(3).map { item(it, u) }),
                "free_section" to mapOf("title" to "무료 회차", "tabs" to listOf(mapOf("title" to "전체", "items" to list.filter { it.free > 0 }.map { item(it, u) }))),
                "data" to pageItems.map { item(it, u) }), if (list.isEmpty()) "204" else "200") }
        api["book/ranking_list"] = { c -> val b = c.body
            val since = System.currentTimeMillis() - when (b.s("sort")) { "week" -> 7L; "month" -> 30L; else -> 1L } * 86_400_000L
            val list = books.values.filter { (if (b.s("ct_type") == "toon") it.ct == "toon" else it.ct != "toon") && (b.s("filter").isEmpty() || it.j.s("genre") == b.s("filter")) &&
                (b.s("end") != "1" || it.j.b("is_finished")) && (b.i("no_adult") == 0 || !it.adult) }
                .sortedByDescending { bk -> bk.j.i("view_cnt") + bk.views.count { it >= since } }
            val (pageItems, paging) = paged(list, b.i("page"))
            if (list.isEmpty()) fail("204", "작품이 없습니다.") else
            ok(linkedMapOf("req" to b, "paging" to paging, "data" to pageItems.map { bk -> item(bk, c.user) + ("ranking" to list.indexOf(bk) + 1) })) }

        // ---- D: contents home ----
        api["book/view"] = { c -> val u = c.user
            val b = book(c)
            when {
                b == null -> fail("408", "해당 작품 경로가 없습니다.")
                b.adult && u == null -> needLogin
                b.adult && !(u!!.cert && u.adultOk) -> fail("407", "성인 인증이 필요합니다.")
                else -> {
                    val lastCid = u?.read?.get(b.bid)?.first; val last = b.chapters.find { it.cid == lastCid } ?: b.chapters.first()
                    val next = b.chapters.getOrNull(last.index + 1)
                    val read = { ch: Chapter? -> ch?.let { linkedMapOf("cid" to it.cid, "title" to it.title, "no" to it.no, "extra" to false, "no_extra" to 0, "is_payable" to it.payable) } }
                    val mid = b.j.getAsJsonObject("midnight"); val got = u?.midnight?.get(b.bid)
                    val gift = u?.let { uu -> gifts.find { it.j.i("mb_no") == uu.no && it.j.i("bid") == b.bid } }
                    val hd = hotdeal(b, u)
                    ok(linkedMapOf("ct_type" to b.ct, "bid" to b.bid, "title" to b.title, "category" to b.j.s("genre_kor"), "cover" to b.cover, "cover_big" to "$url/img/cover_big/${b.bid}.png",
                        "epub" to b.epub, "wr_id" to b.j.s("wr_id"), "wr_nick" to b.j.s("wr_nick"), "genre_kor" to b.j.s("genre_kor"), "subject" to b.j.getAsJsonArray("subject_array").joinToString(",") { it.asString },
                        "subject_array" to b.j.getAsJsonArray("subject_array"), "date_upate" to b.chapters.last().date, "badge_promotion" to b.j.s("badge_promotion"),
                        "badge_new_up" to b.j.s("badge_new_up"), "badge_discount" to (hd?.get("discount") ?: 0), "view_cnt" to views(b),
                        "bookmark" to b.j.i("bookmark") + users.count { b.bid in it.bookmarks }, "is_finished" to b.j.b("is_finished"), "is_rest" to false, "is_contest" to false,
                        "is_blind" to false, "is_bookmark" to (u?.bookmarks?.contains(b.bid) == true), "is_bell" to (u?.bells?.contains(b.bid) == true),
                        "is_first_view" to (!b.epub && !b.chapters.first().payable), "free_status" to (b.free > 0), "free_chapter" to b.free, "adult" to b.adult, "will_be_stop" to false,
                        "stop_info" to mapOf("will_be_stop_title" to "", "will_be_stop_txt" to "", "will_be_stop_date" to ""), "step" to "1",
                        "weekset" to mapOf("week" to emptyList<Int>(), "week_txt" to emptyList<String>()), "adult_level_text" to if (b.adult) "19세 이용가" else "15세 이용가",
                        "chapter" to b.chapters.size,
                        "promotion" to linkedMapOf(
                            "midnight" to mid?.let { linkedMapOf("status" to true, "pid" to it.i("pid"), "p_type" to 1, "date_start" to b.j.s("date"), "date_end" to LocalDate.now().plusDays(30).toString(),
                                "first_gift_cnt" to it.i("first_gift_cnt"), "no_use" to 0, "first_gift_get_yn" to (got != null), "get_yn" to (got != null && got.plusDays(1).isAfter(now())),
                                "get_left_time" to (got?.plusDays(1)?.let { t -> fmt(t) } ?: ""), "get_left_time_txt" to (got?.plusDays(1)?.let { t -> "${fmt(t)}까지 사용 가능" } ?: "")) },
                            "gift" to gift?.let { linkedMapOf("status" to true, "gift_box_id" to it.id, "get_yn" to (it.got != null), "date_get" to (it.got ?: ""), "date_insert" to b.j.s("date"),
                                "title" to it.j.s("title"), "d_day" to it.j.i("d_day")) },
                            "hotdeal" to hd?.takeIf { it["status"] == true }?.let { linkedMapOf("status" to true, "date_end" to it["event_end_time"], "discount_info" to it) }),
                        "badge" to listOf(mapOf("color" to "#FF5A5A", "title" to b.j.s("genre_kor"), "dark_color" to "#FF7A7A")),
                        "voucher_info" to vouchers(u), "last_view" to linkedMapOf("last" to read(last), "next" to read(next), "is_first_read" to (lastCid == null)),
                        "toon_genre" to b.j.s("toon_genre"), "zone" to b.j.s("zone", b.ct)))
                }
            } }
        api["book/book_intro"] = { c -> val u = c.user
            book(c)?.let { b ->
                val others = books.values.filter { it != b && !it.adult }
                val rank = books.values.filter { it.ct == b.ct }.sortedByDescending { views(it) }.indexOf(b) + 1
                ok(linkedMapOf("related_info" to others.filter { it.j.s("genre") == b.j.s("genre") }.map { item(it, u) }.ifEmpty { null },
                    "ranking_info" to mapOf("ct_type" to b.ct, "point" to views(b), "rank_num" to rank, "more_link" to if (b.ct == "toon") "nbp://toon/ranking" else "nbp://novel/ranking"),
                    "keyword" to b.j.getAsJsonArray("keywords")?.mapIndexed { i, k -> mapOf("uid" to i + 1, "title" to k.asString) },
                    "introduce" to b.j.s("introduce"), "other_work" to others.filter { it.j.s("wr_nick") == b.j.s("wr_nick") }.map { item(it, u) }.ifEmpty { null },
                    "recommend_info" to others.filter { it.j.s("genre") != b.j.s("genre") }.map { item(it, u) }.ifEmpty { null }))
            } ?: fail("204", "작품 정보가 없습니다.") }
        api["common/notice"] = { c -> val list = data.getAsJsonArray("notices").map { it.asJsonObject }.filter { it.i("bid") == c.body.i("bid") }
            val (pageItems, paging) = paged(list, c.body.i("page"))
            if (list.isEmpty()) fail("204", "소식이 없습니다.") else ok(mapOf("paging" to paging, "data" to pageItems)) }
        api["book/chapter_list"] = { c -> val u = c.user
            book(c)?.let { b ->
                val list = if (c.body.s("order") == "desc") b.chapters.reversed() else b.chapters
                val viewIdx = list.indexOfFirst { it.cid == c.body.i("view_cid") }
                val (pageItems, paging) = paged(list, if (viewIdx >= 0) viewIdx / 20 + 1 else c.body.i("page"))
                ok(linkedMapOf("paging" to paging, "data" to pageItems.map { row(it, u) }, "read_info" to linkedMapOf("first_cid" to b.chapters.first().cid,
                    "my_last_cid" to (u?.read?.get(b.bid)?.first ?: 0), "my_last_no" to (chapters[u?.read?.get(b.bid)?.first ?: 0]?.no ?: 0),
                    "my_read_cnt" to b.chapters.count { u?.viewed?.contains(it.cid) == true }, "event_chapter_free_cnt" to 0, "event_chapter_free_end" to "")))
            } ?: fail("204", "회차가 없습니다.") }
        api["book/first_view"] = { c -> val b = book(c); val ch = b?.chapters?.first()
            if (b == null || ch == null || ch.payable || (b.adult && c.user?.adultOk != true)) fail("204", "첫 화 보기를 할 수 없습니다.") else { record(c.user, ch)
                ok(linkedMapOf("is_first_view" to true, "cid" to ch.cid, "chapter_no" to ch.no, "chapter_extra_no" to 0, "chapter_title" to ch.title, "adult_chapter" to b.adult,
                    "direction" to b.j.s("direction", "normal"), "contents" to contents(ch), "zone" to b.j.s("zone", b.ct))) } }
        api["promotion/get_midnight"] = { c -> val u = c.user; val b = book(c); val mid = b?.j?.getAsJsonObject("midnight")
            when {
                u == null -> needLogin
                mid == null || mid.i("pid") != c.body.i("pid") -> fail("400", "진행 중인 이벤트가 아닙니다.")
                u.midnight[b.bid]?.plusDays(1)?.isAfter(now()) == true -> fail("400", "오늘은 이미 받았습니다.")
                else -> { val first = !u.midnight.containsKey(b.bid); u.rentV += 1 + if (first) mid.i("first_gift_cnt") else 0; u.midnight[b.bid] = now()
                    val end = now().plusDays(1)
                    ok(linkedMapOf("message" to "이용권을 받았습니다.", "get_yn" to true, "get_left_time" to end.toLocalDate().toString(), "get_left_time_txt" to "${fmt(end)}까지 사용 가능")) }
            } }

        // ---- E: comments ----
        api["comment/comment_list"] = { c -> val u = c.user
            val list = comments.filter { it.j.i("bid") == c.body.i("bid") && !it.deleted }
                .let { l -> if (c.body.s("filter") == "like") l.sortedByDescending { it.j.i("likes") + it.likedBy.size } else l.sortedByDescending { it.j.s("date") } }
            val (pageItems, paging) = paged(list, c.body.i("page"), c.body.i("per_page").takeIf { it > 0 } ?: 20)
            if (list.isEmpty()) fail("204", "댓글이 없습니다.") else ok(mapOf("paging" to paging, "data" to pageItems.map { commentRow(it, u) })) }
        api["comment/comment_like"] = { c -> val u = c.user; val cm = comments.find { it.id == c.body.i("comment_id") && !it.deleted }
            when { u == null -> needLogin; cm == null -> fail("400", "댓글이 없습니다."); else -> {
                if (!cm.likedBy.remove(u.no)) cm.likedBy.add(u.no)
                ok(mapOf("likes" to cm.j.i("likes") + cm.likedBy.size, "like_status" to (u.no in cm.likedBy))) } } }
        api["comment/comment_delete"] = { c -> val u = c.user; val cm = comments.find { it.id == c.body.i("comment_id") && !it.deleted }
            when { u == null -> needLogin; cm == null -> fail("400", "댓글이 없습니다."); cm.j.i("mb_no") != u.no -> fail("400", "본인 댓글만 삭제할 수 있습니다.")
                else -> { cm.deleted = true; ok(mapOf("is_delete" to true)) } } }
        api["common/writer_reject"] = { c -> val u = c.user; val cm = comments.find { it.id == c.body.i("reject_id") }
            when { u == null -> needLogin; cm == null -> fail("400", "댓글이 없습니다."); else -> { val w = cm.j.i("mb_no")
                if (!u.blocked.remove(w)) u.blocked.add(w); ok(mapOf("reject" to (w in u.blocked))) } } }

        // ---- F: purchase, download, payment ----
        api["buy/chapter_pay"] = ::chapterPay
        api["buy/chapter_pay_toon"] = ::chapterPay
        api["buy/buy_check"] = ::buyCheck
        api["buy/buy_book"] = { c -> if (c.body.s("ct_type") == "hotdeal") buyHotDeal(c) else buyBook(c) }
        api["buy/save_book"] = { c -> val u = c.user; val b = book(c)
            val ids = c.body.getAsJsonArray("cids")?.map { it.asInt } ?: listOf(c.body.i("cid"))
            val list = ids.mapNotNull { chapters[it] }.filter { it.book == b && u != null && u.canRead(it) }
            when { u == null -> needLogin; b == null -> fail("204", "작품 정보가 없습니다."); u.devices.none { it.deviceId == c.body.s("device") } -> fail("433", "등록되지 않은 기기입니다.")
                list.isEmpty() -> fail("204", "다운로드할 수 있는 회차가 없습니다.")
                else -> ok(mapOf("bookinfo" to bookInfo(b), "data" to list.map { chapterData(it) })) } }
        api["pay/google_complete"] = { c -> val u = c.user
            val r = runCatching { JsonParser.parseString(c.body.s("receipt")).asJsonObject }.getOrNull()
            val product = data.getAsJsonArray("products").map { it.asJsonObject }.find { it.s("product_iap_code") == r?.s("productId") }
            when { u == null -> needLogin; r == null || r.s("purchaseToken").isEmpty() || product == null -> fail("400", "영수증을 확인할 수 없습니다.")
                !receipts.add(r.s("purchaseToken")) -> fail("612", "이미 처리된 결제입니다.")
                else -> { u.coupon += product.i("coupons") * maxOf(r.i("quantity"), 1)
                    val receipt = linkedMapOf("orderId" to r.s("orderId"), "packageName" to r.s("packageName"), "productId" to r.s("productId"), "purchaseTime" to r.s("purchaseTime"),
                        "purchaseState" to r.i("purchaseState"), "purchaseToken" to r.s("purchaseToken"), "quantity" to maxOf(r.i("quantity"), 1), "acknowledged" to r.b("acknowledged"))
                    ok(receipt + ("receipt_res" to receipt)) } } }

        // ---- G: viewer ----
        api["viewer/novel"] = ::viewer
        api["viewer/toon"] = ::viewer
        api["viewer/epub"] = ::viewer
        api["viewer/get_chapter_list"] = { c -> val u = c.user; val last = u?.read?.get(c.body.i("bid"))?.first
            book(c)?.let { b -> ok(b.chapters.map { mapOf("cid" to it.cid, "chapter_no" to it.no, "chapter_extra_no" to 0, "title" to it.title, "is_selected" to (it.cid == last)) }) }
                ?: fail("204", "회차가 없습니다.") }

        // ---- H: library ----
        api["box/sbox_recent"] = { c -> storage(c, "recent", c.user?.read?.entries?.reversed()?.mapNotNull { (bid, v) -> books[bid]?.let { b ->
            val ch = chapters[v.first]!!
            b to mapOf("recent_info" to linkedMapOf("last_chapter_read" to ch.no, "last_chapter_cid" to ch.cid, "last_chapter_read_date" to v.second,
                "last_chapter_read_update_date" to b.chapters.last().date, "new_story_cnt" to b.chapters.count { it.no > ch.no })) } } ?: emptyList()) }
        api["box/sbox_bookmark"] = { c -> storage(c, "bookmark", c.user?.bookmarks?.reversed()?.mapNotNull { books[it]?.let { b -> b to emptyMap<String, Any?>() } } ?: emptyList()) }
        api["box/sbox_purchase"] = { c -> val u = c.user
            val bought = books.values.mapNotNull { b ->
                val dates = b.chapters.mapNotNull { ch -> u?.owned?.get(ch.cid) ?: u?.rented?.get(ch.cid)?.minusDays(data.i("rent_day").toLong())?.let { fmt(it) } }
                val rentOnly = b.chapters.none { u?.owns(it) == true }
                if (dates.isEmpty() || (c.body.s("rent_only") == "1" && !rentOnly)) null else b to mapOf<String, Any?>("buy_date" to dates.maxOrNull())
            }.let { l -> if (c.body.s("sort") == "title") l.sortedBy { it.first.title } else l.sortedByDescending { it.second["buy_date"] as String } }
            storage(c, "purchase", bought) }
        api["box/sbox_download"] = { c -> ok(mapOf("recomment" to recomment(c.user))) }
        api["box/set_exclude"] = { c -> c.user?.let { u ->
            u.excluded.getOrPut(c.body.s("menu")) { HashSet() }.addAll(c.body.getAsJsonArray("bids")?.mapNotNull { it.asString.toIntOrNull() } ?: emptyList()); ok() } ?: needLogin }

        // ---- I: bookmarks and bells ----
        api["my/bookmark_set"] = { c -> val u = c.user; val b = book(c)
            when { u == null -> needLogin; b == null -> fail("408", "해당 작품 경로가 없습니다."); else -> {
                if (!u.bookmarks.remove(b.bid)) u.bookmarks.add(b.bid) else u.bells.remove(b.bid)
                ok(mapOf("bookmark" to mapOf("bid" to b.bid, "is_my_bookmark" to (b.bid in u.bookmarks), "bookmark_count" to b.j.i("bookmark") + users.count { b.bid in it.bookmarks }))) } } }
        api["my/bookmark_bell"] = { c -> val u = c.user; val b = book(c)
            when { u == null -> needLogin; b == null -> fail("408", "해당 작품 경로가 없습니다."); else -> {
                if (c.body.b("bell")) u.bells.add(b.bid) else u.bells.remove(b.bid); ok(mapOf("bid" to b.bid, "is_bell" to (b.bid in u.bells))) } } }

        // ---- J: gift box ----
        api["my/gift_box_list"] = { c -> c.user?.let { u ->
            val mine = gifts.filter { it.j.i("mb_no") == u.no }
            val list = mine.filter { g -> (c.body.i("no_adult") == 0 || books[g.j.i("bid")]?.adult != true) }.filter { g -> c.body.s("ct_type").isEmpty() || (books[g.j.i("bid")]?.ct ?: g.j.s("voucher_ct_type")).let { it == c.body.s("ct_type") || (c.body.s("ct_type") == "novel" && it == "epub") } }
            val (pageItems, paging) = paged(list, c.body.i("page"))
            ok(linkedMapOf("total_gift_cnt" to mine.count { it.got == null }, "paging" to paging, "data" to pageItems.map { giftRow(it, u) })) } ?: needLogin }
        api["my/gift_box_get"] = { c -> val u = c.user; val g = gifts.find { it.id == c.body.i("gift_box_id") && it.j.i("mb_no") == u?.no }
            when { u == null -> needLogin; g == null -> fail("400", "선물이 없습니다."); else -> {
                val j = g.j; val first = g.got == null
                if (first) { g.got = fmt(now()); if (j.i("voucher_type") == 1) u.rentV += j.i("voucher_cnt") else u.ownV += j.i("voucher_cnt") }
                ok(linkedMapOf("success" to first, "msg" to if (first) "선물을 받았습니다." else "이미 받은 선물입니다.", "title" to j.s("title"),
                    "content" to if (first) j.s("content") else "이미 받은 선물입니다.", "date_expire" to LocalDate.now().plusDays(j.i("d_day").toLong()).toString(),
                    "item_count" to j.i("voucher_cnt"), "voucher_type" to j.i("voucher_type"))) } } }

        // ---- K: mypocket and devices ----
        api["mypocket/book"] = { c -> c.user?.let { u -> ok(mapOf("data" to books.values.filter { b -> b.chapters.any { u.owns(it) } }.map { bookInfo(it) })) } ?: needLogin }
        api["mypocket/chapter"] = { c -> val u = c.user; val b = book(c)
            val cids = b?.chapters?.filter { u?.owns(it) == true }?.map { it.cid } ?: emptyList()
            when { u == null -> needLogin; b == null || cids.isEmpty() -> fail("204", "소장한 회차가 없습니다.")
                else -> ok(mapOf("bookInfo" to bookInfo(b), "cids" to cids, "data" to emptyList<Any>())) } }
        api["mypocket/device_list"] = { c -> c.user?.let { it.device = c.body.s("device"); ok(devices(it)) } ?: needLogin }
        api["mypocket/device_set"] = { c -> val u = c.user; val d = c.body.s("device")
            u?.device = d
            when { u == null -> needLogin; u.devices.any { it.deviceId == d } -> ok(devices(u))
                u.devices.size >= data.i("device_limit") -> if (u.deleteCnt > 0) fail("207", "등록된 기기를 삭제한 후 등록해 주세요.") else fail("206", "등록 가능한 기기 수를 초과했습니다.")
                else -> { u.devices.add(Device(nextDeviceId++, d, c.body.s("model_name"), c.body.s("os_type", "android"), c.body.s("app_version"), fmt(now()))); ok(devices(u)) } } }
        api["mypocket/device_del"] = { c -> val u = c.user; val d = c.body.s("device")
            when { u == null -> needLogin; u.deleteCnt <= 0 -> fail("206", "더 이상 기기를 삭제할 수 없습니다."); u.devices.none { it.deviceId == d } -> fail("207", "등록되지 않은 기기입니다.")
                else -> { u.devices.removeIf { it.deviceId == d }; u.deleteCnt--; ok(devices(u)) } } }
        api["mypocket/device_status"] = { c -> val d = c.body.s("device")
            c.user?.let { u -> u.device = d; ok(mapOf("regist" to u.devices.any { it.deviceId == d }, "device_id" to d)) } ?: needLogin }

        // ---- L: interests and push settings ----
        api["common/interest_list"] = { c -> c.user?.let { ok(interestList(it, c.body)) } ?: needLogin }
        api["common/interest_set"] = { c -> val u = c.user; val ids = c.body.getAsJsonArray("interest_id")?.map { it.asInt } ?: emptyList()
            when { u == null -> needLogin; ids.size > 10 -> fail("400", "최대 10개까지 선택할 수 있습니다.")
                else -> { u.interests.clear(); u.interests.addAll(ids); ok(interestList(u, null)) } } }
        api["common/interest_delete"] = { c -> c.user?.let { it.interests.clear(); ok() } ?: needLogin }
        api["common/interest_status"] = { c -> c.user?.let { ok(mapOf("onbording_status" to it.interests.isNotEmpty())) } ?: needLogin }
        api["common/alarm_agree"] = { c -> c.user?.let { ok(it.alarms + ("event_agree_date" to it.eventAgreeDate)) } ?: needLogin }
        api["common/alarm_agree_set"] = { c -> val u = c.user; val t = c.body.s("type")
            when { u == null -> needLogin; t !in u.alarms -> fail("400", "알 수 없는 알림 유형입니다."); else -> {
                u.alarms[t] = c.body.b("is_agree"); if (t == "event") u.eventAgreeDate = fmt(LocalDateTime.now())
                ok(mapOf("type" to t, "is_agree" to u.alarms[t], "event_agree_date" to u.eventAgreeDate)) } } }

        // ---- web pages and images ----
        routes["/img/"] = { ex -> send(ex, 200, "image/png", png(ex.requestURI.path)) }
        routes["/profile/"] = { ex -> val u = users.find { it.no.toString() == ex.requestURI.path.substringAfterLast('/').substringBefore('.') }
            u?.profile?.let { send(ex, 200, "image/jpeg", it) } ?: send(ex, 404, "text/plain", "없음".toByteArray()) }
        routes["/login"] = ::login
        routes["/order_android/android"] = { ex -> page(ex, "쿠폰 충전", data.getAsJsonArray("products").joinToString("") { p -> val o = p.asJsonObject
            "<p><button onclick='send({type:\"pay\",value:{product_code:\"${o.s("product_code")}\",product_iap_code:\"${o.s("product_iap_code")}\"}})'>쿠폰 ${o.i("coupons")}개 (${o.s("price")})</button></p>" }) }
        // Offerwall (ad service stand-in, see OfferwallRoutes)
        routes["/vellezo/"] = OfferwallRoutes()::handle
    }

    // ---- plumbing ----
    private fun token(ex: HttpExchange) = ex.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer")?.trim() ?: ""

    private fun login(ex: HttpExchange) {
        if (ex.requestMethod != "POST") return page(ex, "로그인", """<form onsubmit="login();return false"><p><input id="id" placeholder="아이디"></p>
            <p><input id="pw" type="password" placeholder="비밀번호"></p><p><button>로그인</button></p></form>
            <script>function login(){fetch('/login',{method:'POST',headers:{'Content-Type':'application/x-www-form-urlencoded'},
            body:'mb_id='+encodeURIComponent(id.value)+'&password='+encodeURIComponent(pw.value)}).then(r=>r.json()).then(m=>{if(m.type=='login')send(m);else alert(m.message)})}</script>""")
        val raw = ex.requestBody.readBytes().toString(Charsets.UTF_8)
        val f = if (raw.trimStart().startsWith("{")) JsonParser.parseString(raw).asJsonObject.entrySet().associate { it.key to it.value.asString }
            else raw.split('&').filter { '=' in it }.associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        val u = users.find { it.id == f["mb_id"] && it.j.s("password") == f["password"] }
        if (u == null) return send(ex, 401, "application/json", gson.toJson(mapOf("type" to "error", "message" to "아이디 또는 비밀번호가 일치하지 않습니다.")).toByteArray())
        val token = UUID.randomUUID().toString(); tokens[token] = u
        val secret = UUID.randomUUID().toString(); secrets[secret] = u
        send(ex, 200, "application/json", gson.toJson(mapOf("type" to "login", "value" to linkedMapOf("token" to token, "secret_token" to secret,
            "login_type" to u.j.s("login_type"), "login_id" to u.id, "is_cert" to u.cert, "is_adult" to u.adultOk, "login_date" to fmt(now()))))
            .toByteArray())
    }

    private fun page(ex: HttpExchange, title: String, body: String = "") = send(ex, 200, "text/html; charset=utf-8", ("<!doctype html><html><head><meta charset='utf-8'>" +
        "<meta name='viewport' content='width=device-width'><title>$title</title><script>function send(m){if(window.DALVATIX)window.DALVATIX.set(JSON.stringify(m))}" +
        "send({type:'path',value:{path:location.pathname}})</script></head><body><h1>$title</h1>$body" +
        "<p><button onclick=\"send({type:'close',value:{}})\">닫기</button></p></body></html>").toByteArray())

    private fun png(path: String): ByteArray {
        val img = BufferedImage(if (path.contains("banner")) 320 else 180, 240, BufferedImage.TYPE_INT_RGB)
        val g = img.createGraphics(); g.color = Color(Color.HSBtoRGB((path.hashCode() and 0xFFFF) / 65535f, 0.45f, 0.85f)); g.fillRect(0, 0, img.width, img.height); g.dispose()
        return ByteArrayOutputStream().also { ImageIO.write(img, "png", it) }.toByteArray()
    }

    private fun multipartFile(c: Call): ByteArray? {
        val boundary = c.ex.requestHeaders.getFirst("Content-Type")?.substringAfter("boundary=", "")?.trim('"')?.takeIf { it.isNotEmpty() } ?: return null
        val s = String(c.raw, Charsets.ISO_8859_1); val at = s.indexOf("name=\"picture\"").takeIf { it >= 0 } ?: return null
        val start = s.indexOf("\r\n\r\n", at) + 4; val end = s.indexOf("\r\n--$boundary", start)
        return if (start < 4 || end < start) null else c.raw.copyOfRange(start, end)
    }

    private fun send(ex: HttpExchange, code: Int, type: String, bytes: ByteArray) {
        ex.responseHeaders.add("Content-Type", type); ex.sendResponseHeaders(code, bytes.size.toLong().takeIf { it > 0 } ?: -1)
        ex.responseBody.use { it.write(bytes) }
    }

    private fun handle(ex: HttpExchange) { try {
        val path = ex.requestURI.path
        val route = routes.entries.firstOrNull { path.startsWith(it.key) }
        when {
            path.startsWith("/api/") -> {
                val raw = ex.requestBody.readBytes()
                val handler = api[path.removePrefix("/api/")]
                if (handler == null) send(ex, 404, "application/json", gson.toJson(fail("404", "없는 경로입니다: $path")).toByteArray())
                else {
                    val body = if (ex.requestHeaders.getFirst("Content-Type")?.contains("json") == true && raw.isNotEmpty())
                        runCatching { JsonParser.parseString(String(raw, Charsets.UTF_8)).asJsonObject }.getOrElse { JsonObject() } else JsonObject()
                    val result = synchronized(this) { handler(Call(ex, body, raw, tokens[token(ex)])) }
                    send(ex, 200, "application/json; charset=utf-8", gson.toJson(result).toByteArray())
                }
            }
            route != null -> route.value(ex)
            ex.requestMethod == "GET" -> page(ex, path.trim('/').ifEmpty { "달바틱스" }, "<p>${ex.requestURI}</p>")
            else -> send(ex, 405, "text/plain", "지원하지 않는 요청입니다.".toByteArray())
        }
    } catch (e: Exception) {
        e.printStackTrace()
        runCatching { send(ex, 500, "text/plain", (e.message ?: "error").toByteArray()) }
    } finally { ex.close() } }

    fun stop() { http.stop(0); https.stop(0) }

    companion object {
        /**
         * The server's key and self-signed certificate for 127.0.0.1, made once per JVM by the JDK's keytool. A client
         * trusts the server through this context (HttpsURLConnection.setDefaultSSLSocketFactory(sslContext.socketFactory)).
         */
        val sslContext: SSLContext by lazy {
            val file = File(System.getProperty("java.io.tmpdir"), "dalvatix-server-${ProcessHandle.current().pid()}.p12")
            val password = "replacement".toCharArray()
            if (!file.exists()) {
                ProcessBuilder(File(System.getProperty("java.home"), "bin/keytool").path, "-genkeypair", "-alias", "server",
                    "-keyalg", "EC", "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1", "-validity", "3650",
                    "-storetype", "PKCS12", "-keystore", file.path, "-storepass", String(password)).inheritIO().start().waitFor()
                file.deleteOnExit()
            }
            val keys = KeyStore.getInstance("PKCS12").apply { file.inputStream().use { load(it, password) } }
            SSLContext.getInstance("TLS").apply {
                init(KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(keys, password) }.keyManagers,
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(keys) }.trustManagers, null)
            }
        }

        /**
         * Starts the server on 127.0.0.1 (port 0 = a free port; https on a free port, or port + 1), seeded from
         * stubs/server/data.json (or -Ddalvatix.server.data).
         */
        fun start(port: Int): ReplacementServer {
            val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
            val https = HttpsServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), if (port == 0) 0 else port + 1), 0)
            https.httpsConfigurator = HttpsConfigurator(sslContext)
            val server = ReplacementServer(http, https, File(System.getProperty("dalvatix.server.data", "stubs/server/data.json")))
            for (s in listOf(http, https)) { s.createContext("/") { server.handle(it) }; s.start() }
            return server
        }

        @JvmStatic
        fun main(args: Array<String>) {
            val server = start(args.firstOrNull()?.toInt() ?: 8480)
            println("Replacement server on ${server.url} and ${server.secureUrl} (API ${server.url}/api/, sign in: reader / reader1234)")
        }
    }
}

private fun JsonObject.s(k: String, d: String = "") = get(k)?.takeIf { !it.isJsonNull }?.let { if (it.isJsonPrimitive) it.asString else it.toString() }?.ifEmpty { d } ?: d
private fun JsonObject.i(k: String) = get(k)?.takeIf { it.isJsonPrimitive }?.let { runCatching { it.asInt }.getOrNull() } ?: 0
private fun JsonObject.b(k: String) = get(k)?.takeIf { it.isJsonPrimitive }?.asBoolean ?: false
