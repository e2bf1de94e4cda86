// A stand-in for the app's server, which cannot be reached here: it serves the endpoints of app.api.MainApi, OAuthCodeApi, LoginApi and SearchApi, the images AppUtils builds and small media files on 127.0.0.1, from catalogue.json beside it, with users and their data kept in memory.
package stubserver

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.InputStreamReader
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.Executors
import java.util.zip.CRC32
import java.util.zip.DeflaterOutputStream

/**
 * Paths follow the settings of src/main/res/values/config.xml: /api/ (base_url), /search/
 * (search_base_url), /assets/ (assets_url), /logos/ (logo_assets_url); stream URLs point at /media/.
 * Errors come as {success:false, message, data} with an HTTP error status; a path it does not serve
 * gets a 404 with an empty body.
 */
class StubServer private constructor(val port: Int) {

    companion object {
        /** The port the base URLs of src/main/res/values/config.xml use. */
        const val DEFAULT_PORT = 8089
        private const val SEARCH_PAGE = 10
        private const val OTP_LIFE = 120_000L
        private const val OTP_RESEND = 60_000L
        private const val TV_LIFE = 600_000L
        private val INHERITED = listOf("genres", "country", "publish_date", "imdb_rank", "epizod_rank", "package_type", "price",
            "cinema_expire_hour", "default_voice", "subtitles", "age_range", "kid", "casts", "tags", "quality", "credits")

        @JvmStatic
        fun start(port: Int): StubServer = StubServer(port).also {
            it.http.start()
            it.log("listening on ${it.baseUrl}")
        }

        /** The start command's entry: the port as the first argument, else DEFAULT_PORT. */
        @JvmStatic
        fun main(args: Array<String>) {
            start(args.firstOrNull()?.toInt() ?: DEFAULT_PORT)
        }
    }

    val baseUrl = "http://127.0.0.1:$port/"

    private class User(val id: Int, val phone: String?, val email: String?, val name: String) {
        var subtitleSize: String? = null
        var subtitleStyle: String? = null
        val favorites = LinkedHashSet<Int>()          // title ids, oldest first
        val ranks = HashMap<Int, Int>()
        val watched = LinkedHashMap<Int, Int>()       // title id -> last second, least recent first
        val notifications = ArrayList<JsonObject>()
        val purchases = HashMap<Int, Long>()          // title id -> end of access (ms)
        val transactions = ArrayList<JsonObject>()
    }

    private class Otp(val code: String, val issued: Long)
    private class TvLogin(val issued: Long) { var user: User? = null }
    private class Fail(val status: Int, message: String) : Exception(message)
    private class Reply(val status: Int, val body: ByteArray, val type: String = "application/json; charset=utf-8",
                        val headers: Map<String, String> = emptyMap())

    private inner class Call(val ex: HttpExchange, private val m: MatchResult) {
        val query: Map<String, List<String>> = (ex.requestURI.rawQuery ?: "").split('&').filter { it.isNotEmpty() }
            .map { it.split('=', limit = 2) }.groupBy({ dec(it[0]) }, { dec(it.getOrElse(1) { "" }) })
        val body: JsonObject by lazy {
            val text = ex.requestBody.readBytes().toString(Charsets.UTF_8)
            if (text.isBlank()) JsonObject()
            else runCatching { JsonParser.parseString(text).asJsonObject }.getOrElse { throw Fail(400, "درخواست نامعتبر است") }
        }
        val user: User? = ex.requestHeaders.getFirst("x-auth-token")?.let { tokens[it] }
        fun q(name: String) = query[name]?.firstOrNull()?.takeIf { it.isNotEmpty() }
        fun int(name: String, default: Int) = q(name)?.toIntOrNull() ?: default
        fun arg(i: Int) = m.groupValues[i]
        fun id(i: Int) = arg(i).toInt()
        fun str(name: String): String? = body.get(name)?.takeIf { it.isJsonPrimitive }?.asString
        fun login(): User = user ?: throw Fail(401, "ابتدا وارد حساب کاربری خود شوید")
    }

    private val gson = GsonBuilder().disableHtmlEscaping().create()
    private val random = SecureRandom()
    private val cat: JsonObject = StubServer::class.java.getResourceAsStream("catalogue.json")!!
        .use { JsonParser.parseReader(InputStreamReader(it, Charsets.UTF_8)).asJsonObject }
    private val titles = LinkedHashMap<Int, JsonObject>()   // movies, series and episodes
    private val people = cat.arr("casts").associateBy { it.int("id") }
    private val roles = cat.arr("roles").associateBy { it.int("id") }
    private val genres = cat.arr("genres")
    private val countries = cat.arr("countries")
    private val lives = cat.arr("lives").flatMap { it.arr("items") }.associateBy { it.int("id") }

    private val users = ArrayList<User>()
    private val tokens = HashMap<String, User>()
    private val otps = HashMap<String, Otp>()
    private val tvLogins = HashMap<Int, TvLogin>()
    private val doneCodes = HashMap<String, JsonObject>()
    private val redeemedDone = HashMap<String, String>()   // redeemed Done code -> its phone, good for one partner login
    private val comments = HashMap<String, MutableList<JsonObject>>()   // "type/id" -> oldest first
    private val streamKeys = HashMap<String, Pair<User, Int>>()
    private val searches = HashMap<String, List<Int>>()
    private val buffering = ArrayList<JsonObject>()
    private val clicks = ArrayList<JsonObject>()
    private var commentSeq = 0

    private val routes = ArrayList<Triple<String, Regex, Call.() -> Reply>>()
    private val http: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    private val pool = Executors.newFixedThreadPool(4)

    // ---- what a test (or the start command) does in place of the user's phone or the payment site

    /** The one-time code last sent to the phone, as the log shows it. */
    @Synchronized fun lastOtp(phone: String): String? = otps[phone]?.code

