/*
 * The wire side of the replacement backend (see BackendServer.kt): HTTP/1.1 requests on one
 * connection after another (Content-Length or chunked bodies, keep-alive), and the WebSocket
 * handshake and text/ping/close frames (RFC 6455) for /ws.
 */
package backend

import java.io.InputStream
import java.io.OutputStream
import java.net.Socket
import java.security.MessageDigest
import java.util.Base64
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

class HttpRequest(val method: String, val url: HttpUrl, private val headers: Map<String, String>, val body: ByteArray) {
    fun header(name: String): String? = headers[name.lowercase()]
}

class HttpResponse(val status: Int, val contentType: String, val body: ByteArray)

/** One open WebSocket; [send] may be called from any thread. */
class WsConn(private val out: OutputStream) {
    fun send(text: String) = frame(0x1, text.toByteArray())

    @Synchronized
    fun frame(opcode: Int, payload: ByteArray) {
        out.write(0x80 or opcode)
        when {
            payload.size < 126 -> out.write(payload.size)
            payload.size < 65536 -> { out.write(126); out.write(payload.size shr 8); out.write(payload.size and 0xFF) }
            else -> { out.write(127); for (i in 7 downTo 0) out.write(((payload.size.toLong() shr (8 * i)) and 0xFF).toInt()) }
        }
        out.write(payload)
        out.flush()
    }
}

/** What a WebSocket's owner hears: each text message, then the end of the connection. */
interface WsListener {
    fun onText(conn: WsConn, text: String)
    fun onClosed(conn: WsConn)
}

object HttpIo {
    private const val WS_GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11"

    /** Answers requests on [socket] until it closes; an upgrade to /ws hands the socket to [upgrade]. */
    fun serve(socket: Socket, handle: (HttpRequest) -> HttpResponse, upgrade: (HttpRequest, WsConn) -> WsListener) {
        val input = socket.getInputStream().buffered()
        val out = socket.getOutputStream().buffered()
        while (true) {
            val requestLine = line(input) ?: return
            if (requestLine.isEmpty()) continue
            val (method, target) = requestLine.split(' ').let { it[0] to it.getOrElse(1) { "/" } }
            val headers = HashMap<String, String>()
            while (true) {
                val h = line(input) ?: return
                if (h.isEmpty()) break
                headers[h.substringBefore(':').trim().lowercase()] = h.substringAfter(':').trim()
            }
            val body = when {
                headers["transfer-encoding"]?.contains("chunked", true) == true -> chunked(input)
                else -> input.readNBytes(headers["content-length"]?.toIntOrNull() ?: 0)
            }
            val request = HttpRequest(method, "http://127.0.0.1$target".toHttpUrl(), headers, body)
            if (request.url.encodedPath == "/ws" && headers["upgrade"].equals("websocket", true)) {
                val accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1").digest((headers["sec-websocket-key"] + WS_GUID).toByteArray()))
                out.write("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: $accept\r\n\r\n".toByteArray())
                out.flush()
                val conn = WsConn(out)
                val listener = upgrade(request, conn)
                try { readFrames(input, conn, listener) } finally { listener.onClosed(conn) }
                return
            }
            val response = handle(request)
            // Any status other than 200 goes out with the reason phrase Error, where HTTP/1.1
            // servers send the standard phrase for each code, such as Not Found.
            out.write(("HTTP/1.1 ${response.status} ${if (response.status == 200) "OK" else "Error"}\r\n" +
                "Content-Type: ${response.contentType}\r\nContent-Length: ${response.body.size}\r\n\r\n").toByteArray())
            out.write(response.body)
            out.flush()
        }
    }

    private fun readFrames(input: InputStream, conn: WsConn, listener: WsListener) {
        val message = java.io.ByteArrayOutputStream()
        while (true) {
            val b0 = input.read().takeIf { it >= 0 } ?: return
            val b1 = input.read().takeIf { it >= 0 } ?: return
            var len = (b1 and 0x7F).toLong()
            if (len == 126L) len = ((input.read() shl 8) or input.read()).toLong()
            else if (len == 127L) { len = 0; repeat(8) { len = (len shl 8) or input.read().toLong() } }
            val mask = if (b1 and 0x80 != 0) input.readNBytes(4) else null
            val payload = input.readNBytes(len.toInt())
            mask?.let { m -> for (i in payload.indices) payload[i] = (payload[i].toInt() xor m[i % 4].toInt()).toByte() }
            // Binary frames (opcode 0x2) and pongs (0xA) match no branch and are silently dropped,
            // whereas RFC 6455 delivers binary frames as messages.
            when (b0 and 0x0F) {
                0x0, 0x1 -> {
                    message.write(payload)
                    if (b0 and 0x80 != 0) { listener.onText(conn, message.toString(Charsets.UTF_8)); message.reset() }
                }
                0x8 -> { runCatching { conn.frame(0x8, payload) }; return }
                0x9 -> conn.frame(0xA, payload)
            }
        }
    }

    private fun chunked(input: InputStream): ByteArray {
        val body = java.io.ByteArrayOutputStream()
        while (true) {
            val size = line(input)?.substringBefore(';')?.trim()?.toIntOrNull(16) ?: break
            // Any trailer lines after the zero-size chunk are read and thrown away, not merged
            // into the request headers as HTTP/1.1 allows.
            if (size == 0) { while (line(input)?.isNotEmpty() == true) Unit; break }
            body.write(input.readNBytes(size))
            line(input)
        }
        return body.toByteArray()
    }

    /** One CRLF-terminated header line, or null at the end of the stream. */
    private fun line(input: InputStream): String? {
        val buf = java.io.ByteArrayOutputStream()
        while (true) {
            val c = input.read()
            if (c < 0) return if (buf.size() == 0) null else buf.toString(Charsets.UTF_8)
            if (c == '\n'.code) return buf.toString(Charsets.UTF_8).trimEnd('\r')
            buf.write(c)
        }
    }
}
