// Stand-in for the app's own and partner HTTP backends (s1.service-host.example, uat-services.example
// AdobeAPI, blog.publisher.example WordPress, storage.googleapis.com/example-bucket): one small local
// HTTP server on 127.0.0.1 that checks and stores what the app sends and serves posts and video files
// from local data.
//   POST /public/mail             contact form (form fields source, osVer, model, appVer, email, name, bodyText)
//   POST /public/udid             push token: upsert (name, user_key) -> token
//   POST /public/udid/set_paid    mark (name, user_key) paid
//   POST /public/udid/test_date   store the test date (yyyy-MM-dd) for (name, token)
//   POST /AdobeAPI/SendEmail      breakdown-cover lead (JSON; header Ocp-Apim-Subscription-Key)
//   GET  /wp-json/wp/v2/posts     blog posts from data/posts.json ("{{base}}" becomes this server's address;
//                                 without ?_embed the "_embedded" parts are left out)
//   GET  /wp-content/uploads/<f>  files under data/uploads
//   GET  /example-bucket/<file>   video files: data/videos/<file> if present, else a generated placeholder
//                                 clip (PlaceholderClip) whose length in bytes is the file's size in the
//                                 sample database (hazard_video.size / question_video.size /
//                                 theory_tutor_clip.size in
//                                 src/main/db/questions.sql) or data/video-sizes.properties
// Start from a test: LocalBackendServer.start(0).useAsBackend() ... stop(); from the command line:
// main([port]) (port also from -Dlocalbackend.port, default 8089). useAsBackend() points the app's
// backend setting (uk.syroza.di.network.BackendUrl, -Duk.syroza.backend.url) at this server.
// Settings: -Dlocalbackend.data (data folder, default stubs/localbackend/data), -Dlocalbackend.sql
// (default src/main/db/questions.sql), -Dlocalbackend.store (folder to append accepted records to).
package localbackend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.io.OutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.LocalDate
import java.util.Collections
import java.util.Properties
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull

