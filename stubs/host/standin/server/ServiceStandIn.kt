// Stand-in for the web service the app calls: the mobile app API (go.service.example/mobileapp), its OAuth token endpoint and the track upload (tracks.example/app/tracks).
package standin.server

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.net.InetAddress
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.util.UUID
import javax.imageio.ImageIO
import okhttp3.HttpUrl
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartReader
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import standin.relay.SeeMeRelay

/**
 * An in-memory web service on the loopback address (port chosen by the OS), started on
 * construction and stopped by [close]. Paths: `/oauth/v2/token`; `/mobileapp/login|users|
 * passwordrecovery/{email}`; `/mobileapp/{username}/...` for the user's endpoints (the app's
 * UserNameInterceptor puts the name there); `POST /app/{username}/tracks` for uploads; and, with no
 * auth, `/files/{slug}/{name}` (download), `/public/{slug}` (share), `/seeme/live` (SeeMe link) and `/images/{name}` (service logos).
 * Every `/mobileapp` and `/app` path needs a live `Authorization: Bearer` token from the token
 * endpoint, else 401 with no message. Errors answer `{"code","message"}` as the app's
 * ErrorInterceptor reads them.
 */
class ServiceStandIn(private val relay: SeeMeRelay? = null) : Closeable {

    class User(
        val email: String, val password: String, val firstName: String, val lastName: String,
        val language: String, val newsletter: Boolean, val username: String
    ) {
        /** Service name to connected; tests may change it. */
        val connectedServices = linkedMapOf("Training log" to false, "Route planner" to false, "Photo map" to false)
    }

    class Track(
        val id: Int, val slug: String, val username: String, val title: String, val trackType: String, val category: Category,
        val directory: String, val fileName: String, val bytes: ByteArray, val uploadDate: Long, val data: GpxTrack
    ) {
        /** Epoch seconds of the first point, else of the upload. */
        val date: Long get() = data.start?.div(1000) ?: uploadDate
    }

    class Category(val id: String, val name: String, val active: Boolean, vararg val gpxTypes: String)

    private val server = MockWebServer()
    private val gson = GsonBuilder().serializeNulls().create()
    private val users = mutableListOf<User>()
    private val tracks = mutableListOf<Track>()
    private val tokens = mutableMapOf<String, Long>()
    private val received = mutableListOf<RecordedRequest>()
    private var lastId = 0

    val categories = listOf(
        Category("tracks.common.running", "Running", true, "running", "run"),
        Category("tracks.common.bike", "Bike", true, "cycling", "biking", "road_biking", "bike"),
        Category("tracks.common.mountainbike", "Mountain bike", true, "mountain_biking", "mountainbike", "mtb"),
        Category("tracks.common.trecking", "Trekking", true, "hiking", "walking", "trekking", "trecking"),
        Category("tracks.common.skiing", "Skiing", true, "skiing", "ski"),
        Category("tracks.common.car", "Car", true, "driving", "car", "motorcycling"),
        Category("tracks.common.sailing", "Sailing", true, "sailing", "boating"),
        Category("tracks.common.free_flight", "Free flight", true, "paragliding", "free_flight", "flying"),
        Category("tracks.common.geocaching", "Geocaching", true, "geocaching"),
        Category("tracks.common.other", "Other", false)
    )

