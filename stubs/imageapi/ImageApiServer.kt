// Stand-in for the wallpaper module's image API, an outside photo-search service that the app
// reads through Retrofit (com.library.wallpaper.remote.Api) at the address in ApiSettings. It runs
// on 127.0.0.1 with its own small data set of placeholder images, two per category:
// GET /api/?key=&category=&image_type=  the images of that category, or a random pick without one;
// GET /img/<id>.png                     the image itself, a solid colour.
package imageapi

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.zip.CRC32
import java.util.zip.DeflaterOutputStream

class ImageApiServer(private val key: String = "local", port: Int = 0) {
    private class Image(val id: Long, val category: String, val color: Int)

    private val images = CATEGORIES.flatMapIndexed { index, category ->
        (1..2).map { n -> Image(100L * (index + 1) + n, category, 0x336699 + 0x0a1f07 * (index * 2 + n)) }
    }

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)

    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/"

    fun start() = apply {
        server.createContext("/api/") { answer(it, search(query(it))) }
        server.createContext("/img/") { exchange ->
            val id = exchange.requestURI.path.removePrefix("/img/").removeSuffix(".png").toLongOrNull()
            val image = images.firstOrNull { it.id == id }
            if (image == null) send(exchange, 404, "text/plain", "no such image".toByteArray())
            else send(exchange, 200, "image/png", png(image.color))
        }
        server.start()
    }

    fun stop() = server.stop(0)

    private fun query(exchange: HttpExchange): Map<String, String> =
        exchange.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }.associate {
            val (name, value) = it.split('=', limit = 2)
            name to URLDecoder.decode(value, "UTF-8")
        }

    /** The answer to a search, or null for a request the service refuses. */
    private fun search(query: Map<String, String>): Map<String, Any>? {
        if (query["key"] != key) return null
        val category = query["category"]
        val found = if (category == null) images.shuffled().take(12) else images.filter { it.category == category }
        val hits = found.map { mapOf("id" to it.id, "largeImageURL" to "${baseUrl}img/${it.id}.png") }
        return mapOf("total" to found.size, "hits" to hits)
    }

    private fun answer(exchange: HttpExchange, body: Map<String, Any>?) =
        if (body == null) send(exchange, 400, "text/plain", "[ERROR 400] Invalid or missing API key".toByteArray())
        else send(exchange, 200, "application/json", Gson().toJson(body).toByteArray())

    private fun send(exchange: HttpExchange, code: Int, type: String, body: ByteArray) {
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(code, body.size.toLong())
        exchange.responseBody.use { it.write(body) }
    }

    /** A 90x160 PNG of one colour. */
    private fun png(color: Int): ByteArray {
        val width = 90
        val height = 160
        val row = ByteArray(1 + width * 3) { i -> if (i == 0) 0 else (color shr (16 - 8 * ((i - 1) % 3))).toByte() }
        val pixels = ByteArrayOutputStream().also { out -> DeflaterOutputStream(out).use { z -> repeat(height) { z.write(row) } } }
        val out = ByteArrayOutputStream()
        val data = DataOutputStream(out)
        fun chunk(type: String, body: ByteArray) {
            data.writeInt(body.size)
            val typed = type.toByteArray() + body
            data.write(typed)
            data.writeInt(CRC32().apply { update(typed) }.value.toInt())
        }
        data.write(byteArrayOf(-119, 80, 78, 71, 13, 10, 26, 10))
        chunk("IHDR", ByteArrayOutputStream().also {
            DataOutputStream(it).apply { writeInt(width); writeInt(height); write(byteArrayOf(8, 2, 0, 0, 0)) }
        }.toByteArray())
        chunk("IDAT", pixels.toByteArray())
        chunk("IEND", ByteArray(0))
        return out.toByteArray()
    }

    companion object {
        val CATEGORIES = listOf(
            "animals", "backgrounds", "buildings", "business", "computer", "education", "fashion",
            "feelings", "food", "health", "industry", "music", "nature", "people", "places", "religion",
            "science", "sports", "transportation", "travel",
        )

        /** Runs the service on the port of ApiSettings' default address. */
        @JvmStatic
        fun main(args: Array<String>) {
            ImageApiServer(port = 8089).start()
        }
    }
}
