// Stand-in for the app's backend, which can't be had here: a plain HTTP server on 127.0.0.1 that answers
// the endpoints of com.garrilix.common.network.ApiService in the envelope the app reads
// ({"status":1,"msg":...,"result":...}), built from the request and a small in-memory state.
// Started by the README's start command and by the tests.
package backend

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder

object Backend {
    const val PORT = 18080

    private val gson = Gson()
    private var server: HttpServer? = null

    /** Texts the charging tool page quotes, in the order they are handed out. */
    private val quotations = listOf("充电时请勿长时间玩游戏", "电量低于20%时及时充电", "避免边充电边看视频")

    /** The ad events the app has reported, oldest first. */
    val adReports = mutableListOf<Map<String, String>>()

    /** Gold a watched reward video pays. */
    const val REWARD_GOLD = 100L

    /** The user's gold. */
    var userGold = 0L

    /** The user's name and money (yuan). */
    var userName = "走路达人"
    var userMoney = "0.00"

    /** The "me" page's feature entries, in page order. */
    val meFeatures = listOf("提现记录", "我的钱包", "用户协议", "隐私政策", "关于我们", "版本更新", "联系客服")

    private val routes: Map<String, (Map<String, String>) -> Any> = mapOf(
        "/api/envelope/award" to { _ -> emptyMap<String, Any>() },
        "/api/ad/report" to { params -> adReports.add(params); emptyMap<String, Any>() },
        "/api/ad/reward" to { params ->
            userGold += REWARD_GOLD
            mapOf("type" to (params["type"]?.toIntOrNull() ?: 0), "gold" to REWARD_GOLD, "user_gold" to userGold)
        },
        "/api/charge/quotation" to { params ->
            val size = params["size"]?.toIntOrNull() ?: throw IllegalArgumentException("size must be a number")
            mapOf("list" to quotations.take(size))
        },
        "/api/me/user" to { _ -> mapOf("data" to mapOf("nickname" to userName, "gold" to userGold, "money" to userMoney)) },
        "/api/me/page" to { params ->
            val page = params["page"]?.toIntOrNull() ?: throw IllegalArgumentException("page must be a number")
            if (page > 1) emptyMap() else mapOf(
                "banner" to mapOf("position" to "me"),
                "tasks" to mapOf("data" to mapOf("list" to listOf(
                    mapOf("id" to "video", "title" to "看视频领金币", "gold" to REWARD_GOLD, "button_text" to "去完成"),
                ))),
                "image_ad_task" to mapOf("module_type" to "me", "did" to ""),
                "features" to mapOf("data" to mapOf("list" to meFeatures.map { mapOf("text" to it) })),
                "company" to mapOf("name" to "Garrilix"),
            )
        },
    )

    @Synchronized
    fun start() {
        if (server != null) return
        server = HttpServer.create(InetSocketAddress("127.0.0.1", PORT), 0).apply {
            createContext("/") { handle(it) }
            start()
        }
    }

    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun handle(exchange: HttpExchange) {
        val route = routes[exchange.requestURI.path]
        val params = parse(exchange.requestURI.rawQuery) + parse(exchange.requestBody.readBytes().decodeToString())
        val (code, body) = if (route == null) {
            404 to mapOf("status" to 0, "msg" to "no such endpoint")
        } else {
            try {
                200 to mapOf("status" to 1, "msg" to "ok", "result" to route(params))
            } catch (e: IllegalArgumentException) {
                200 to mapOf("status" to 0, "msg" to e.message)
            }
        }
        val bytes = gson.toJson(body).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun parse(form: String?): Map<String, String> =
        form.orEmpty().split('&').filter { '=' in it }.associate {
            val (key, value) = it.split('=', limit = 2)
            URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(value, "UTF-8")
        }
}