    /** Confirms a TV login code for the account of this phone, as the phone app would. */
    @Synchronized fun confirmTvCode(code: Int, phone: String): Boolean {
        val tv = tvLogins[code]?.takeIf { now() - it.issued < TV_LIFE } ?: return false
        tv.user = userByPhone(phone)
        log("TV code $code confirmed for $phone")
        return true
    }

    /** Records that the user of this phone bought a ticket for a paid title; returns its end. */
    @Synchronized fun recordPurchase(phone: String, titleId: Int): String {
        val u = users.firstOrNull { it.phone == phone } ?: throw IllegalArgumentException("no user with phone $phone")
        val t = titles[titleId]?.takeIf(::paid) ?: throw IllegalArgumentException("title $titleId is not sold")
        val end = now() + maxOf(t.int("cinema_expire_hour"), 1) * 3_600_000L
        u.purchases[titleId] = end
        u.transactions += obj("id" to u.transactions.size + 1, "item_type" to 1, "status" to 1, "final_price" to t.int("price"),
            "movie_title_fa" to t.str("title_fa"), "movie_poster_path" to image(t, "", "216x332"), "payment_date_jalali" to jalali(now()))
        notify(u, "خرید بلیت", "بلیت «${t.str("title_fa")}» تا ${stamp(end)} معتبر است.", "${type(t)}/$titleId")
        log("purchase: $phone bought $titleId until ${stamp(end)}")
        return stamp(end)
    }

    /** Sets the app version the server offers and the lowest version code it still lets run (a test's stand-in for a release). */
    @Synchronized fun setAppVersion(version: String, minVersionCode: Int) =
        cat.getAsJsonObject("app_version").run { addProperty("version", version); addProperty("min_version_code", minVersionCode) }

    /** A code of the OAuth ("Done") service for an account, which the app then redeems. */
    @Synchronized fun issueDoneCode(phone: String, firstName: String, lastName: String): String =
        hex(8).also { doneCodes[it] = obj("firstname" to firstName, "lastName" to lastName, "name" to "$firstName $lastName", "phone" to phone) }

    /** Adds [count] numbered copies of title [titleId] to category [categoryId], as the catalogue's editors would; returns their ids. */
    @Synchronized fun addCopies(categoryId: Int, titleId: Int, count: Int): List<Int> {
        val ids = (1..count).map { n ->
            (titles.keys.max() + 1).also { id -> titles[id] = titles.getValue(titleId).deepCopy().apply { put("id", id); put("title_fa", "${str("title_fa")} $n") } }
        }
        cat.arr("categories").first { it.int("id") == categoryId }.getAsJsonArray("titles").apply { ids.forEach(::add) }
        return ids
    }

    fun stop() {
        http.stop(0)
        pool.shutdownNow()
    }

    private fun log(message: String) = println("[stub-server] $message")

    init {
        for (m in cat.arr("movies")) titles[m.int("id")] = m.apply { addProperty("kind", "movie") }
        for (s in cat.arr("series")) {
            titles[s.int("id")] = s.apply { addProperty("kind", "series") }
            s.arr("seasons").forEachIndexed { i, season ->
                for (e in season.arr("episodes")) {
                    for (k in INHERITED) if (!e.has(k) && s.has(k)) e.add(k, s[k])
                    e.put("kind", "episode"); e.put("series_id", s.int("id"))
                    e.put("season_id", season.int("id")); e.put("season_order", i + 1)
                    titles[e.int("id")] = e
                }
            }
        }
        http.executor = pool
        http.createContext("/") { serve(it) }
        routes()
    }

    private fun serve(ex: HttpExchange) {
        val reply = try {
            synchronized(this) {
                val path = ex.requestURI.path
                routes.firstNotNullOfOrNull { (method, regex, handler) ->
                    if (method != ex.requestMethod) null else regex.matchEntire(path)?.let { Call(ex, it).handler() }
                } ?: Reply(404, ByteArray(0), "text/plain")
            }
        } catch (f: Fail) {
            fail(f.status, f.message.orEmpty())
        } catch (e: Exception) {
            log("${ex.requestURI}: $e")
            fail(500, "خطای سرور")
        }
        ex.responseHeaders.add("Content-Type", reply.type)
        reply.headers.forEach { (k, v) -> ex.responseHeaders.add(k, v) }
        ex.sendResponseHeaders(reply.status, if (reply.body.isEmpty()) -1 else reply.body.size.toLong())
        if (reply.body.isNotEmpty()) ex.responseBody.write(reply.body)
        ex.close()
    }

    private fun on(method: String, path: String, handler: Call.() -> Reply) {
        routes += Triple(method, Regex(path), handler)
    }

    // ---- answers

    private fun json(e: JsonElement, status: Int = 200, headers: Map<String, String> = emptyMap()) =
        Reply(status, gson.toJson(e).toByteArray(), headers = headers)

    private fun ok(data: JsonElement?, message: String = "", headers: Map<String, String> = emptyMap()) =
        json(obj("success" to true, "message" to message, "data" to data), headers = headers)

    private fun list(items: List<JsonElement>) = ok(JsonArray().apply { items.forEach(::add) })

    private fun fail(status: Int, message: String) = json(obj("success" to false, "message" to message, "data" to message), status)

    private fun <T> List<T>.page(page: Int, limit: Int): List<T> = maxOf(limit, 1).let { drop((maxOf(page, 1) - 1) * it).take(it) }

    // ---- the catalogue as the app reads it