class LocalBackendServer private constructor(
    private val server: HttpServer,
    val dataDir: File,
    val sqlFile: File,
    val storeDir: File?,
) {
    /** A (name, key) pair: the app's package name with a user key or a push token. */
    data class Device(val name: String, val key: String)

    val port: Int get() = server.address.port
    val baseUrl: String get() = "http://127.0.0.1:$port"

    /** Every request received, as "METHOD /path?query -> status", oldest first. */
    val requests: MutableList<String> = Collections.synchronizedList(mutableListOf())

    /** Accepted contact-form messages (all their form fields). */
    val contactMessages: MutableList<Map<String, String>> = Collections.synchronizedList(mutableListOf())

    /** Push token per (package name, user_key). */
    val pushTokens: MutableMap<Device, String> = ConcurrentHashMap()

    /** Users marked paid, as (package name, user_key). */
    val paidUsers: MutableSet<Device> = ConcurrentHashMap.newKeySet()

    /** Test date (yyyy-MM-dd) per (package name, push token). */
    val testDates: MutableMap<Device, String> = ConcurrentHashMap()

    /** Accepted breakdown-cover leads (the JSON fields). */
    val breakdownLeads: MutableList<Map<String, Any?>> = Collections.synchronizedList(mutableListOf())

    private val videoSizes: Map<String, Long> by lazy { readVideoSizes() }
    private val clipSeconds: Map<String, Int> by lazy { PlaceholderClip.lengths(sqlFile) }

    init {
        route("/public/mail", "POST") { contactForm(it) }
        route("/public/udid", "POST") { registerToken(it) }
        route("/public/udid/set_paid", "POST") { setPaid(it) }
        route("/public/udid/test_date", "POST") { testDate(it) }
        route("/AdobeAPI/SendEmail", "POST") { breakdownLead(it) }
        route("/wp-json/wp/v2/posts", "GET") { posts(it) }
        route("/wp-content/uploads/", "GET", prefix = true) { upload(it) }
        route("/example-bucket/", "GET", prefix = true) { video(it) }
    }

    /** Points the app's backend setting at this server (see uk.syroza.di.network.BackendUrl). */
    fun useAsBackend(): LocalBackendServer = apply { System.setProperty(BACKEND_PROPERTY, baseUrl) }

    fun stop() {
        server.stop(0)
        if (System.getProperty(BACKEND_PROPERTY) == baseUrl) System.clearProperty(BACKEND_PROPERTY)
    }

    private class Reply(
        val status: Int,
        val body: ByteArray = ByteArray(0),
        val type: String = "text/plain; charset=utf-8",
        val length: Long = body.size.toLong(),
        val writer: ((OutputStream) -> Unit)? = null,
    )

    private class BadRequest(val status: Int, message: String) : Exception(message)

    private fun fail(message: String, status: Int = 400): Nothing = throw BadRequest(status, message)

    private fun route(path: String, method: String, prefix: Boolean = false, handle: (HttpExchange) -> Reply) {
        server.createContext(path) { exchange ->
            val reply = try {
                val requestPath = exchange.requestURI.rawPath
                when {
                    !prefix && requestPath.trimEnd('/') != path -> Reply(404, "Not found".toByteArray())
                    exchange.requestMethod != method && !(method == "GET" && exchange.requestMethod == "HEAD") ->
                        Reply(405, "Method not allowed".toByteArray())
                    else -> handle(exchange)
                }
            } catch (e: BadRequest) {
                Reply(e.status, e.message.orEmpty().toByteArray())
            } catch (e: Exception) {
                Reply(500, e.toString().toByteArray())
            }
            requests.add("${exchange.requestMethod} ${exchange.requestURI} -> ${reply.status}")
            exchange.responseHeaders.add("Content-Type", reply.type)
            if (exchange.requestMethod == "HEAD") {
                exchange.responseHeaders.add("Content-Length", reply.length.toString())
                exchange.sendResponseHeaders(reply.status, -1)
                exchange.close()
                return@createContext
            }
            exchange.sendResponseHeaders(reply.status, if (reply.length == 0L) -1L else reply.length)
            exchange.responseBody.use { out -> if (reply.length > 0) reply.writer?.invoke(out) ?: out.write(reply.body) }
        }
    }

    private fun form(exchange: HttpExchange): Map<String, String> {
        val type = exchange.requestHeaders.getFirst("Content-Type").orEmpty()
        if (!type.startsWith("application/x-www-form-urlencoded")) fail("Expected a form body", 415)
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        return body.split('&').filter { it.isNotEmpty() }.associate { pair ->
            val (key, value) = (pair.split('=', limit = 2) + "").take(2)
            URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(value, "UTF-8")
        }
    }

    private fun Map<String, String>.required(vararg keys: String) = keys.associateWith { key ->
        this[key]?.takeIf { it.isNotBlank() } ?: fail("Missing field '$key'")
    }

    private fun store(kind: String, record: Map<String, Any?>) {
        val dir = storeDir ?: return
        dir.mkdirs()
        val json = JsonObject(record.mapValues { (_, v) ->
            when (v) { null -> kotlinx.serialization.json.JsonNull; is Boolean -> JsonPrimitive(v); is Number -> JsonPrimitive(v); else -> JsonPrimitive(v.toString()) }
        })
        synchronized(this) { File(dir, "$kind.jsonl").appendText("$json\n") }
    }

    private fun contactForm(exchange: HttpExchange): Reply {
        val fields = form(exchange)
        fields.required("source", "osVer", "model", "appVer", "email", "name", "bodyText")
        if (!EMAIL.matches(fields.getValue("email"))) fail("Invalid email")
        contactMessages.add(fields)
        store("mail", fields)
        return Reply(200)
    }

    private fun registerToken(exchange: HttpExchange): Reply {
        val f = form(exchange).required("name", "token", "user_key")
        pushTokens[Device(f.getValue("name"), f.getValue("user_key"))] = f.getValue("token")
        store("udid", f)
        return Reply(200)
    }

    private fun setPaid(exchange: HttpExchange): Reply {
        val f = form(exchange).required("name", "token", "user_key")
        paidUsers.add(Device(f.getValue("name"), f.getValue("user_key")))
        store("set_paid", f)
        return Reply(200)
    }

    private fun testDate(exchange: HttpExchange): Reply {
        val f = form(exchange).required("name", "token", "date")
        runCatching { LocalDate.parse(f.getValue("date")) }.getOrElse { fail("Invalid date, expected yyyy-MM-dd") }
        testDates[Device(f.getValue("name"), f.getValue("token"))] = f.getValue("date")
        store("test_date", f)
        return Reply(200)
    }

    private fun breakdownLead(exchange: HttpExchange): Reply {
        if (exchange.requestHeaders.getFirst("Ocp-Apim-Subscription-Key") != SUBSCRIPTION_KEY) {
            return Reply(401, """{"statusCode":401,"message":"Access denied due to invalid subscription key."}""".toByteArray(), JSON_TYPE)
        }
        if (!exchange.requestHeaders.getFirst("Content-Type").orEmpty().startsWith("application/json")) fail("Expected JSON", 415)
        val body = runCatching { Json.parseToJsonElement(exchange.requestBody.readBytes().toString(Charsets.UTF_8)) as JsonObject }
            .getOrElse { fail("Invalid JSON") }
        fun text(key: String) = (body[key] as? JsonPrimitive)?.takeIf { it.isString }?.content?.trim()
            ?.takeIf { it.isNotEmpty() } ?: fail("Missing field '$key'")
        val firstName = text("firstName")
        val lastName = text("lastName")
        val email = text("email")
        val eventType = text("eventType")
        val agreed = (body["isAgreedNews"] as? JsonPrimitive)?.takeIf { !it.isString }?.booleanOrNull
            ?: fail("Missing field 'isAgreedNews'")
        if (!NAME.matches(firstName) || !NAME.matches(lastName)) fail("Invalid name")
        if (!EMAIL.matches(email)) fail("Invalid email")
        val lead = mapOf("firstName" to firstName, "lastName" to lastName, "email" to email,
            "isAgreedNews" to agreed, "eventType" to eventType)
        breakdownLeads.add(lead)
        store("breakdown_lead", lead)
        return Reply(200)
    }

    private fun posts(exchange: HttpExchange): Reply {
        val file = File(dataDir, "posts.json")
        if (!file.isFile) fail("No posts", 404)
        val posts = Json.parseToJsonElement(file.readText().replace("{{base}}", baseUrl)) as JsonArray
        val embed = exchange.requestURI.rawQuery.orEmpty().split('&').any { it.substringBefore('=') == "_embed" }
        val reply = if (embed) posts else JsonArray(posts.map { post ->
            if (post is JsonObject) JsonObject(post - "_embedded") else post
        })
        return Reply(200, reply.toString().toByteArray(), JSON_TYPE)
    }

    private fun fileName(exchange: HttpExchange, context: String): String {
        val name = URLDecoder.decode(exchange.requestURI.rawPath.removePrefix(context), "UTF-8")
        if (name.isEmpty() || name.contains('/') || name.contains('\\') || name.startsWith(".")) fail("Not found", 404)
        return name
    }

    private fun upload(exchange: HttpExchange): Reply {
        val file = File(File(dataDir, "uploads"), fileName(exchange, "/wp-content/uploads/"))
        if (!file.isFile) fail("Not found", 404)
        val type = when (file.extension.lowercase()) { "png" -> "image/png"; "jpg", "jpeg" -> "image/jpeg"; else -> "application/octet-stream" }
        return Reply(200, file.readBytes(), type)
    }

    private fun video(exchange: HttpExchange): Reply {
        val name = fileName(exchange, "/example-bucket/")
        val file = File(File(dataDir, "videos"), name)
        if (file.isFile) return Reply(200, file.readBytes(), "video/mp4")
        val size = videoSizes[name] ?: fail("No such object: example-bucket/$name", 404)
        // Generated content of exactly `size` bytes, streamed: a placeholder clip (PlaceholderClip), or
        // a repeating pattern where the size is too small for one.
        return Reply(200, type = "video/mp4", length = size, writer = {
            if (!PlaceholderClip.write(it, size, clipSeconds[name] ?: PlaceholderClip.DEFAULT_SECONDS)) writePattern(it, name, size)
        })
    }

    private fun writePattern(out: OutputStream, name: String, size: Long) {
        val seed = name.toByteArray()
        val buffer = ByteArray(8192) { i -> (seed[i % seed.size].toInt() xor i).toByte() }
        var left = size
        while (left > 0) {
            val n = minOf(left, buffer.size.toLong()).toInt()
            out.write(buffer, 0, n)
            left -= n
        }
    }

    /** file_name -> size of every hazard_video, question_video and theory_tutor_clip row of the sample database. */
    private fun readVideoSizes(): Map<String, Long> {
        val sizes = HashMap<String, Long>()
        if (sqlFile.isFile) {
            val columns = mapOf(
                "hazard_video" to listOf("id", "clip_name", "file_name", "score_start", "score_step", "category", "dvsa_category", "size"),
                "question_video" to listOf("id", "file_name", "size", "video_title"),
                "theory_tutor_clip" to listOf("clip_id", "title", "topic_type", "position", "viewed", "file_name", "size"),
            )
            SqlInserts.parse(sqlFile.readText()).forEach { insert ->
                val cols = insert.columns ?: columns[insert.table] ?: return@forEach
                if (insert.table !in columns) return@forEach
                val fileIndex = cols.indexOf("file_name")
                val sizeIndex = cols.indexOf("size")
                if (fileIndex < 0 || sizeIndex < 0) return@forEach
                insert.rows.forEach { row ->
                    val file = row.getOrNull(fileIndex) as? String
                    val size = (row.getOrNull(sizeIndex) as? Number)?.toLong()
                    if (file != null && size != null) sizes[file] = size
                }
            }
        }
        val extra = File(dataDir, "video-sizes.properties")
        if (extra.isFile) Properties().apply { extra.reader().use { load(it) } }.forEach { (k, v) ->
            v.toString().trim().toLongOrNull()?.let { sizes[k.toString()] = it }
        }
        return sizes
    }

    companion object {
        const val PORT_PROPERTY = "localbackend.port"
        const val DATA_PROPERTY = "localbackend.data"
        const val SQL_PROPERTY = "localbackend.sql"
        const val STORE_PROPERTY = "localbackend.store"
        const val DEFAULT_PORT = 8089
        const val SUBSCRIPTION_KEY = "YOUR_SUBSCRIPTION_KEY"
        private const val BACKEND_PROPERTY = "uk.syroza.backend.url"
        private const val JSON_TYPE = "application/json; charset=utf-8"
        private val EMAIL = Regex("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$")
        private val NAME = Regex("^[A-Za-z-]+$")

        /** Starts a server on 127.0.0.1:[port] (0 picks a free port). */
        @JvmStatic
        @JvmOverloads
        fun start(
            port: Int = 0,
            dataDir: File = File(System.getProperty(DATA_PROPERTY) ?: "stubs/localbackend/data"),
            sqlFile: File = File(System.getProperty(SQL_PROPERTY) ?: "src/main/db/questions.sql"),
            storeDir: File? = System.getProperty(STORE_PROPERTY)?.let { File(it) },
        ): LocalBackendServer {
            val http = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0)
            http.executor = Executors.newCachedThreadPool { Thread(it, "local-backend").apply { isDaemon = true } }
            val backend = LocalBackendServer(http, dataDir, sqlFile, storeDir)
            http.start()
            return backend
        }

        /** Command-line start: main([port]); serves until the process ends. */
        @JvmStatic
        fun main(args: Array<String>) {
            val port = args.getOrNull(0)?.toInt() ?: System.getProperty(PORT_PROPERTY)?.toInt() ?: DEFAULT_PORT
            val backend = start(port, storeDir = File(System.getProperty(STORE_PROPERTY) ?: "target/local-backend"))
            println("Local backend on ${backend.baseUrl} (run the app with -D$BACKEND_PROPERTY=${backend.baseUrl})")
            Thread.currentThread().join()
        }
    }
}
