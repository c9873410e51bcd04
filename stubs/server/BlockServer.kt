// Stand-in for the Block app's server (the API of src/main/.../Networks/Services.kt), which can't be had.
// A plain JDK HttpServer on 127.0.0.1:8642 (the app's base_url setting). Its state lives in memory and is
// seeded at every start from seed.json beside this file. Every API call is a GET /<NAME>?sop=..&.. (the calls that
// carry passwords a POST, the passwords in its form body) answered
// with {"result": {"status": "1"|"0", "msg": .., "data": [..]}}; a wrong or missing sop or an unknown name
// answers an HTTP error with {"code", "message"}. Also served: POST /Handler.ashx (multipart field "userfile"),
// /files/<name> (uploads and the seed's placeholder PNGs), /item.aspx?id= (share page) and the payment pages
// /knet/pay.aspx?id= (unpaid until a test calls markPaid) and /knet/success.aspx?id=.
// Tests start it in-process (BlockServer().start() / stop()); main() starts it standalone.
package blockkw.server

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.File
import java.math.BigDecimal
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.net.URLEncoder
import java.nio.ByteBuffer
import java.time.LocalDate
import java.util.zip.CRC32
import java.util.zip.DeflaterOutputStream

class BlockServer(val port: Int = PORT) {

    companion object {
        const val PORT = 8642
        const val SOP = "blockkw-android"

        /** Starts the stand-in and keeps it running; an optional first argument is the port. */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = BlockServer(args.firstOrNull()?.toInt() ?: PORT)
            server.verbose = true
            server.start()
            Runtime.getRuntime().addShutdownHook(Thread { server.stop() })
            println("Block server stand-in listening on ${server.base}")
        }