    private fun now() = System.currentTimeMillis()
    private fun type(t: JsonObject) = if (t.str("kind") == "series") "series" else "movies"
    private fun browsable() = titles.values.filter { it.str("kind") != "episode" }
    private fun paid(t: JsonObject) = t.int("package_type") == 3
    private fun accessEnd(u: User?, t: JsonObject) =
        u?.purchases?.let { it[t.int("id")] ?: it[t.int("series_id")] }?.takeIf { it > now() }
    private fun hasAccess(u: User?, t: JsonObject) = !paid(t) || accessEnd(u, t) != null
    private fun image(t: JsonObject, part: String, size: String) = "${baseUrl}assets/${type(t)}/${t.int("id")}$part?size=$size"
    private fun length(t: JsonObject) = t.int(if (t.has("episode_length")) "episode_length" else "movie_length")
    /** Lengths go out in minutes, as the app reads them (the catalogue holds seconds). */
    private fun minutes(t: JsonObject) = length(t) / 60

    private fun title(type: String, id: Int): JsonObject =
        titles[id]?.takeIf { (type == "series") == (it.str("kind") == "series") } ?: throw Fail(404, "عنوان پیدا نشد")

    private fun playable(id: Int) = titles[id]?.takeIf { it.str("kind") != "series" } ?: throw Fail(404, "عنوان پیدا نشد")

    /** Share of likes (rank above 1) among the users' votes in tenths, which the app shows ×10 as a percentage; else the catalogue's percentage in tenths. */
    private fun rank(t: JsonObject): Int {
        val votes = users.mapNotNull { it.ranks[t.int("id")] }
        return if (votes.isEmpty()) t.int("epizod_rank") / 10 else votes.count { it > 1 } * 10 / votes.size
    }

    private fun item(t: JsonObject, u: User?) = obj(
        "id" to t.int("id"), "title_fa" to t.str("title_fa"), "title_en" to t.str("title_en"), "description" to t.str("description"),
        "is_series" to (type(t) == "series"), "poster_path" to image(t, "", "216x332"), "image_path" to image(t, "/cover", "1920x900"),
        "imdb_rank" to t.num("imdb_rank"), "epizod_rank" to rank(t), "publish_date" to t.int("publish_date"), "country" to t.str("country"),
        "default_voice" to t.int("default_voice"), "age_range" to t.int("age_range"), "genres" to t["genres"], "subtitles" to t["subtitles"],
        "movie_length" to minutes(t), "has_access" to hasAccess(u, t), "is_coming_soon" to false, "last_second" to u?.watched?.get(t.int("id")))

    private fun casts(t: JsonObject) = JsonArray().apply {
        t.getAsJsonArray("casts")?.forEach { pair ->
            val (castId, roleId) = pair.asJsonArray.map { it.asInt }
            val c = people[castId] ?: return@forEach
            add(obj("cast_id" to castId, "fullname_fa" to c.str("fullname_fa"), "fullname_en" to c.str("fullname_en"),
                "is_iranian" to c.int("is_iranian"), "profile_picture" to "${baseUrl}assets/casts/$castId", "role" to roleId,
                "cast_role" to obj("en" to roles[roleId]?.str("en"), "fa" to roles[roleId]?.str("fa"))))
        }
    }

    private fun detail(t: JsonObject, u: User?): JsonObject = item(t, u).apply {
        val id = t.int("id")
        listOf("image_path", "last_second", "is_coming_soon").forEach { remove(it) }
        copy(t, "tags", "quality", "price", "package_type", "cinema_expire_hour", "visit_count", "series_id", "season_id", "season_order")
        if (t.has("episode_length")) put("episode_length", minutes(t))
        put("cover_path", image(t, "/cover", "1920x900"))
        put("casts", casts(t))
        put("screenshots", JsonArray().apply { (1..3).forEach { add(image(t, "/screenshot$it", "640x360")) } })
        put("trailer_path", "${baseUrl}media/trailers/$id/index.m3u8")
        // These three flags are fixed for every title here, whatever the catalogue holds.
        put("is_upcoming", false); put("can_download", false); put("is_show_logo", 1)
        put("user_favorite", u?.favorites?.contains(id) == true)
        put("user_rank", u?.ranks?.get(id))
        put("user_watched_last_second", u?.watched?.get(id) ?: 0)
        put("is_watched", if (u?.watched?.containsKey(id) == true) 1 else 0)
        put("age_info", obj("image_path" to "${baseUrl}assets/ages/${t.int("age_range")}"))
    }

    private fun watchSeasons(s: JsonObject, u: User) = JsonArray().apply {
        for (season in s.arr("seasons")) add(obj("id" to season.int("id"), "title" to season.str("title"), "title_en" to season.str("title_en"),
            "package_type" to s.int("package_type"), "price" to s.int("price"), "episodes" to JsonArray().apply {
                for (e in season.arr("episodes")) add(obj("id" to e.int("id"), "title_fa" to e.str("title_fa"), "title_en" to e.str("title_en"),
                    "description" to e.str("description"), "poster_path" to image(e, "", "384x216"), "imdb_rank" to e.num("imdb_rank"),
                    "season_order" to e.int("season_order"), "can_download" to false, "episode_length" to minutes(e), "is_upcoming" to 0,
                    "is_series" to true, "price" to e.int("price"), "package_type" to e.int("package_type"),
                    "user_watched_last_second" to u.watched[e.int("id")]))
            }))
    }

