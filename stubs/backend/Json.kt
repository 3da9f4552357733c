/*
 * JSON, form and multipart helpers of the replacement backend (see BackendServer.kt): plain maps
 * and lists in and out through Moshi, with integral numbers kept as Long.
 */
package backend

import com.squareup.moshi.Moshi
import java.io.File
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Date

typealias Obj = MutableMap<String, Any?>

fun obj(vararg pairs: Pair<String, Any?>): Obj = linkedMapOf(*pairs)

@Suppress("UNCHECKED_CAST")
fun Map<String, Any?>.m(key: String): Obj? = this[key] as? Obj
@Suppress("UNCHECKED_CAST")
fun Map<String, Any?>.ms(key: String): List<Obj> = (this[key] as? List<Obj>).orEmpty()
fun Map<String, Any?>.s(key: String): String = this[key]?.toString() ?: ""
fun Map<String, Any?>.l(key: String): Long = Json.num(this[key]) ?: 0L
fun Map<String, Any?>.i(key: String): Int = l(key).toInt()
fun Map<String, Any?>.b(key: String): Boolean = this[key] == true

/** A deep copy, so seed templates are never changed through the state built from them. */
@Suppress("UNCHECKED_CAST")
fun <T> deepCopy(v: T): T = when (v) {
    is Map<*, *> -> LinkedHashMap<String, Any?>().also { c -> v.forEach { (k, x) -> c[k.toString()] = deepCopy(x) } } as T
    is List<*> -> v.mapTo(ArrayList()) { deepCopy(it) } as T
    else -> v
}

fun now(): Long = System.currentTimeMillis()
fun fmt(time: Long, pattern: String = "yyyy-MM-dd HH:mm:ss"): String = SimpleDateFormat(pattern).format(Date(time))

object Json {
    private val adapter = Moshi.Builder().build().adapter(Any::class.java)

    fun parse(text: String): Any? = normalize(adapter.fromJson(text))

    fun write(value: Any?): String = adapter.toJson(value)

    fun num(v: Any?): Long? = when (v) {
        is Number -> v.toLong()
        is String -> v.trim().toLongOrNull() ?: v.trim().toDoubleOrNull()?.toLong()
        is Boolean -> if (v) 1L else 0L
        else -> null
    }

    private fun normalize(v: Any?): Any? = when (v) {
        is Double -> if (v % 1.0 == 0.0 && Math.abs(v) < 1e15) v.toLong() else v
        is Map<*, *> -> LinkedHashMap<String, Any?>().also { m -> v.forEach { (k, x) -> m[k.toString()] = normalize(x) } }
        is List<*> -> v.mapTo(ArrayList()) { normalize(it) }
        else -> v
    }

    /** application/x-www-form-urlencoded; a repeated name (a Retrofit list field) gives a list. */
    fun form(text: String): Map<String, Any?> = text.split('&').filter { it.isNotEmpty() }
        .map { it.substringBefore('=').dec() to it.substringAfter('=', "").dec() }
        .groupBy({ it.first }, { it.second })
        .mapValues { (_, v) -> if (v.size == 1) v[0] else v }

    private fun String.dec() = URLDecoder.decode(this, "UTF-8")
}

object Multipart {
    fun parse(contentType: String, body: ByteArray): List<Part> {
        val boundary = contentType.substringAfter("boundary=", "").trim('"').takeIf { it.isNotEmpty() } ?: return emptyList()
        val text = String(body, Charsets.ISO_8859_1)
        return text.split("--$boundary").mapNotNull { chunk ->
            val head = chunk.substringBefore("\r\n\r\n", "")
            if (head.isBlank()) return@mapNotNull null
            val content = chunk.substringAfter("\r\n\r\n").removeSuffix("\r\n")
            val disposition = head.lines().firstOrNull { it.startsWith("Content-Disposition", true) } ?: return@mapNotNull null
            val name = Regex("name=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1) ?: return@mapNotNull null
            val fileName = Regex("filename=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1)
            val type = head.lines().firstOrNull { it.startsWith("Content-Type", true) }?.substringAfter(':')?.trim()
            Part(name, fileName, type, content.toByteArray(Charsets.ISO_8859_1))
        }
    }
}

object Seed {
    /**
     * Reads the seed file: [file], else the system property eride.backend.seed, else
     * stubs/backend/seed.json under the working directory, else backend/seed.json on the class path.
     */
    @Suppress("UNCHECKED_CAST")
    fun load(file: File? = null): Obj {
        val f = file ?: System.getProperty("eride.backend.seed")?.let(::File) ?: File("stubs/backend/seed.json")
        val text = if (f.isFile) f.readText() else Seed::class.java.classLoader.getResource("backend/seed.json")?.readText()
            ?: error("seed file not found: ${f.absolutePath}")
        return Json.parse(text) as Obj
    }
}