    init {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = synchronized(this@ServiceStandIn) {
                received += request
                try { route(request) } catch (e: Exception) { error(500, "Server error: $e") }
            }.setHeader("Cache-Control", "no-store")
        }
        server.start(InetAddress.getLoopbackAddress(), 0)
    }

    /** The root URL, e.g. http://127.0.0.1:port/ (base of the token client; `/mobileapp/` and `/app/tracks` hang from it). */
    val url: HttpUrl = HttpUrl.Builder().scheme("http").host(InetAddress.getLoopbackAddress().hostAddress).port(server.port).build()

    val allUsers: List<User> @Synchronized get() = users.toList()
    val allTracks: List<Track> @Synchronized get() = tracks.toList()
    /** Every request received, in order (bodies unread). */
    val requests: List<RecordedRequest> @Synchronized get() = received.toList()

    override fun close() = server.shutdown()

    /** Creates a user as `POST /mobileapp/users` does; the username comes from the e-mail. */
    @Synchronized
    fun signUp(email: String, password: String, firstName: String, lastName: String, language: String = "en", newsletter: Boolean = false): User {
        val base = email.substringBefore('@').lowercase().filter { it in 'a'..'z' || it in '0'..'9' }.ifEmpty { "user" }
        val username = generateSequence(1) { it + 1 }.map { if (it == 1) base else "$base$it" }
            .first { name -> name !in setOf("login", "users", "passwordrecovery") && users.none { it.username == name } }
        return User(email, password, firstName, lastName, language, newsletter, username).also { users += it }
    }

    /**
     * Stores a file as `POST /app/{username}/tracks` does: the title is the GPX's name, else the
     * file name less its extension; the category is [categoryId], else the GPX track's type, else
     * "other"; [directory] ("a/b") is kept for routes only.
     */
    @Synchronized
    fun upload(user: User, fileName: String, bytes: ByteArray, trackType: String, categoryId: String? = null, directory: String? = null): Track {
        val data = GpxTrack.read(bytes)
        val category = categories.firstOrNull { it.id == categoryId }
            ?: categories.firstOrNull { c -> data.type != null && c.gpxTypes.any { it.equals(data.type, true) } }
            ?: categories.last()
        val title = data.name ?: fileName.substringBeforeLast('.')
        val slug = title.lowercase().replace(Regex("[^a-z0-9]+"), "-").trim('-').ifEmpty { "track" } + "-" + (++lastId)
        val folder = if (trackType == "route") folder(directory) else ""
        return Track(lastId, slug, user.username, title, trackType, category, folder, fileName, bytes, Instant.now().epochSecond, data)
            .also { tracks += it }
    }

    private fun route(r: RecordedRequest): MockResponse {
        val url = r.requestUrl!!
        val s = url.pathSegments.filter { it.isNotEmpty() }
        val get = r.method == "GET"
        when {
            s == listOf("oauth", "v2", "token") && r.method == "POST" -> return token(r)
            s.size == 3 && s[0] == "files" && get -> return track(s[1])?.let { MockResponse().setBody(okio.Buffer().write(it.bytes)) }
                ?.setHeader("Content-Type", "application/octet-stream") ?: error(404, null)
            s.size == 2 && s[0] == "public" && get -> return track(s[1])?.let { MockResponse().setHeader("Content-Type", "text/html")
                .setBody("<html><body><h1>${it.title}</h1><p>%.1f km</p></body></html>".format(it.data.distance)) } ?: error(404, null)
            s == listOf("seeme", "live") && get -> return seeMeSession()?.let { json(it) } ?: error(404, null)
            s.size == 2 && s[0] == "images" && get -> return MockResponse().setHeader("Content-Type", "image/png").setBody(okio.Buffer().write(logo(s[1])))
            s.firstOrNull() != "mobileapp" && s.firstOrNull() != "app" -> return error(404, "Not found: ${url.encodedPath}")
            r.getHeader("Authorization")?.removePrefix("Bearer ")?.let { tokens[it] }?.let { it > System.currentTimeMillis() } != true -> return error(401, null)
            s == listOf("mobileapp", "login") && r.method == "POST" -> {
                val body = body(r)
                val user = users.firstOrNull { it.email.equals(body.str("email"), true) && it.password == body.str("password") }
                    ?: return error(400, "Wrong e-mail or password.")
                return json(mapOf("username" to user.username, "first_name" to user.firstName))
            }
            s == listOf("mobileapp", "users") && r.method == "POST" -> {
                val b = body(r)
                val email = b.str("email").orEmpty()
                if (!email.contains('@') || b.str("password").isNullOrEmpty() || b.str("first_name").isNullOrBlank())
                    return error(400, "E-mail, password and first name are required.")
                if (users.any { it.email.equals(email, true) }) return error(409, "An account with this e-mail already exists.")
                val user = signUp(email, b.str("password")!!, b.str("first_name")!!, b.str("last_name").orEmpty(),
                    b.str("language") ?: "en", b.get("newsletter")?.takeIf { !it.isJsonNull }?.asInt == 1)
                return json(mapOf("username" to user.username, "first_name" to user.firstName))
            }
            s.size == 3 && s[0] == "mobileapp" && s[1] == "passwordrecovery" && get ->
                return if (users.any { it.email.equals(s[2], true) }) json(emptyMap<String, Any>()) else error(404, "No account uses this e-mail.")
        }
        val user = users.firstOrNull { it.username == s.getOrNull(1) } ?: return error(404, "Unknown user.")
        val rest = s.drop(2)
        if (s[0] == "app") return if (rest == listOf("tracks") && r.method == "POST") upload(user, r) else error(404, "Not found: ${url.encodedPath}")
        val mine = tracks.filter { it.username == user.username }
        val own = rest.getOrNull(1)?.let { slug -> mine.firstOrNull { it.slug == slug } }
        fun q(name: String) = url.queryParameter(name)?.takeIf { it.isNotBlank() }
        return when {
            rest == listOf("tracks") && get -> {
                val page = q("page")?.toInt() ?: 0
                val found = filter(mine, q("track_type"), q("category"), q("start_date"), q("end_date")).filter { it.directory == folder(q("directory")) }
                json(found.sortedWith(compareByDescending<Track> { it.date }.thenByDescending { it.id }).drop(page * PAGE_SIZE).take(PAGE_SIZE).map(::entity))
            }
            rest.size >= 2 && rest[0] == "tracks" && own == null -> error(404, "Track not found.")
            rest.size == 2 && rest[0] == "tracks" && get -> json(entity(own!!))
            rest.size == 2 && rest[0] == "tracks" && r.method == "DELETE" -> { tracks -= own!!; MockResponse() }
            rest.size == 3 && rest[2] == "url" && get ->
                json(mapOf("url" to this.url.newBuilder().addPathSegment("files").addPathSegment(own!!.slug).addPathSegment(own.fileName).build().toString()))
            rest.size == 3 && rest[2] == "public_url" && get -> json(listOf(this.url.resolve("/public/${own!!.slug}").toString()))
            rest == listOf("last-tracks") && get -> json(mapOf(
                "last_activity" to mine.lastOrNull { it.trackType == "activity" }?.slug,
                "last_route" to mine.lastOrNull { it.trackType == "route" }?.slug
            ))
            rest == listOf("directories") && get -> {
                val dir = folder(q("directory"))
                val typed = filter(mine, q("track_type"), null, null, null)
                json(mapOf(
                    "directories" to typed.mapNotNull { t -> if (dir.isEmpty()) t.directory.takeIf { it.isNotEmpty() } else t.directory.takeIf { it.startsWith("$dir/") }?.removePrefix("$dir/") }
                        .map { it.substringBefore('/') }.distinct().sorted(),
                    "maxPages" to (typed.count { it.directory == dir } + PAGE_SIZE - 1) / PAGE_SIZE
                ))
            }
            rest == listOf("categories") && get -> json(categories.map(::category))
            rest == listOf("dashboard") && get -> {
                val activities = filter(mine, "activity", q("category"), q("start_date"), q("end_date"))
                val distance = activities.sumOf { it.data.distance }
                val minutes = activities.sumOf { it.data.duration ?: 0.0 } / 60
                json(mapOf(
                    "last_route" to filter(mine, "route", q("category"), null, null).lastOrNull()?.let(::entity),
                    "last_activity" to activities.maxWithOrNull(compareBy<Track> { it.date }.thenBy { it.id })?.let(::entity),
                    "statistics" to mapOf("total_distance" to distance, "total_duration" to minutes, "total_ascent" to activities.sumOf { it.data.ascent },
                        "average_speed" to if (minutes > 0) distance / (minutes / 60) else 0.0)
                ))
            }
            rest == listOf("seeme") && get -> seeMeSession()?.let { json(it) } ?: error(404, null)
            rest == listOf("connected-services") && get -> json(user.connectedServices.map { (service, connected) ->
                mapOf("connected" to connected, "image_url" to this.url.resolve("/images/${service.lowercase().replace(' ', '-')}.png").toString(), "service" to service)
            })
            else -> error(404, "Not found: ${url.encodedPath}")
        }
    }

    private fun token(r: RecordedRequest): MockResponse {
        val b = try { body(r) } catch (e: Exception) { JsonObject() }
        if (b.str("grant_type") != "client_credentials") return json(mapOf("error" to "unsupported_grant_type"), 400)
        if (b.str("client_id") != CLIENT_ID || b.str("client_secret") != CLIENT_SECRET) return json(mapOf("error" to "invalid_client"), 401)
        val token = UUID.randomUUID().toString().replace("-", "")
        tokens[token] = System.currentTimeMillis() + TOKEN_LIFETIME_SECONDS * 1000
        return json(mapOf("access_token" to token, "expires_in" to TOKEN_LIFETIME_SECONDS, "token_type" to "bearer", "scope" to "mobileapp"))
    }

    /** Multipart fields: `track_type` ("activity"|"route"), `file` (with its file name), and optional `category` (an id) and `directory` ("a/b"). */
    private fun upload(user: User, r: RecordedRequest): MockResponse {
        val boundary = r.getHeader("Content-Type")?.toMediaTypeOrNull()?.parameter("boundary") ?: return error(400, "Not a multipart upload.")
        val fields = mutableMapOf<String, Pair<String?, ByteArray>>()
        MultipartReader(r.body.clone(), boundary).use { reader ->
            while (true) {
                val part = reader.nextPart() ?: break
                val disposition = part.headers["Content-Disposition"].orEmpty()
                val name = Regex("(?:^|;)\\s*name=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1) ?: continue
                fields[name] = Regex("filename=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1) to part.body.readByteArray()
            }
        }
        val type = fields["track_type"]?.second?.let { String(it) }
        val file = fields["file"]
        if (type != "activity" && type != "route") return error(400, "The track type must be activity or route.")
        if (file == null) return error(400, "No file was sent.")
        val categoryId = fields["category"]?.second?.let { String(it) }
        if (categoryId != null && categories.none { it.id == categoryId }) return error(400, "Unknown category.")
        return json(entity(upload(user, file.first ?: "track", file.second, type, categoryId, fields["directory"]?.second?.let { String(it) })))
    }

    private fun filter(list: List<Track>, type: String?, category: String?, start: String?, end: String?): List<Track> {
        val from = start?.let(LocalDate::parse)
        val to = end?.let(LocalDate::parse)
        return list.filter { t ->
            val day = Instant.ofEpochSecond(t.date).atZone(ZoneId.systemDefault()).toLocalDate()
            (type == null || t.trackType == type) && (category == null || t.category.id == category) &&
                (from == null || !day.isBefore(from)) && (to == null || !day.isAfter(to))
        }
    }

    /** A connected service's logo: a 48 px PNG square in a colour of its own. */
    private fun logo(name: String): ByteArray {
        val image = BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB)
        image.graphics.run { color = Color(name.hashCode() and 0xFFFFFF); fillRect(0, 0, 48, 48); dispose() }
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }

    private fun seeMeSession(): Map<String, Any?>? {
        val packets = relay?.packets?.filter { it.bytes.isNotEmpty() }.orEmpty().ifEmpty { return null }
        return mapOf("start_date" to packets.first().time / 1000, "last_update" to packets.last().time / 1000, "device" to relay!!.device,
            "link" to url.resolve("/seeme/live").toString(), "sport" to null)
    }

    private fun entity(t: Track) = mapOf(
        "id" to t.id, "title" to t.title, "slug" to t.slug, "category" to category(t.category), "date_upload" to t.uploadDate,
        "ascent" to t.data.ascent, "duration" to t.data.duration, "distance" to t.data.distance, "date_creation" to t.data.start?.div(1000),
        "map" to t.data.points.map { mapOf("lat" to it.lat, "lon" to it.lon) }, "public_statistics" to t.data.statistics(),
        "graphics" to t.data.graphics(), "description" to t.data.description, "track_type" to t.trackType
    )

    private fun category(c: Category) = mapOf("id" to c.id, "name" to c.name, "active" to c.active)
    private fun track(slug: String) = tracks.firstOrNull { it.slug == slug }
    private fun folder(path: String?) = path.orEmpty().split('/').filter { it.isNotBlank() }.joinToString("/")
    private fun body(r: RecordedRequest) = gson.fromJson(r.body.clone().readUtf8(), JsonObject::class.java) ?: JsonObject()
    private fun JsonObject.str(name: String) = get(name)?.takeIf { !it.isJsonNull }?.asString
    private fun json(body: Any?, code: Int = 200) =
        MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json; charset=utf-8").setBody(gson.toJson(body))
    private fun error(code: Int, message: String?) = json(if (message == null) mapOf("code" to code) else mapOf("code" to code, "message" to message), code)

    private companion object {
        const val TOKEN_LIFETIME_SECONDS = 3600L
        const val PAGE_SIZE = 10
        const val CLIENT_ID = "CLIENT_ID_PLACEHOLDER"
        const val CLIENT_SECRET = "CLIENT_SECRET_PLACEHOLDER"
    }
}