    /** The start of a playback: the stream, with a key that opens it for this user only. */
    private fun watch(t: JsonObject, u: User): JsonObject {
        val id = t.int("id")
        val key = streamKeys.entries.firstOrNull { it.value == u to id }?.key ?: hex(12).also { streamKeys[it] = u to id }
        val media = "${baseUrl}media/movies/$id/"
        return obj("movie_id" to id, "title_fa" to t.str("title_fa"), "title_en" to t.str("title_en"), "description" to t.str("description"),
            "m3u8_path" to "${media}index.m3u8?key=$key", "movie_length" to minutes(t), "interval_second" to 30,
            "user_watched_last_second" to (u.watched[id] ?: 0), "has_access" to true, "package_type" to t.int("package_type"),
            "price" to t.int("price"), "poster_path" to image(t, "", "216x332"), "genres" to t["genres"], "country" to t.str("country"),
            "imdb_rank" to t.num("imdb_rank"), "default_voice" to t.int("default_voice"), "publish_date" to t.int("publish_date"),
            "age_range" to t.int("age_range"), "is_show_logo" to 1, "subtitle_disabled" to 0,
            "series_id" to t["series_id"], "season_id" to t["season_id"], "season_order" to t["season_order"],
            "config_subtitles" to obj("size" to u.subtitleSize, "style" to u.subtitleStyle),
            "subtitles" to JsonArray().apply {
                t.getAsJsonArray("subtitles")?.forEach { lang ->
                    val language = cat.arr("languages").firstOrNull { it.str("value") == lang.asString }
                    add(obj("name" to language?.str("label"), "language_id" to language?.int("id"), "subtitle_path" to "$media${lang.asString}.srt?key=$key"))
                }
            }).apply {
            // The intro to skip and the start of the closing credits, as times into the stream.
            t.getAsJsonObject("credits")?.entrySet()?.forEach { (k, v) -> add(k, v) }
        }
    }

    // ---- users

    private fun newUser(phone: String?, email: String?, name: String) = User(users.size + 1, phone, email, name).also {
        users += it
        notify(it, "خوش آمدید", "حساب شما ساخته شد. از تماشا لذت ببرید.", null)
        log("new user ${it.id}: ${phone ?: email}")
    }

    private fun userByPhone(phone: String) = users.firstOrNull { it.phone == phone } ?: newUser(phone, null, "کاربر ${phone.takeLast(4)}")

    private fun notify(u: User, title: String, text: String, url: String?) {
        u.notifications += obj("part" to "account", "title" to title, "body" to text, "url" to url, "is_read" to 0,
            "image" to "${baseUrl}assets/notifications/${u.notifications.size + 1}", "created_date" to jalali(now()))
    }

    private fun signIn(u: User, message: String): Reply {
        val token = hex(16)
        tokens[token] = u
        return ok(JsonObject(), message, mapOf("x-auth-token" to token))
    }

    /**
     * expiration_days is always 0 here, whatever the user has bought; purchases show up only
     * through access and transactions.
     */
    private fun profile(u: User) = obj("user_id" to u.id, "mobile" to u.phone, "email" to u.email, "display_name" to u.name,
        "avatar" to "${baseUrl}assets/users/${u.id}", "expiration_days" to 0, "config_subtitle" to obj("size" to u.subtitleSize, "style" to u.subtitleStyle))