        private fun seedFile(): File {
            val local = File("stubs/server/seed.json")
            if (local.isFile) return local
            // else look upwards from the compiled class (target/test-classes → project root)
            val classes = runCatching { File(BlockServer::class.java.protectionDomain.codeSource.location.toURI()) }.getOrNull()
            return generateSequence(classes?.absoluteFile) { it.parentFile }
                .map { File(it, "stubs/server/seed.json") }.firstOrNull { it.isFile }
                ?: error("stubs/server/seed.json not found")
        }
    }

    val base = "http://127.0.0.1:$port/"
    private var verbose = false
    private var http: HttpServer? = null
    private val lock = Any()
    private val gson = GsonBuilder().disableHtmlEscaping().create()

    private class Place(val id: Int, val name: String, val parent: Int)
    private class Category(val id: Int, val name: String, val img: String)
    private class Pack(val id: String, val name: String, val price: String, val currency: String, val notify: String, val banner: String)
    private class Note(val id: Int, val title: String, val text: String, val date: String, var read: Boolean)
    private class Photo(val id: Int, val file: String)
    private class User(val id: Int, var name: String, val email: String, var password: String, var mobile: String,
                       var country: String, var area: String, var block: String, var notify: String) {
        var coupon: String? = null
        var udid = ""
        val favs = mutableSetOf<Int>()
        val notes = mutableListOf<Note>()
    }
    private class Ad(val id: Int, val owner: Int) {
        var posted = false; var paid = false
        var cat = ""; var country = ""; var area = ""; var block = ""; var oldNew = "new"
        var name = ""; var desc = ""; var price = ""; var pack = ""; var amount = ""
        var emailFlag = "0"; var whatsappFlag = "0"; var phoneFlag = "0"; var social = ""
        var banner: String? = null; var date = ""; var views = 0
        val photos = mutableListOf<Photo>()
    }

    // state, filled by load() at each start
    private var country = Place(0, "", 0)
    private val govs = mutableListOf<Place>()
    private val areas = mutableListOf<Place>()
    private val blocks = mutableListOf<Place>()
    private val cats = mutableListOf<Category>()
    private val packs = mutableListOf<Pack>()
    private val coupons = mutableMapOf<String, Int>()
    private val cms = mutableListOf<JsonObject>()
    private val users = mutableListOf<User>()
    private val ads = mutableListOf<Ad>()
    private val files = mutableMapOf<String, ByteArray>()
    private val tokens = linkedSetOf<String>()

    fun start() {
        synchronized(lock) { load() }
        http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
            createContext("/") { handle(it) }
            start()
        }
    }

    fun stop() {
        http?.stop(0)
        http = null
    }

    /** The billing service's part: marks the payment of an ad paid (only tests call this). */
    fun markPaid(itemId: String): Boolean = synchronized(lock) {
        val ad = ads.find { it.posted && it.id.toString() == itemId } ?: return false
        if (!ad.paid) {
            ad.paid = true
            users.find { it.id == ad.owner }?.let { u ->
                u.notes.add(0, Note(newId(users.flatMap { it.notes }.map { it.id }), "تم نشر إعلانك",
                    "إعلانك \"${ad.name}\" منشور الآن.", LocalDate.now().toString(), false))
            }
        }
        true
    }

    /** Device tokens stored by GET_UDID. */
    fun deviceTokens(): List<String> = synchronized(lock) { tokens.toList() }

    // ---------------------------------------------------------------- seed

    private fun load() {
        listOf(govs, areas, blocks, cats, packs, cms, users, ads).forEach { it.clear() }
        coupons.clear(); files.clear(); tokens.clear()
        val seed = JsonParser.parseString(seedFile().readText()).asJsonObject
        val c = seed.getAsJsonObject("country")
        country = Place(c.i("TB_ID"), c.s("TB_NAME"), 0)
        for (g in seed.getAsJsonArray("governorates").map { it.asJsonObject }) {
            govs += Place(g.i("TB_ID"), g.s("TB_NAME"), country.id)
            for (a in g.getAsJsonArray("areas").map { it.asJsonObject }) {
                areas += Place(a.i("TB_ID"), a.s("TB_NAME"), g.i("TB_ID"))
                a.getAsJsonArray("blocks").map { it.asJsonObject }.forEach { blocks += Place(it.i("TB_ID"), it.s("TB_NAME"), a.i("TB_ID")) }
            }
        }
        seed.getAsJsonArray("categories").map { it.asJsonObject }.forEach { cats += Category(it.i("TB_ID"), it.s("TB_NAME"), it.s("TB_IMG")) }
        seed.getAsJsonArray("packages").map { it.asJsonObject }.forEach {
            packs += Pack(it.s("TB_ID"), it.s("TB_NAME"), it.s("TB_PRICE"), it.s("TB_CURRENCY"), it.s("TB_NOTIFY_ALLOW"), it.s("TB_BANNER_ALLOW"))
        }
        seed.getAsJsonArray("coupons").map { it.asJsonObject }.forEach { coupons[it.s("code")] = it.i("percent") }
        seed.getAsJsonArray("cms").forEach { cms += it.asJsonObject }
        for (o in seed.getAsJsonArray("users").map { it.asJsonObject }) {
            val u = User(o.i("TB_ID"), o.s("TB_FULL_NAME"), o.s("TB_EMAIL"), o.s("password"), o.s("TB_MOBILE"),
                country.id.toString(), o.s("TB_AREAID"), o.s("TB_BLOCKID"), o.s("TB_NOTIFY"))
            o.getAsJsonArray("favourites").forEach { u.favs += it.asInt }
            o.getAsJsonArray("notifications").map { it.asJsonObject }.forEach {
                u.notes += Note(it.i("TB_ID"), it.s("TB_TITLE"), it.s("TB_NOTIFICATION"), it.s("TB_DATE"), it["read"].asBoolean)
            }
            users += u
        }
        var photoId = 0
        for (o in seed.getAsJsonArray("ads").map { it.asJsonObject }) {
            ads += Ad(o.i("TB_ID"), o.i("owner")).apply {
                posted = true; paid = true
                cat = o.s("TB_CATID"); country = this@BlockServer.country.id.toString(); area = o.s("TB_AREAID"); block = o.s("TB_BLOCKID")
                oldNew = o.s("TB_OLD_NEW"); name = o.s("TB_NAME"); desc = o.s("TB_DESC"); price = o.s("TB_PRICE")
                pack = o.s("TB_PACKAGEID"); amount = packs.find { it.id == pack }?.price.orEmpty()
                emailFlag = o.s("TB_EMAIL_FLAG"); whatsappFlag = o.s("TB_WHATSAPP_FLAG"); phoneFlag = o.s("TB_PHONE_FLAG")
                social = o.s("TB_SOCIAL_LINK"); date = o.s("TB_DATE"); views = o.i("TB_VIEWS")
                banner = o["banner"]?.asString
                o.getAsJsonArray("gallery").forEach { photos += Photo(++photoId, it.asString) }
            }
        }
        for ((name, colour) in seed.getAsJsonObject("images").entrySet()) {
            files[name] = png(320, 240, colour.asString.removePrefix("#").toInt(16))
        }
    }

    private fun JsonObject.s(key: String) = this[key]?.asString ?: ""
    private fun JsonObject.i(key: String) = this[key].asInt

    // ---------------------------------------------------------------- HTTP

    private fun handle(ex: HttpExchange) {
        try {
            val path = ex.requestURI.rawPath.removePrefix("/")
            val q = query(ex.requestURI.rawQuery)
            if (verbose) println("${ex.requestMethod} /$path $q")
            synchronized(lock) {
                when {
                    path == "Handler.ashx" && ex.requestMethod == "POST" -> upload(ex)
                    path.startsWith("files/") -> {
                        val name = URLDecoder.decode(path.removePrefix("files/"), "UTF-8")
                        val bytes = files[name] ?: return sendJson(ex, 404, error("404", "no file $name"))
                        send(ex, 200, if (name.endsWith(".png")) "image/png" else "image/jpeg", bytes)
                    }
                    path == "knet/pay.aspx" -> payPage(ex, q["id"].orEmpty())
                    path == "knet/success.aspx" -> successPage(ex, q["id"].orEmpty())
                    path == "item.aspx" -> sharePage(ex, q["id"].orEmpty())
                    else -> {
                        val endpoint = endpoints[path] ?: return sendJson(ex, 404, error("404", "unknown endpoint /$path"))
                        if (ex.requestMethod !in listOf("GET", "POST")) return sendJson(ex, 405, error("405", "use GET or POST for /$path"))
                        if (q["sop"] != SOP) return sendJson(ex, 400, error("400", "wrong or missing sop"))
                        val form = if (ex.requestMethod == "POST") query(String(ex.requestBody.readBytes(), Charsets.UTF_8)) else emptyMap()
                        sendJson(ex, 200, JsonObject().apply { add("result", endpoint(q + form)) })
                    }
                }
            }
        } catch (e: Exception) {
            sendJson(ex, 500, error("500", e.toString()))
        } finally {
            ex.close()
        }
    }

    private fun query(raw: String?): Map<String, String> =
        raw.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8").trim()
        }

    private fun Map<String, String>.p(key: String) = this[key].orEmpty()

    private fun send(ex: HttpExchange, code: Int, type: String, body: ByteArray) {
        ex.responseHeaders.set("Content-Type", type)
        ex.sendResponseHeaders(code, if (body.isEmpty()) -1 else body.size.toLong())
        if (body.isNotEmpty()) ex.responseBody.write(body)
    }

    private fun sendJson(ex: HttpExchange, code: Int, json: JsonObject) =
        send(ex, code, "application/json; charset=utf-8", gson.toJson(json).toByteArray())

    private fun sendHtml(ex: HttpExchange, title: String, body: String, refresh: Boolean = false) = send(ex, 200, "text/html; charset=utf-8",
        ("<!DOCTYPE html><html dir=\"rtl\" lang=\"ar\"><head><meta charset=\"utf-8\">" + (if (refresh) "<meta http-equiv=\"refresh\" content=\"5\">" else "") +
            "<title>${esc(title)}</title></head><body><h2>${esc(title)}</h2>$body</body></html>").toByteArray())

    private fun redirect(ex: HttpExchange, url: String) {
        ex.responseHeaders.set("Location", url)
        ex.sendResponseHeaders(302, -1)
    }

    private fun esc(s: String) = s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")

    private fun error(code: String, message: String) = obj("code" to code, "message" to message)

    // ---------------------------------------------------------------- JSON helpers

    private fun obj(vararg kv: Pair<String, Any?>) = JsonObject().apply {
        for ((k, v) in kv) when (v) {
            null -> {}
            is JsonElement -> add(k, v)
            is Number -> addProperty(k, v)
            else -> addProperty(k, v.toString())
        }
    }

    private fun arr(items: Iterable<JsonElement>) = JsonArray().apply { items.forEach { add(it) } }

    private fun ok(msg: String, data: Iterable<JsonElement>? = null, vararg extra: Pair<String, Any?>) =
        obj("status" to "1", "msg" to msg, "data" to data?.let { arr(it) }, *extra)

    private fun fail(msg: String) = obj("status" to "0", "msg" to msg)

    private fun url(file: String) = base + "files/" + URLEncoder.encode(file, "UTF-8").replace("+", "%20")

    private fun newId(ids: Iterable<Int>) = (ids.maxOrNull() ?: 0) + 1

    private fun userJson(u: User) = obj("TB_ID" to u.id, "TB_FULL_NAME" to u.name, "TB_EMAIL" to u.email, "TB_MOBILE" to u.mobile,
        "TB_COUNTRYID" to u.country, "TB_AREAID" to u.area, "TB_BLOCKID" to u.block, "TB_TYPE" to "user", "TB_IMG" to "",
        "TB_ACTIVE" to "1", "TB_NOTIFY" to u.notify)

    /** One ad with the fields of both Item and ItemHistory; TB_FAV is for the asking user. */
    private fun adJson(a: Ad, viewer: User?): JsonObject {
        val owner = users.find { it.id == a.owner }
        val area = areas.find { it.id.toString() == a.area }
        val block = blocks.find { it.id.toString() == a.block }
        val pack = packs.find { it.id == a.pack }
        return obj("TB_ID" to a.id.toString(), "TB_NAME" to a.name, "TB_DESC" to a.desc,
            "TB_TYPE" to if (a.oldNew == "old") "مستعمل" else "جديد", "TB_TYPE_VALUE" to a.oldNew,
            "TB_PRICE" to "${a.price} د.ك", "TB_PRICE_VALUE" to a.price, "TB_STATUS" to if (a.paid) "1" else "0",
            "TB_CATID" to a.cat, "TB_AREAID" to a.area, "TB_AREA" to area?.name.orEmpty(),
            "TB_BLOCKID" to a.block, "TB_BLOCK" to block?.name.orEmpty(),
            "TB_PACKAGEID" to a.pack, "TB_PACKAGE_NAME" to pack?.name.orEmpty(), "TB_PACKAGE_PRICE" to pack?.price.orEmpty(),
            "TB_EMAIL_FLAG" to a.emailFlag, "TB_EMAIL" to owner?.email.orEmpty(),
            "TB_WHATSAPP_FLAG" to a.whatsappFlag, "TB_WHATSAPP_NUMBER" to owner?.mobile.orEmpty(),
            "TB_PHONE_FLAG" to a.phoneFlag, "TB_PHONE_NUMBER" to owner?.mobile.orEmpty(),
            "TB_IMG" to a.photos.firstOrNull()?.let { url(it.file) }.orEmpty(), "TB_DATE" to a.date,
            "TB_RANGE" to listOfNotNull(area?.name, block?.name).joinToString(" - "), "TB_VIEWS" to a.views.toString(),
            "TB_SHARE_URL" to "${base}item.aspx?id=${a.id}", "TB_SOCIAL_LINK" to a.social,
            "TB_FAV" to if (viewer != null && a.id in viewer.favs) "1" else "0")
    }

    private fun photoJson(p: Photo) = obj("TB_ID" to p.id, "TB_IMG" to url(p.file), "TB_NAME" to p.file)

    private fun packageJson(p: Pack, coupon: String?): JsonObject {
        val after = coupon?.let { BigDecimal(p.price).multiply(BigDecimal(100 - coupons.getValue(it))).divide(BigDecimal(100)).stripTrailingZeros().toPlainString() }
        return obj("TB_ID" to p.id, "TB_NAME" to p.name, "TB_PRICE" to p.price, "TB_CURRENCY" to p.currency,
            "TB_PRICE_AFTER_COUPEN_APPLY" to (after ?: "0"), "TB_NOTIFY_ALLOW" to p.notify, "TB_BANNER_ALLOW" to p.banner)
    }

    // ---------------------------------------------------------------- endpoints

    private fun user(q: Map<String, String>, key: String = "TB_USERID") = users.find { it.id.toString() == q.p(key) }

    /** The user's one open draft post, made when there is none. */
    private fun draft(u: User) = ads.find { it.owner == u.id && !it.posted }
        ?: Ad(newId(ads.map { it.id }), u.id).also { it.date = LocalDate.now().toString(); ads += it }

    /** The draft (TB_PROID "" or the draft's id) or one of the user's ads being edited. */
    private fun target(u: User, proId: String) = if (proId.isEmpty()) draft(u) else ads.find { it.owner == u.id && it.id.toString() == proId }

    private val endpoints: Map<String, (Map<String, String>) -> JsonObject> = mapOf(
        "GET_LOGIN" to { q ->
            val u = users.find { it.email.equals(q.p("TB_EMAIL"), true) }
            if (u == null || u.password != q.p("TB_PASS")) fail("البريد الإلكتروني أو كلمة المرور غير صحيحة")
            else {
                u.udid = q.p("TB_UDID")
                ok("تم تسجيل الدخول", listOf(userJson(u)))
            }
        },
        "INSERT_SIGNUP" to { q ->
            when {
                listOf("TB_FNAME", "TB_MOBILE", "TB_EMAIL", "TB_PASSWORD").any { q.p(it).isEmpty() } -> fail("يرجى تعبئة جميع الحقول")
                users.any { it.email.equals(q.p("TB_EMAIL"), true) } -> fail("البريد الإلكتروني مسجل مسبقاً")
                q.p("TB_PASSWORD") != q.p("TB_CONFIRM_PASSWORD") -> fail("كلمتا المرور غير متطابقتين")
                else -> {
                    val u = User(newId(users.map { it.id }), q.p("TB_FNAME"), q.p("TB_EMAIL"), q.p("TB_PASSWORD"), q.p("TB_MOBILE"),
                        country.id.toString(), q.p("TB_AREAID"), q.p("TB_BLOCKID"), "1")
                    u.udid = q.p("TB_UDID")
                    users += u
                    ok("تم التسجيل بنجاح", listOf(userJson(u)))
                }
            }
        },
        "FORGOT_PASSWORD" to { q ->
            if (users.any { it.email.equals(q.p("TB_EMAIL"), true) }) ok("تم إرسال كلمة المرور إلى بريدك الإلكتروني")
            else fail("البريد الإلكتروني غير مسجل")
        },
        "GET_CATEGORY" to { _ -> ok("الأقسام", cats.map { obj("TB_ID" to it.id, "TB_NAME" to it.name, "TB_IMG" to url(it.img)) }) },
        "GET_COUNTRY" to { _ -> ok("الدول", listOf(obj("TB_ID" to country.id, "TB_NAME" to country.name))) },
        "GET_GOV" to { q ->
            ok("المحافظات", govs.filter { it.parent.toString() == q.p("TB_COUNTRYID") }
                .map { obj("TB_ID" to it.id, "TB_NAME" to it.name, "TB_COUNTRYID" to it.parent.toString()) })
        },
        "GET_AREA" to { q ->
            val inCountry = govs.filter { q.p("TB_COUNTRYID") in listOf("", "-1", it.parent.toString()) }.map { it.id }
            ok("المناطق", areas.filter { it.parent in inCountry && (q.p("TB_GOVID").isEmpty() || it.parent.toString() == q.p("TB_GOVID")) }
                .map { obj("TB_ID" to it.id, "TB_NAME" to it.name, "TB_GOVID" to it.parent.toString()) })
        },
        "GET_BLOCK" to { q ->
            if (areas.none { it.id.toString() == q.p("TB_AREAID") }) fail("يرجى اختيار المنطقة أولاً")
            else ok("القطع", blocks.filter { it.parent.toString() == q.p("TB_AREAID") }
                .map { obj("TB_ID" to it.id, "TB_NAME" to it.name, "TB_AREAID" to it.parent.toString()) })
        },
        "GET_ITEM_V2" to { q ->
            val viewer = user(q)
            fun any(key: String, value: String) = q.p(key) in listOf("", "-1", value)
            val words = q.p("SEARCH_WORDS")
            val list = ads.filter {
                it.posted && it.paid && any("TB_CATID", it.cat) && any("TB_COUNTRYID", it.country) && any("TB_AREAID", it.area) &&
                    any("TB_BLOCKID", it.block) && (words.isEmpty() || it.name.contains(words, true) || it.desc.contains(words, true))
            }.sortedByDescending { it.id }
            val banners = list.filter { a -> a.banner != null && packs.find { it.id == a.pack }?.banner == "1" }
                .map { obj("TB_ID" to it.id, "TB_NAME" to it.name, "TB_IMG" to url(it.banner!!)) }
            ok("الإعلانات", list.map { adJson(it, viewer) },
                "data_banner" to banners.takeIf { it.isNotEmpty() }?.let { arr(it) },
                "notify_no" to (viewer?.notes?.count { !it.read } ?: 0).toString())
        },
        "GET_FAV" to { q ->
            val u = user(q)
            if (u == null) fail("يرجى تسجيل الدخول")
            else ok("المفضلة", ads.filter { it.posted && it.id in u.favs }.sortedByDescending { it.id }.map { adJson(it, u) })
        },
        "UPDATE_FAV" to { q ->
            val u = user(q)
            val ad = ads.find { it.posted && it.id.toString() == q.p("TB_PROID") }
            when {
                u == null -> fail("يرجى تسجيل الدخول")
                ad == null -> fail("الإعلان غير موجود")
                u.favs.remove(ad.id) -> ok("تمت الإزالة من المفضلة")
                else -> { u.favs += ad.id; ok("تمت الإضافة إلى المفضلة") }
            }
        },
        "GET_HISTORY" to { q ->
            val u = user(q)
            if (u == null) fail("يرجى تسجيل الدخول")
            else ok("إعلاناتي", ads.filter { it.posted && it.owner == u.id }.sortedByDescending { it.id }.map { adJson(it, u) })
        },
        "REMOVE_HISTORY" to { q ->
            val u = user(q)
            val ad = ads.find { it.posted && it.owner == u?.id && it.id.toString() == q.p("TB_ID") }
            if (u == null || ad == null) fail("الإعلان غير موجود")
            else {
                ads.remove(ad)
                users.forEach { it.favs.remove(ad.id) }
                ok("تم حذف الإعلان")
            }
        },
        "NOTIFY_ONOFF" to { q ->
            val u = user(q)
            when {
                u == null -> fail("يرجى تسجيل الدخول")
                q.p("ONOFF") !in listOf("", "0", "1") -> fail("قيمة غير صحيحة")
                else -> {
                    val set = q.p("ONOFF")
                    if (set.isNotEmpty()) u.notify = set
                    val data2 = arr(u.notes.map { obj("TB_ID" to it.id, "TB_TITLE" to it.title, "TB_NOTIFICATION" to it.text, "TB_DATE" to it.date) })
                    u.notes.forEach { it.read = true }
                    ok(when (set) { "1" -> "تم تفعيل الإشعارات"; "0" -> "تم إيقاف الإشعارات"; else -> if (u.notify == "1") "الإشعارات مفعلة" else "الإشعارات متوقفة" },
                        listOf(obj("TB_NOTIFY" to u.notify, "TB_USERID" to u.id.toString())), "data2" to data2)
                }
            }
        },
        "UPDATE_PROFILE" to { q ->
            val u = user(q, "TB_ID")
            when {
                u == null -> fail("المستخدم غير موجود")
                q.p("UPDATE") == "1" && (q.p("TB_FNAME").isEmpty() || q.p("TB_MOBILE").isEmpty()) -> fail("يرجى إدخال الاسم ورقم الهاتف")
                q.p("UPDATE") == "1" -> {
                    u.name = q.p("TB_FNAME"); u.mobile = q.p("TB_MOBILE")
                    if (q.p("TB_AREAID").isNotEmpty()) u.area = q.p("TB_AREAID")
                    if (q.p("TB_BLOCKID").isNotEmpty()) u.block = q.p("TB_BLOCKID")
                    ok("تم حفظ البيانات", listOf(userJson(u)))
                }
                else -> ok("بيانات الحساب", listOf(userJson(u)))
            }
        },
        "CHANGE_PASSWORD" to { q ->
            val u = user(q, "TB_ID")
            when {
                u == null -> fail("المستخدم غير موجود")
                u.password != q.p("TB_OLD_PASSWORD") -> fail("كلمة المرور الحالية غير صحيحة")
                q.p("TB_NEW_PASSWORD").isEmpty() -> fail("يرجى إدخال كلمة المرور الجديدة")
                q.p("TB_NEW_PASSWORD") != q.p("TB_CONFIRM_NEW_PASSWORD") -> fail("كلمتا المرور غير متطابقتين")
                else -> { u.password = q.p("TB_NEW_PASSWORD"); ok("تم تغيير كلمة المرور") }
            }
        },
        "GET_CMS" to { q ->
            val page = cms.find { it["TB_TYPE"].asString == q.p("TB_TYPE") }
            if (page == null) fail("الصفحة غير موجودة") else ok(page["TB_TITLE"].asString, listOf(page))
        },
        "GET_PACKAGE_V2" to { q ->
            val u = user(q)
            ok("الباقات", packs.map { packageJson(it, u?.coupon) }, "TB_COUPON_CODE" to u?.coupon)
        },
        "APPLY_COUPEN" to { q ->
            val u = user(q)
            val code = coupons.keys.find { it.equals(q.p("COUPEN_CODE"), true) }
            when {
                u == null -> fail("يرجى تسجيل الدخول")
                code == null -> fail("كود الخصم غير صحيح")
                else -> { u.coupon = code; ok("تم تطبيق كود الخصم") }
            }
        },
        "REMOVE_COUPEN" to { q ->
            val u = user(q)
            if (u == null) fail("يرجى تسجيل الدخول") else { u.coupon = null; ok("تم إلغاء كود الخصم") }
        },
        "GET_UDID" to { q ->
            if (q.p("TB_TOKEN").isEmpty()) fail("لا يوجد رمز للجهاز")
            else { tokens += q.p("TB_TOKEN"); ok("تم حفظ رمز الجهاز") }
        },
        "GET_ITEM_GALLERY" to { q ->
            val ad = ads.find { it.posted && it.id.toString() == q.p("TB_PROID") }
            if (ad == null) fail("الإعلان غير موجود")
            else {
                ad.views++
                ok("الصور", ad.photos.map { photoJson(it) })
            }
        },
        "GET_POST_GALLERY" to { q ->
            val u = user(q)
            val ad = u?.let { target(it, q.p("TB_PROID")) }
            if (ad == null) fail(if (u == null) "يرجى تسجيل الدخول" else "الإعلان غير موجود")
            // the first row (empty TB_IMG) is the "add photo" tile
            else ok("الصور", listOf(obj("TB_ID" to 0, "TB_IMG" to "", "TB_NAME" to "")) + ad.photos.map { photoJson(it) },
                "TB_PROID" to ad.id.toString())
        },
        "POST_GALLERY" to { q ->
            val u = user(q)
            val ad = u?.let { target(it, q.p("TB_PROID")) }
            val photo = ad?.photos?.find { it.id.toString() == q.p("TB_ID") }
            when {
                ad == null -> fail(if (u == null) "يرجى تسجيل الدخول" else "الإعلان غير موجود")
                q.p("DEL") == "1" && photo == null -> fail("الصورة غير موجودة")
                q.p("DEL") == "1" -> { ad.photos.remove(photo); ok("تم حذف الصورة", null, "TB_PROID" to ad.id.toString()) }
                q.p("TB_IMG") !in files -> fail("الصورة غير موجودة")
                else -> {
                    ad.photos += Photo(newId(ads.flatMap { it.photos }.map { it.id }), q.p("TB_IMG"))
                    ok("تمت إضافة الصورة", null, "TB_PROID" to ad.id.toString())
                }
            }
        },
        "POST_BANNER" to { q ->
            val u = user(q)
            val ad = u?.let { target(it, q.p("TB_PROID")) }
            when {
                ad == null -> fail(if (u == null) "يرجى تسجيل الدخول" else "الإعلان غير موجود")
                q.p("TB_IMG") !in files -> fail("الصورة غير موجودة")
                else -> { ad.banner = q.p("TB_IMG"); ok("تم حفظ البانر", null, "TB_PROID" to ad.id.toString()) }
            }
        },
        "POST_ITEM_V2" to { q ->
            val u = user(q)
            val ad = u?.let { target(it, q.p("TB_PROID")) }
            // an edit keeps what it does not send again
            fun v(key: String, old: String) = q.p(key).ifEmpty { if (ad?.posted == true) old else "" }
            val cat = v("TB_CATID", ad?.cat.orEmpty())
            val area = v("TB_AREAID", ad?.area.orEmpty())
            val block = v("TB_BLOCKID", ad?.block.orEmpty())
            val pack = packs.find { it.id == v("TB_PACKAGEID", ad?.pack.orEmpty()) }
            when {
                ad == null -> fail(if (u == null) "يرجى تسجيل الدخول" else "الإعلان غير موجود")
                q.p("TB_NAME").isEmpty() -> fail("يرجى إدخال اسم الإعلان")
                cats.none { it.id.toString() == cat } -> fail("يرجى اختيار القسم")
                areas.none { it.id.toString() == area } -> fail("يرجى اختيار المنطقة")
                blocks.none { it.id.toString() == block && it.parent.toString() == area } -> fail("يرجى اختيار القطعة")
                pack == null -> fail("يرجى اختيار الباقة")
                else -> {
                    ad.cat = cat; ad.area = area; ad.block = block; ad.pack = pack.id
                    ad.country = country.id.toString()
                    ad.oldNew = if (q.p("TB_OLD_NEW") == "old") "old" else "new"
                    ad.name = q.p("TB_NAME"); ad.desc = q.p("TB_DESC"); ad.price = q.p("TB_PRICE").ifEmpty { "0" }
                    ad.emailFlag = q.p("TB_EMAIL_FLAG"); ad.whatsappFlag = q.p("TB_WHATSAPP_FLAG"); ad.phoneFlag = q.p("TB_PHONE_FLAG")
                    ad.social = q.p("TB_SOCIAL_LINK")
                    if (!ad.posted) {
                        ad.posted = true
                        ad.date = LocalDate.now().toString()
                        ad.amount = packageJson(pack, u!!.coupon)["TB_PRICE_AFTER_COUPEN_APPLY"].asString.takeIf { it != "0" } ?: pack.price
                    }
                    ok(if (ad.paid) "تم تعديل الإعلان" else "تم حفظ الإعلان، أكمل الدفع", null,
                        "payment_url" to "${base}knet/pay.aspx?id=${ad.id}", "TB_PROID" to ad.id.toString())
                }
            }
        },
    )

    // ---------------------------------------------------------------- non-API pages

    /** Handler.ashx: stores the multipart field "userfile" under its file name. */
    private fun upload(ex: HttpExchange) {
        val boundary = ex.requestHeaders.getFirst("Content-Type").orEmpty().substringAfter("boundary=", "").substringBefore(';').trim().trim('"')
        val body = String(ex.requestBody.readBytes(), Charsets.ISO_8859_1)
        val part = if (boundary.isEmpty()) null else body.split("--$boundary").find { it.substringBefore("\r\n\r\n").contains("name=\"userfile\"") }
        val name = part?.let { Regex("filename=\"([^\"]*)\"").find(it.substringBefore("\r\n\r\n"))?.groupValues?.get(1) }
            ?.let { String(it.toByteArray(Charsets.ISO_8859_1), Charsets.UTF_8).substringAfterLast('/').substringAfterLast('\\') }
        if (part == null || name.isNullOrEmpty()) return sendJson(ex, 400, error("400", "multipart field userfile with a file name expected"))
        files[name] = part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
        sendJson(ex, 200, JsonObject().apply { add("result", ok("تم رفع الصورة", listOf(obj("TB_IMG" to url(name), "TB_NAME" to name)))) })
    }

    private fun payPage(ex: HttpExchange, id: String) {
        val ad = ads.find { it.posted && it.id.toString() == id } ?: return sendJson(ex, 404, error("404", "no payment for id $id"))
        if (ad.paid) return redirect(ex, "${base}knet/success.aspx?id=${ad.id}")
        sendHtml(ex, "الدفع عبر كي نت", "<p>الإعلان: ${esc(ad.name)} (#${ad.id})</p><p>المبلغ: ${esc(ad.amount)} د.ك</p><p>الحالة: بانتظار الدفع</p>", refresh = true)
    }

    private fun successPage(ex: HttpExchange, id: String) {
        val ad = ads.find { it.posted && it.id.toString() == id } ?: return sendJson(ex, 404, error("404", "no payment for id $id"))
        if (!ad.paid) return redirect(ex, "${base}knet/pay.aspx?id=${ad.id}")
        sendHtml(ex, "تم الدفع", "<p>الإعلان: ${esc(ad.name)} (#${ad.id})</p><p>المبلغ: ${esc(ad.amount)} د.ك</p><p>إعلانك منشور الآن.</p>")
    }

    private fun sharePage(ex: HttpExchange, id: String) {
        val ad = ads.find { it.posted && it.paid && it.id.toString() == id } ?: return sendJson(ex, 404, error("404", "no ad $id"))
        sendHtml(ex, ad.name, "<p>${esc(ad.desc)}</p><p>السعر: ${esc(ad.price)} د.ك</p>" +
            ad.photos.joinToString("") { "<img src=\"${url(it.file)}\" width=\"320\">" } + "<p>حمّل تطبيق بلوك لمزيد من الإعلانات.</p>")
    }

    /** A solid-colour RGB PNG (the placeholder images). */
    private fun png(w: Int, h: Int, rgb: Int): ByteArray {
        val row = ByteArray(1 + 3 * w)
        for (x in 0 until w) { row[1 + 3 * x] = (rgb shr 16).toByte(); row[2 + 3 * x] = (rgb shr 8).toByte(); row[3 + 3 * x] = rgb.toByte() }
        val pixels = ByteArrayOutputStream().also { b -> DeflaterOutputStream(b).use { z -> repeat(h) { z.write(row) } } }.toByteArray()
        val out = ByteArrayOutputStream()
        val data = DataOutputStream(out)
        fun chunk(type: String, bytes: ByteArray) {
            val typed = type.toByteArray() + bytes
            data.writeInt(bytes.size); data.write(typed)
            data.writeInt(CRC32().apply { update(typed) }.value.toInt())
        }
        data.write(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10))
        chunk("IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put(8).put(2).put(0).put(0).put(0).array())
        chunk("IDAT", pixels)
        chunk("IEND", ByteArray(0))
        return out.toByteArray()
    }
}
