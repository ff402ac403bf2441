// Stand-in for the article API server that WAndroidApi calls (not reachable here): answers from wa-data.json.
package stubs.server

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Pages here default to two articles, far fewer than the live article API returns per page.
 */
class WAApiServer(port: Int = 0, private val pageSize: Int = 2) {
    private val gson = Gson()
    private val data = gson.fromJson(File("stubs/server/wa-data.json").readText(), JsonObject::class.java)
    private val articles = data.getAsJsonArray("articles").toList()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    val baseUrl = "http://127.0.0.1:${server.address.port}/"
    val requests = CopyOnWriteArrayList<String>()

    init {
        data.getAsJsonArray("banners").forEachIndexed { i, banner ->
            banner.asJsonObject.addProperty("imagePath", "${baseUrl}img/$i.png")
        }
        server.createContext("/") { exchange ->
            val path = exchange.requestURI.path.trim('/')
            requests.add(path)
            val page = path.removePrefix("article/list/").removeSuffix("/json").toIntOrNull()
            val body = when {
                path == "banner/json" -> wrap(data["banners"])
                path == "article/top/json" -> wrap(data["top"])
                page != null -> wrap(page(page, pageSize))
                path == "article/chapters/json" -> wrap(page(0, articles.size))
                else -> File("stubs/server/$path").takeIf { it.isFile }?.readBytes()
            }
            exchange.sendResponseHeaders(if (body == null) 404 else 200, body?.size?.toLong() ?: -1)
            exchange.responseBody.use { if (body != null) it.write(body) }
        }
        server.start()
    }

    fun stop() = server.stop(0)

    private fun wrap(data: Any?) = gson.toJson(mapOf("data" to data, "errorCode" to 0, "errorMsg" to "")).toByteArray()

    /** index counts from 0, curPage from 1. */
    private fun page(index: Int, size: Int): Map<String, Any> {
        val pageCount = (articles.size + size - 1) / size
        return mapOf("curPage" to index + 1, "datas" to articles.drop(index * size).take(size), "offset" to index * size,
                "over" to (index + 1 >= pageCount), "pageCount" to pageCount, "size" to size, "total" to articles.size)
    }
}