    private fun routes() {
        // -- login (MainApi, LoginApi, OAuthCodeApi)
        on("POST", "/api/auth/otp") {
            val phone = str("phone")?.takeIf { Regex("09\\d{9}").matches(it) } ?: throw Fail(400, "شماره موبایل نامعتبر است")
            otps[phone]?.let { if (now() - it.issued < OTP_RESEND) throw Fail(429, "لطفا چند لحظه صبر کنید") }
            val code = String.format(Locale.US, "%06d", random.nextInt(1_000_000))
            otps[phone] = Otp(code, now())
            // The code is only printed and kept for lastOtp. Nothing goes to the phone, although
            // the reply says a text was sent, so a test has to read the code back through lastOtp
            // or the log.
            log("OTP for $phone: $code")
            ok(JsonObject(), "کد تأیید به $phone پیامک شد")
        }
        on("POST", "/api/auth/otp/verify") {
            val phone = str("phone").orEmpty()
            val otp = otps[phone]?.takeIf { now() - it.issued < OTP_LIFE } ?: throw Fail(400, "کد منقضی شده است؛ دوباره درخواست کنید")
            if (str("code") != otp.code) throw Fail(400, "کد تأیید نادرست است")
            otps.remove(phone)
            signIn(userByPhone(phone), "خوش آمدید")
        }
        on("POST", "/api/auth/tv") {
            var code: Int
            do code = 100_000 + random.nextInt(900_000) while (code in tvLogins)
            tvLogins[code] = TvLogin(now())
            log("TV login code $code")
            ok(obj("code" to code, "url" to "${baseUrl}tv?code=$code"), "این کد را در برنامه‌ی گوشی وارد کنید")
        }
        on("POST", "/api/auth/tv/verify") {
            val code = str("code")?.toIntOrNull()
            val tv = code?.let { tvLogins[it] }?.takeIf { now() - it.issued < TV_LIFE } ?: throw Fail(404, "کد ورود نامعتبر یا منقضی است")
            val u = tv.user ?: throw Fail(400, "کد هنوز در گوشی تأیید نشده است")
            tvLogins.remove(code)
            signIn(u, "ورود انجام شد")
        }
        on("GET", "/packages/(\\d+)") {
            val t = titles[id(1)]?.takeIf(::paid) ?: throw Fail(404, "این عنوان فروشی نیست")
            // Only a line of text naming the title and price comes back, and no payment can be
            // made here. A ticket exists only after recordPurchase is called.
            Reply(200, "خرید بلیت «${t.str("title_fa")}» به بهای ${t.int("price")} تومان".toByteArray(), "text/plain; charset=utf-8")
        }
        on("GET", "/tv") {
            Reply(200, "کد ${q("code").orEmpty()} را در برنامه‌ی گوشی وارد کنید تا تلویزیون وارد حساب شما شود.".toByteArray(), "text/plain; charset=utf-8")
        }
        on("POST", "/api/auth/third-party") {
            val phone = str("phone").orEmpty()
            // The password is the account's own, or a Done code the app redeemed for this phone (single sign-on).
            cat.arr("partner_accounts").firstOrNull { it.str("phone") == phone && it.str("password") == str("password") }
                ?: redeemedDone[str("password").orEmpty()]?.takeIf { it == phone }?.also { redeemedDone.remove(str("password")) }
                ?: throw Fail(400, "شماره یا رمز عبور نادرست است")
            signIn(userByPhone(phone), "خوش آمدید")
        }
        on("POST", "/api/auth/google") {
            // Google's answer cannot be checked here: any token stands for the email it comes with.
            val email = str("email")?.takeIf { '@' in it } ?: throw Fail(400, "ایمیل نامعتبر است")
            if (str("access_token").isNullOrBlank()) throw Fail(400, "ورود با گوگل ناموفق بود")
            signIn(users.firstOrNull { it.email == email } ?: newUser(null, email, email.substringBefore('@')), "خوش آمدید")
        }
        on("POST", "/api/oauth/code") {
            val code = str("code").orEmpty()
            ok(doneCodes.remove(code)?.also { redeemedDone[code] = it.str("phone") } ?: throw Fail(404, "کد نامعتبر است"))
        }

        // -- start-up
        on("GET", "/api/app/version") {
            val v = cat.getAsJsonObject("app_version")
            ok(obj("version" to v.str("version"), "_force" to (int("current_ver", 0) < v.int("min_version_code")), "messages" to v["messages"]))
        }
        on("GET", "/api/user/ip") {
            val address = ex.remoteAddress.address
            // No lookup by address is done: a loopback or site-local caller counts as IR and any
            // other as OS. Every run on one machine is therefore placed in IR, and the platform
            // header is simply echoed.
            val where = if (address.isLoopbackAddress || address.isSiteLocalAddress) "IR" else "OS"
            ok(obj("token" to where, "platform" to ex.requestHeaders.getFirst("platform"), "location" to where))
        }
        on("GET", "/api/config") {
            ok(obj("languages" to cat["languages"], "countries" to cat["countries"], "ageRanges" to cat["age_ranges"],
                "roles" to cat["roles"], "genres" to cat["genres"], "subtitles" to cat["subtitles"]))
        }
        on("GET", "/api/countries") { list(countries) }
        on("GET", "/api/subtitles") { ok(cat["subtitles"]) }

        // -- browsing
        on("GET", "/api/pages/(\\d+)") {
            val page = cat.arr("pages").firstOrNull { it.int("id") == id(1) } ?: throw Fail(404, "صفحه پیدا نشد")
            val rows = page.ints("rows").mapNotNull { id -> cat.arr("categories").firstOrNull { it.int("id") == id } }.map { c ->
                obj("type" to "category", "display" to c.str("style"),
                    "data" to obj("category" to category(c), "items" to items(c).take(10).map { item(it, user) }.toJsonArray(), "style" to obj("type" to c.str("style"))))
            }
            val banners = page.arr("banners").map { b ->
                obj("type" to "banner", "display" to b.str("style"), "data" to obj("items" to b.ints("titles").mapNotNull { titles[it] }
                    .map { item(it, user) }.toJsonArray(), "style" to obj("type" to b.str("style"))))
            }
            ok(obj("data" to (banners + rows).toJsonArray(), "info" to obj("title_fa" to page.str("title_fa"), "title_en" to page.str("title_en"))))
        }
        on("GET", "/api/categories") {
            list(cat.arr("category_tabs").map { tab ->
                obj("title" to tab.str("title"), "items" to tab.ints("categories").mapNotNull { id -> cat.arr("categories").firstOrNull { it.int("id") == id } }
                    .map { obj("id" to it.int("id"), "name_fa" to it.str("name_fa"), "name_en" to it.str("name_en"), "style" to it.str("style"),
                        "icon" to "${baseUrl}assets/categories/${it.int("id")}", "image_path" to "${baseUrl}assets/categories/${it.int("id")}/cover") }.toJsonArray())
            })
        }
        on("GET", "/api/categories/(\\d+)/items") {
            val c = cat.arr("categories").firstOrNull { it.int("id") == id(1) } ?: throw Fail(404, "دسته پیدا نشد")
            val page = items(c).page(int("page", 1), int("limit", 20)).map { item(it, user) }
            list(listOf(obj("type" to "category", "data" to obj("category" to category(c), "items" to page.toJsonArray()))))
        }
        on("GET", "/api/lives") {
            list(cat.arr("lives").map { group ->
                obj("title" to group.str("title"), "items" to group.arr("items").map { live ->
                    live.deepCopy().apply {
                        put("url", "${baseUrl}media/lives/${live.int("id")}/index.m3u8")
                        put("logo", "${baseUrl}assets/lives/${live.int("id")}")
                        put("url2", "${baseUrl}lives/${live.int("id")}")
                    }
                }.toJsonArray())
            })
        }
        on("GET", "/lives/(\\d+)") {
            val live = lives[id(1)] ?: throw Fail(404, "پیدا نشد")
            Reply(200, "پخش زنده‌ی ${live.str("name")}".toByteArray(), "text/plain; charset=utf-8")
        }
        on("GET", "/api/movies/(\\d+)") {
            val t = title("movies", id(1))
            t.put("visit_count", t.int("visit_count") + 1)
            ok(detail(t, user))
        }
        on("GET", "/api/series/(\\d+)") {
            val s = title("series", id(1))
            s.put("visit_count", s.int("visit_count") + 1)
            ok(detail(s, user).apply {
                put("favorite", remove("user_favorite"))
                put("seasons", s.arr("seasons").map { obj("id" to it.int("id"), "title" to it.str("title")) }.toJsonArray())
                put("is_exclusive", 0)
            })
        }
        on("GET", "/api/seasons/(\\d+)") {
            val season = cat.arr("series").flatMap { it.arr("seasons") }.firstOrNull { it.int("id") == id(1) } ?: throw Fail(404, "فصل پیدا نشد")
            ok(obj("id" to season.int("id"), "title" to season.str("title"),
                "episodes" to season.arr("episodes").map { detail(it, user) }.toJsonArray()))
        }
        on("GET", "/api/(movies|series)/(\\d+)/similar") {
            val t = title(arg(1), id(2))
            val g = t.ints("genres").toSet()
            list(browsable().filter { it !== t && it.ints("genres").any(g::contains) }
                .sortedWith(compareByDescending<JsonObject> { it.ints("genres").count(g::contains) }.thenByDescending { it.num("imdb_rank") })
                .page(int("page", 1), int("limit", 10)).map { item(it, user) })
        }
        on("GET", "/api/casts/(\\d+)") {
            val c = people[id(1)] ?: throw Fail(404, "هنرمند پیدا نشد")
            val works = browsable().filter { t -> t.getAsJsonArray("casts").any { it.asJsonArray[0].asInt == c.int("id") } }
            fun media(kind: String) = works.filter { type(it) == kind }.map {
                obj("id" to it.int("id"), "title_fa" to it.str("title_fa"), "title_en" to it.str("title_en"), "poster_path" to image(it, "", "216x332"),
                    "imdb_rank" to it.num("imdb_rank"), "epizod_rank" to rank(it), "is_series" to if (kind == "series") 1 else 0,
                    "visit_count" to it.int("visit_count"), "publish_date" to it.int("publish_date"))
            }.toJsonArray()
            ok(c.deepCopy().apply {
                put("profile_picture", "${baseUrl}assets/casts/${c.int("id")}")
                put("favorite", false); put("movies", media("movies")); put("series", media("series"))
            })
        }

        // -- the user's lists
        on("POST", "/api/(movies|series)/(\\d+)/favorite") {
            val u = login()
            val tid = title(arg(1), id(2)).int("id")
            u.favorites.remove(tid); u.favorites.add(tid)
            ok(null, "به نشان‌شده‌ها افزوده شد")
        }
        on("DELETE", "/api/(movies|series)/(\\d+)/favorite") {
            val u = login()
            if (!u.favorites.remove(title(arg(1), id(2)).int("id"))) throw Fail(404, "این عنوان نشان نشده است")
            ok(null, "از نشان‌شده‌ها برداشته شد")
        }
        on("GET", "/api/favorites/(movies|series)") {
            val u = login()
            list(u.favorites.reversed().mapNotNull { titles[it] }.filter { type(it) == arg(1) && (q("kid") != "1" || it.bool("kid")) }
                .page(int("page", 1), int("limit", 10)).map { item(it, u) })
        }
        on("POST", "/api/(movies|series)/(\\d+)/rank") {
            val u = login()
            val tid = title(arg(1), id(2)).int("id")
            val rank = int("rank", 0).takeIf { it in 1..10 } ?: throw Fail(400, "امتیاز نامعتبر است")
            u.ranks[tid] = rank
            ok(null, "نظر شما ثبت شد")
        }
        on("GET", "/api/history") {
            val u = login()
            list(u.watched.keys.reversed().mapNotNull { titles[it] }.filter { q("kid") != "1" || it.bool("kid") }
                .page(int("page", 1), int("limit", 10)).map { item(it, u) })
        }
        on("GET", "/api/(movies|series)/(\\d+)/comments") {
            title(arg(1), id(2))
            list(comments["${arg(1)}/${arg(2)}"].orEmpty().asReversed().page(int("page", 1), int("limit", 20)).map { c ->
                c.deepCopy().apply { put("is_owner", user?.id == remove("user_id").asInt) }
            })
        }
        on("POST", "/api/(movies|series)/(\\d+)/comments") {
            val u = login()
            val t = title(arg(1), id(2))
            val text = str("comment")?.trim().orEmpty()
            if (text.isEmpty() || text.length > 1000) throw Fail(400, "متن نظر باید بین ۱ تا ۱۰۰۰ نویسه باشد")
            comments.getOrPut("${arg(1)}/${arg(2)}") { ArrayList() } += obj("id" to ++commentSeq, "user_id" to u.id, "comment" to text,
                "is_spoil" to if (body.get("is_spoil")?.asBoolean == true) 1 else 0, "display_name" to u.name,
                "avatar" to "${baseUrl}assets/users/${u.id}", "created_date" to jalali(now()),
                (if (type(t) == "series") "series_id" else "movie_id") to t.int("id"),
                "score" to 0, "total_replies" to 0, "has_replay" to 0, "replies" to JsonArray())
            ok(null, "نظر شما ثبت شد")
        }
        on("GET", "/api/user") { ok(profile(login())) }
        on("PUT", "/api/user") {
            val u = login()
            val config = body.getAsJsonObject("config_subtitle") ?: throw Fail(400, "درخواست نامعتبر است")
            val subtitles = cat.getAsJsonObject("subtitles")
            fun position(key: String, list: String) = config.get(key)?.takeIf { !it.isJsonNull }?.asString?.also {
                val i = it.toIntOrNull()
                if (i == null || i !in 0 until subtitles.getAsJsonArray(list).size()) throw Fail(400, "گزینه‌ی زیرنویس نامعتبر است")
            }
            val size = position("size", "subtitle_size")
            val style = position("style", "subtitle_style")
            size?.let { u.subtitleSize = it }
            style?.let { u.subtitleStyle = it }
            ok(subtitles, "تنظیمات زیرنویس ذخیره شد")
        }
        on("GET", "/api/notifications") {
            val page = login().notifications.asReversed().page(int("page", 1), int("limit", 20))
            list(page.map { it.deepCopy() }).also { page.forEach { it.put("is_read", 1) } }
        }
        on("GET", "/api/transactions") { list(login().transactions.asReversed()) }

        // -- access and playback
        on("GET", "/api/movies/(\\d+)/access") {
            val u = login()
            val t = title("movies", id(1))
            ok(obj("has_access" to hasAccess(u, t), "extra" to obj("expire_time" to accessEnd(u, t)?.let(::stamp))))
        }
        on("GET", "/api/watch/(\\d+)") {
            val u = login()
            val t = playable(id(1))
            ok(obj("seasons" to (titles[t.int("series_id")]?.let { watchSeasons(it, u) } ?: JsonArray())))
        }
        for (method in listOf("POST", "PUT")) on(method, "/api/watch/(\\d+)") {
            val u = login()
            val t = playable(id(1))
            if (!hasAccess(u, t)) throw Fail(403, "برای تماشای این عنوان بلیت تهیه کنید")
            val second = str("last_second")?.toIntOrNull()?.takeIf { it >= 0 }?.coerceAtMost(length(t))
            if (method == "PUT" && second == null) throw Fail(400, "ثانیه‌ی تماشا نامعتبر است")
            val tid = t.int("id")
            val before = u.watched.remove(tid)
            u.watched[tid] = if (method == "POST" && (second == null || second == 0)) before ?: 0 else second!!
            ok(watch(t, u))
        }
        on("POST", "/api/watch/(\\d+)/buffering") {
            val u = login()
            playable(id(1))
            // Buffering reports, like search clicks, are only appended in memory; no route returns
            // them.
            buffering += obj("user" to u.id, "id" to id(1), "duration" to body["duration"], "position" to body["position"], "at" to now())
            ok(null, "ثبت شد")
        }
        on("GET", "/media/(movies|trailers|lives)/(\\d+)/(index\\.m3u8|seg\\.aac|[a-z]{2}\\.srt)") {
            val tid = id(2)
            val t = if (arg(1) == "lives") null else titles[tid]
            if (if (arg(1) == "lives") lives[tid] == null else t == null) throw Fail(404, "پیدا نشد")
            if (arg(1) == "movies" && paid(t!!) && q("key")?.let { streamKeys[it] }?.let { (u, i) -> i == tid && hasAccess(u, t) } != true)
                throw Fail(403, "دسترسی ندارید")
            val key = q("key")?.let { "?key=$it" }.orEmpty()
            when {
                arg(3) == "index.m3u8" -> Reply(200, ("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:10\n#EXT-X-MEDIA-SEQUENCE:0\n" +
                    "#EXTINF:10.0,\nseg.aac$key\n#EXT-X-ENDLIST\n").toByteArray(), "application/vnd.apple.mpegurl")
                // Every movie, trailer and live channel gets the same silent segment. A subtitle
                // file holds one five-second cue with the title's title_fa, and a live channel's
                // cue is empty. Paid movies still need a key whose user has access.
                arg(3) == "seg.aac" -> Reply(200, SILENCE, "audio/aac")
                else -> Reply(200, "1\n00:00:00,000 --> 00:00:05,000\n${t?.str("title_fa").orEmpty()}\n".toByteArray(), "application/x-subrip; charset=utf-8")
            }
        }
        // The path and the size query are ignored: every image, whatever it names, is the same
        // placeholder picture.
        on("GET", "/(assets|logos)/.+") { Reply(200, PLACEHOLDER_PNG, "image/png") }

        // -- search (SearchApi: no envelope)
        on("GET", "/search/query") {
            val text = q("query")?.trim().orEmpty()
            var hits = browsable().filter { t -> text.isEmpty() || listOf("title_fa", "title_en", "tags").any { t.str(it).contains(text, ignoreCase = true) } }
            when (q("type")) {
                "movie" -> hits = hits.filter { type(it) == "movies" }
                "series" -> hits = hits.filter { type(it) == "series" }
            }
            if (q("kid") == "1") hits = hits.filter { it.bool("kid") }
            val matched = hits
            query["genre"]?.let { names ->
                val ids = genres.filter { it.str("name") in names }.map { it.int("id") }
                hits = hits.filter { t -> t.ints("genres").any(ids::contains) }
            }
            query["country"]?.let { names ->
                val codes = countries.filter { it.str("country_fa") in names }.map { it.str("country_code") }
                hits = hits.filter { it.str("country") in codes }
            }
            q("min_year")?.toIntOrNull()?.let { y -> hits = hits.filter { it.int("publish_date") >= y } }
            q("max_year")?.toIntOrNull()?.let { y -> hits = hits.filter { it.int("publish_date") <= y } }
            when (q("filter")) {
                "dubbed" -> hits = hits.filter { it.int("default_voice") == 1 }
                "subtitle" -> hits = hits.filter { t -> t.getAsJsonArray("subtitles").any { it.asString == "fa" } }
            }
            val sort = q("sort").orEmpty()
            hits = when (sort) {
                "imdb_rank", "publish_date", "visit_count" -> hits.sortedByDescending { it.num(sort) }
                else -> hits.sortedWith(compareByDescending<JsonObject> { text.isNotEmpty() && it.str("title_fa").startsWith(text) }.thenByDescending { it.num("imdb_rank") })
            }
            val from = maxOf(int("from", 0), 0)
            val queryId = hex(8).also { id -> searches[id] = hits.map { it.int("id") } }
            fun facet(name: String, records: List<Pair<String, Int>>) = obj("facetName" to name, "facetRecords" to
                records.filter { it.second > 0 }.map { (n, count) -> obj("name" to n, "label" to n, "count" to count) }.toJsonArray())
            json(obj("statusType" to "SUCCESS", "entity" to obj("totalHits" to hits.size, "queryId" to queryId,
                "results" to hits.drop(from).take(SEARCH_PAGE).mapIndexed { i, t ->
                    obj("indexName" to type(t), "documentId" to t.int("id").toString(), "beforePersonalizationPosition" to from + i,
                        "source" to obj("title_fa" to t.str("title_fa"), "title_en" to t.str("title_en"), "poster_path" to image(t, "", "216x332"),
                            "publish_date" to t.int("publish_date").toString(), "imdb_rank" to t.num("imdb_rank"),
                            "is_series" to if (type(t) == "series") 1 else 0, "default_voice" to t.int("default_voice").toString(),
                            "is_double" to t.int("default_voice").toString()))
                }.toJsonArray(),
                "facets" to listOf(
                    facet("genre", genres.map { g -> g.str("name") to matched.count { g.int("id") in it.ints("genres") } }),
                    facet("country", countries.map { c -> c.str("country_fa") to matched.count { it.str("country") == c.str("country_code") } })
                ).toJsonArray())))
        }
        on("POST", "/search/click") {
            val ids = q("query_id")?.let { searches[it] } ?: throw Fail(404, "جست‌وجو پیدا نشد")
            val tid = q("media_id")?.toIntOrNull()?.takeIf { it in ids } ?: throw Fail(400, "این عنوان در نتیجه‌ها نبود")
            clicks += obj("query" to q("query_id"), "id" to tid, "position" to int("position", -1))
            titles.getValue(tid).let { it.put("visit_count", it.int("visit_count") + 1) }
            json(obj("success" to true))
        }
    }

