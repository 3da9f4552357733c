/*
 * Stands in for the app's HTTP backend and its WebSocket, which can't be had here: a small working
 * replacement server on a plain socket (HTTP/1.1 and WebSocket framing in HttpIo.kt). It listens
 * on 127.0.0.1 (port from the system
 * property eride.backend.port, default 18080), answers every endpoint of the app's Retrofit
 * interfaces (data/api and mapkit) from in-memory state seeded by stubs/backend/seed.json, wraps
 * each answer in the envelope the app reads ({code, msg, data, timestamp}; code 0 is success), and
 * pushes car status, location, alarms and account events over ws://127.0.0.1:<port>/ws.
 * Requests carry the login token in `Authorization: Bearer <token>` (a bare token, or a `token`
 * header, is accepted too). Start alone with BackendServer.main; tests use start(0) and stop().
 */
package backend

import java.io.File
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.concurrent.thread

/** A refusal that the app shows: [code] and [msg] go into the envelope. */
class ApiError(val code: Int, val msg: String) : RuntimeException(msg)

/** Error codes the app reads (core/LogicError) and those this server adds for refused input. */
object Codes {
    const val SMS_ALREADY_SENT = 1      // SmsCodeErrorHandler still opens the verify page on 1
    const val BAD_INPUT = 400           // a missing or malformed field
    const val NOT_FOUND = 404
    const val WRONG_SMS = 4001
    const val WRONG_ACCOUNT = 4002
    const val FORBIDDEN = 4003          // the caller may not act on that bike
    const val CONFLICT = 4009
    const val OFFLINE = 4010
    const val NO_TOKEN = 40001          // LogicError.PermissionError
    const val TOKEN_INVALID = 40003     // LogicError.TokenInvalid
}

fun fail(code: Int, msg: String): Nothing = throw ApiError(code, msg)

typealias Handler = Call.() -> Any?

/** One request as the handlers see it: merged parameters, uploaded parts and the caller. */
class Call(val server: BackendServer, val request: HttpRequest, val pathVars: Map<String, String>) {
    val state: State get() = server.state
    private val bytes: ByteArray = request.body
    private val contentType = request.header("Content-Type") ?: ""
    val parts: List<Part> = if (contentType.startsWith("multipart/")) Multipart.parse(contentType, bytes) else emptyList()
    /** The parsed JSON body (object, list or value), or null for form, multipart and empty bodies. */
    val body: Any? = if (bytes.isNotEmpty() && !contentType.contains("form")) runCatching { Json.parse(String(bytes)) }.getOrNull() else null
    val params: Map<String, Any?> = HashMap<String, Any?>().also { p ->
        val url = request.url
        url.queryParameterNames.forEach { n -> p[n] = url.queryParameterValues(n).let { if (it.size == 1) it[0] else it } }
        if (contentType.contains("x-www-form-urlencoded")) Json.form(String(bytes)).forEach { (k, v) -> p[k] = v }
        parts.filter { it.fileName == null }.forEach { p[it.name] = String(it.bytes) }
        (body as? Map<*, *>)?.forEach { (k, v) -> p[k.toString()] = v }
        (p["model"] as? String)?.let { runCatching { Json.parse(it) as? Map<*, *> }.getOrNull() }?.let { p["model"] = it }
        (p["model"] as? Map<*, *>)?.forEach { (k, v) -> p.putIfAbsent(k.toString(), v) }
    }
    val token: String? = (request.header("Authorization") ?: request.header("token"))
        ?.removePrefix("Bearer")?.trim()?.takeIf { it.isNotEmpty() && it != "null" }
    val userOrNull: User? get() = token?.let { state.sessions[it] }?.let { state.users[it] }
    /** The logged-in caller; refuses with the codes the app turns into a "log in again" dialog. */
    val user: User
        get() = userOrNull ?: if (token == null) fail(Codes.NO_TOKEN, "请先登录") else fail(Codes.TOKEN_INVALID, "登录已过期，请重新登录")

    fun opt(name: String): Any? = params[name]?.takeUnless { it is String && it.isEmpty() }
    fun str(name: String): String? = opt(name)?.toString()
    fun long(name: String): Long? = opt(name)?.let { Json.num(it) ?: fail(Codes.BAD_INPUT, "参数格式错误: $name") }
    fun int(name: String): Int? = long(name)?.toInt()
    fun bool(name: String): Boolean? = opt(name)?.let { it == true || it == "true" || it == "1" || it == 1L }
    fun need(name: String): String = str(name) ?: fail(Codes.BAD_INPUT, "缺少参数: $name")
    fun needLong(name: String): Long = long(name) ?: fail(Codes.BAD_INPUT, "缺少参数: $name")
    val page: Int get() = (int("current") ?: int("pageNum") ?: int("page") ?: int("currentPage") ?: 1).coerceAtLeast(1)
    val size: Int get() = (int("size") ?: int("pageSize") ?: 20).coerceAtLeast(1)
    /** A page of [all] in the RecordsPageModel shape ({records, total}). */
    fun <T> records(all: List<T>, map: (T) -> Any?): Map<String, Any?> =
        mapOf("records" to all.drop((page - 1) * size).take(size).map(map), "total" to all.size)
    fun <T> pageOf(all: List<T>): List<T> = all.drop((page - 1) * size).take(size)
}

