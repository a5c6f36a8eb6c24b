// Stand-in for the server that hosts the ringtone sound files. The app reads its address from the
// string ringtone_sounds_base_url (http://127.0.0.1:18733/sounds/); runs start this server with
// main(), tests with start(). It serves its own small set of files, two per category, each a
// generated placeholder MP3 of silent frames (a different length each); any other path is a 404.
package ringtonesounds

import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress

class SoundServer private constructor(private val server: HttpServer) {

    fun stop() = server.stop(0)

    companion object {
        const val DEFAULT_PORT = 18733

        private val categories = listOf(
            "rock", "middle_east", "indian", "hip_hop_rap", "electronic", "east_asian", "dance",
            "classical", "children", "celtic", "african", "warfare", "transport", "transition",
            "technology", "phone_sounds", "mixed", "instrument", "human", "funny", "animals"
        )

        /** File name under /sounds/ to its bytes. */
        val files: Map<String, ByteArray> = categories.flatMapIndexed { i, category ->
            (1..2).map { n -> "${category}_$n.mp3" to silentMp3(frames = 2 * i + n) }
        }.toMap()

        /** MPEG-1 Layer III, 32 kbit/s, 44.1 kHz, mono: 104-byte frames whose zero body is silence. */
        private fun silentMp3(frames: Int): ByteArray {
            val frame = ByteArray(104).also {
                it[0] = 0xFF.toByte(); it[1] = 0xFB.toByte(); it[2] = 0x10; it[3] = 0xC0.toByte()
            }
            return ByteArray(frames * frame.size) { frame[it % frame.size] }
        }

        fun start(port: Int = DEFAULT_PORT): SoundServer {
            val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
            server.createContext("/sounds/") { exchange ->
                val body = files[exchange.requestURI.path.removePrefix("/sounds/")]
                if (body == null) {
                    exchange.sendResponseHeaders(404, -1)
                } else {
                    exchange.responseHeaders.add("Content-Type", "audio/mpeg")
                    exchange.sendResponseHeaders(200, body.size.toLong())
                    exchange.responseBody.use { it.write(body) }
                }
                exchange.close()
            }
            server.start()
            return SoundServer(server)
        }

        @JvmStatic
        fun main(args: Array<String>) {
            val port = args.firstOrNull()?.toInt() ?: DEFAULT_PORT
            start(port)
            println("Ringtone sounds on http://127.0.0.1:$port/sounds/")
        }
    }
}