    private fun category(c: JsonObject) = obj("id" to c.int("id"), "name_fa" to c.str("name_fa"), "name_en" to c.str("name_en"),
        "icon" to "${baseUrl}assets/categories/${c.int("id")}", "style" to c.str("style"), "item_sort" to c.str("item_sort"), "sort_type" to c.str("sort_type"))

    /** A category's titles in its own order (item_sort, sort_type). */
    private fun items(c: JsonObject): List<JsonObject> {
        val list = c.ints("titles").mapNotNull { titles[it] }.sortedBy { it.num(c.str("item_sort")) }
        return if (c.str("sort_type") == "DESC") list.reversed() else list
    }

    private fun hex(bytes: Int) = ByteArray(bytes).also(random::nextBytes).joinToString("") { "%02x".format(it) }
    private fun dec(s: String) = URLDecoder.decode(s, "UTF-8")
    private fun stamp(ms: Long) = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date(ms))
}

// ---- JSON helpers

private fun JsonObject.arr(k: String): List<JsonObject> = getAsJsonArray(k)?.map { it.asJsonObject } ?: emptyList()
private fun JsonObject.int(k: String) = get(k)?.takeIf { !it.isJsonNull }?.asInt ?: 0
private fun JsonObject.num(k: String) = get(k)?.takeIf { !it.isJsonNull }?.asDouble ?: 0.0
private fun JsonObject.str(k: String): String = get(k)?.takeIf { !it.isJsonNull }?.asString ?: ""
private fun JsonObject.bool(k: String) = get(k)?.takeIf { !it.isJsonNull }?.asBoolean ?: false
private fun JsonObject.ints(k: String) = getAsJsonArray(k)?.map { it.asInt } ?: emptyList()
private fun JsonObject.copy(from: JsonObject, vararg keys: String) = keys.forEach { k -> from[k]?.let { add(k, it.deepCopy()) } }
private fun List<JsonElement>.toJsonArray() = JsonArray().also { a -> forEach(a::add) }