class Part(val name: String, val fileName: String?, val contentType: String?, val bytes: ByteArray)

class BackendServer(seedFile: File? = null) {
    val state = State(Seed.load(seedFile))
    val sockets = SocketHub(this)
    private var listener: ServerSocket? = null
    private val connections = CopyOnWriteArrayList<Socket>()
    private val routes = HashMap<String, Handler>()
    private val patterns = ArrayList<Pair<Regex, Pair<List<String>, Handler>>>()
    val port: Int get() = listener?.localPort ?: -1
    val baseUrl: String get() = "http://127.0.0.1:$port/"

    init {
        authRoutes(); carRoutes(); shopRoutes(); ugcRoutes(); lifeRoutes()
    }

    /**
     * Adds one table entry: [key] is "GET /path" or "POST /path"; a {name} segment matches any
     * value and reaches the handler through pathVars.
     */
    fun route(key: String, handler: Handler) {
        if ('{' in key) {
            val names = Regex("\\{(\\w+)}").findAll(key).map { it.groupValues[1] }.toList()
            val regex = Regex("^" + key.split(Regex("\\{\\w+}")).joinToString("([^/]+)") { Regex.escape(it) } + "$")
            patterns += regex to (names to handler)
        } else routes[key] = handler
    }

    fun start(port: Int = 0): Int {
        val server = ServerSocket(port, 50, InetAddress.getByName("127.0.0.1")).also { listener = it }
        thread(isDaemon = true, name = "backend-accept") {
            while (!server.isClosed) {
                val socket = runCatching { server.accept() }.getOrNull() ?: break
                connections += socket
                thread(isDaemon = true, name = "backend-conn") {
                    runCatching { HttpIo.serve(socket, ::handle) { req, conn -> sockets.open(conn, Call(this, req, emptyMap()).token) } }
                    connections -= socket
                    runCatching { socket.close() }
                }
            }
        }
        log("listening on $baseUrl (WebSocket ws://127.0.0.1:${server.localPort}/ws)")
        return server.localPort
    }

    fun stop() {
        runCatching { listener?.close() }
        connections.forEach { runCatching { it.close() } }
    }

    /** The last SMS code issued to [account] (a phone number or e-mail), for tests. */
    fun lastSmsCode(account: String): String? = state.smsCodes.entries.lastOrNull { it.key.first == account }?.value?.code

    private fun handle(request: HttpRequest): HttpResponse {
        val path = request.url.encodedPath.replace(Regex("/+"), "/")
        if (path.startsWith("/static/")) return HttpResponse(200, "image/png", PLACEHOLDER_PNG)
        if (path.startsWith("/files/") && request.method == "GET") {
            val file = synchronized(state) { state.files[path.removePrefix("/files/")] } ?: return HttpResponse(404, "text/plain", ByteArray(0))
            return HttpResponse(200, file.contentType ?: "application/octet-stream", file.bytes)
        }
        val key = "${request.method} $path"
        var vars = emptyMap<String, String>()
        val handler = routes[key] ?: patterns.firstNotNullOfOrNull { (re, h) ->
            re.find(key)?.let { m -> vars = h.first.zip(m.groupValues.drop(1)).toMap(); h.second }
        }
        val envelope = if (handler == null) {
            log("no route for $key")
            envelope(Codes.NOT_FOUND, "接口不存在: $key", null)
        } else try {
            val data = synchronized(state) { handler(Call(this, request, vars)) }
            if (data is Message) envelope(0, data.text, data.data) else envelope(0, "操作成功", data)
        } catch (e: ApiError) {
            log("$key -> ${e.code} ${e.msg}")
            envelope(e.code, e.msg, null)
        } catch (e: Exception) {
            log("$key failed: $e"); e.printStackTrace()
            envelope(9001, "服务异常: ${e.message}", null)
        }
        return HttpResponse(200, "application/json; charset=utf-8", Json.write(envelope).replace("{base}", baseUrl).toByteArray())
    }

    private fun envelope(code: Int, msg: String, data: Any?) =
        mapOf("code" to code, "msg" to msg, "data" to data, "timestamp" to System.currentTimeMillis())

    companion object {
        /** What seed image addresses ({base}static/...) answer: a 1x1 grey PNG. */
        private val PLACEHOLDER_PNG = java.util.Base64.getDecoder()
            .decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAAAAAA6fptVAAAACklEQVR4nGOYCQAAmwCarS5ItAAAAABJRU5ErkJggg==")

        fun log(text: String) = println("[backend] $text")

        @JvmStatic
        fun main(args: Array<String>) {
            val port = System.getProperty("eride.backend.port")?.toIntOrNull() ?: 18080
            BackendServer().start(port)
            Thread.currentThread().join()
        }
    }
}

/** A handler's answer whose envelope message matters to the app (it shows or returns it). */
class Message(val text: String, val data: Any? = null)