private fun JsonObject.put(k: String, v: Any?) {
    when (v) {
        null -> remove(k)
        is JsonElement -> add(k, v)
        is Number -> addProperty(k, v)
        is Boolean -> addProperty(k, v)
        else -> addProperty(k, v.toString())
    }
}

private fun obj(vararg pairs: Pair<String, Any?>) = JsonObject().apply { pairs.forEach { (k, v) -> put(k, v) } }

/** A date as the Persian (solar hijri) calendar writes it, with the time: "1403/09/24 18:05". */
private fun jalali(ms: Long): String {
    val c = Calendar.getInstance().apply { timeInMillis = ms }
    val gy = c[Calendar.YEAR]
    val gm = c[Calendar.MONTH] + 1
    val gy2 = if (gm > 2) gy + 1 else gy
    var days = 355666 + 365 * gy + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400 + c[Calendar.DAY_OF_MONTH] +
        intArrayOf(0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334)[gm - 1]
    var jy = -1595 + 33 * (days / 12053)
    days %= 12053
    jy += 4 * (days / 1461)
    days %= 1461
    if (days > 365) {
        jy += (days - 1) / 365
        days = (days - 1) % 365
    }
    val jm = if (days < 186) 1 + days / 31 else 7 + (days - 186) / 30
    val jd = 1 + if (days < 186) days % 31 else (days - 186) % 30
    return String.format(Locale.US, "%04d/%02d/%02d %02d:%02d", jy, jm, jd, c[Calendar.HOUR_OF_DAY], c[Calendar.MINUTE])
}

/** Ten seconds of silence: ADTS frames of AAC-LC, mono, 44.1 kHz, each an empty channel element. */
private val SILENCE: ByteArray = ByteArrayOutputStream().apply {
    val frame = intArrayOf(0xFF, 0xF1, 0x50, 0x40, 0x01, 0x7F, 0xFC, 0x01, 0x40, 0x20, 0x07).map { it.toByte() }.toByteArray()
    repeat(431) { write(frame) }
}.toByteArray()

/** A plain 32x48 placeholder picture in one colour. */
private val PLACEHOLDER_PNG: ByteArray = ByteArrayOutputStream().also { bytes ->
    val out = DataOutputStream(bytes)
    fun chunk(type: String, data: ByteArray) {
        val typed = type.toByteArray() + data
        out.writeInt(data.size)
        out.write(typed)
        out.writeInt(CRC32().apply { update(typed) }.value.toInt())
    }
    val width = 32
    val height = 48
    val pixels = ByteArrayOutputStream()
    DeflaterOutputStream(pixels).use { z -> repeat(height) { z.write(0); repeat(width) { z.write(0x45); z.write(0x5A); z.write(0x64) } } }
    out.write(intArrayOf(0x89, 0x50, 0x4E, 0x47, 0x0D, 0x0A, 0x1A, 0x0A).map { it.toByte() }.toByteArray())
    chunk("IHDR", ByteArrayOutputStream().also { DataOutputStream(it).run { writeInt(width); writeInt(height); write(8); write(2); write(0); write(0); write(0) } }.toByteArray())
    chunk("IDAT", pixels.toByteArray())
    chunk("IEND", ByteArray(0))
}.toByteArray()
