/*
 * Stand-in for the portal backend that the app talks to over HTTP + JSON (see PortalApi): it is not the real
 * service. It serves the listings and the remote config of a JSON data file (listings.json beside this file) and
 * keeps in memory what the app sends: analytics events, leads, favourites and visit schedules, which tests read
 * back. Built on the JDK's com.sun.net.httpserver; listens on 127.0.0.1 only.
 */
package stubs.backend

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class PortalBackend(dataFile: File = File("stubs/backend/listings.json"), port: Int = 0) {
    private val data = JsonParser.parseString(dataFile.readText()).asJsonObject

    /** Result items (`{"listing": {...}, "account": ..., "medias": ..., "link": ...}`) by listing id. */
    val listings: MutableMap<String, JsonObject> = ConcurrentHashMap<String, JsonObject>().also { map ->
        data.getAsJsonArray("listings").forEach { map[it.asJsonObject["listing"].asJsonObject["id"].asString] = it.asJsonObject }
    }
    val remoteConfig: JsonObject = data.getAsJsonObject("remoteConfig") ?: JsonObject()
    val events = CopyOnWriteArrayList<JsonObject>()
    val leads = CopyOnWriteArrayList<JsonObject>()
    val schedules = CopyOnWriteArrayList<JsonObject>()
    val favorites = ConcurrentHashMap<String, MutableSet<String>>()

    /** Path prefixes (e.g. "/leads") whose requests answer 500 until removed: a test's way to make a call fail. */
    val failing: MutableSet<String> = ConcurrentHashMap.newKeySet()

    private val order = data.getAsJsonArray("listings").map { it.asJsonObject["listing"].asJsonObject["id"].asString }
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
        createContext("/") { exchange ->
            try {
                handle(exchange)
            } finally {
                exchange.close()
            }
        }
    }

    val url: String get() = "http://127.0.0.1:${server.address.port}"

    fun start() = apply { server.start() }

    fun stop() = server.stop(0)

    /** The `event` bodies of the analytics events received under [name], in arrival order. */
    fun events(name: String): List<JsonObject> = events.filter { it["name"].asString == name }.map { it["event"].asJsonObject }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trimEnd('/')
        val parts = path.split('/').drop(1).map { URLDecoder.decode(it, "UTF-8") }
        val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }
            .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        if (failing.any { path.startsWith(it) }) return exchange.reply(500, JsonObject())
        when (exchange.requestMethod to parts.firstOrNull()) {
            "GET" to "listings" -> listings[parts.getOrNull(1)]?.let { exchange.reply(200, response(listOf(it))) }
                ?: exchange.reply(404, JsonObject())
            "GET" to "remote-config" -> exchange.reply(200, remoteConfig)
            "POST" to "events" -> exchange.reply(200, JsonObject().also { events += exchange.body() })
            "POST" to "leads" -> {
                leads += exchange.body()
                exchange.reply(201, JsonObject().apply { addProperty("id", "lead-${leads.size}") })
            }
            "POST" to "schedules" -> exchange.reply(201, JsonObject().also { schedules += exchange.body() })
            "GET" to "recommendations" -> exchange.reply(200, recommendations(query))
            "GET" to "leads" -> exchange.reply(200, JsonArray().apply { leads.forEach(::add) })
            "GET" to "schedules" -> exchange.reply(200, JsonArray().apply { schedules.forEach(::add) })
            "GET" to "events" -> exchange.reply(200, JsonArray().apply { events.forEach(::add) })
            else -> if (parts.firstOrNull() == "users" && parts.getOrNull(2) == "favorites") {
                favorites(exchange, parts[1], parts.getOrNull(3))
            } else {
                exchange.reply(404, JsonObject())
            }
        }
    }

    /** GET lists the user's favourites; PUT adds and DELETE removes the listing of the path. */
    private fun favorites(exchange: HttpExchange, user: String, listingId: String?) {
        val ids = favorites.getOrPut(user) { ConcurrentHashMap.newKeySet() }
        when (exchange.requestMethod) {
            "PUT" -> ids += listingId ?: return exchange.reply(400, JsonObject())
            "DELETE" -> ids -= listingId ?: return exchange.reply(400, JsonObject())
        }
        val items = JsonArray()
        ids.forEach { id ->
            items.add(JsonObject().apply { add("listing", JsonObject().apply { addProperty("id", id) }) })
        }
        exchange.reply(200, JsonObject().apply { add("items", items) })
    }

    /**
     * The other listings of the data file that share a business type with `listing`, in file order, up to
     * `quantity`, as one recommender's results.
     */
    private fun recommendations(query: Map<String, String>): JsonObject {
        val quantity = query["quantity"]?.toIntOrNull() ?: order.size
        val businessTypes = listings[query["listing"]]?.let(::businessTypes).orEmpty()
        val items = order.filter { it != query["listing"] }.mapNotNull { listings[it] }
            .filter { item -> businessTypes.isEmpty() || businessTypes.any { it in businessTypes(item) } }.take(quantity)
        val recommender = JsonObject().apply {
            addProperty("name", "similar")
            add("listings", response(items))
        }
        return JsonObject().apply { add("recommendations", JsonArray().apply { add(recommender) }) }
    }

    private fun businessTypes(item: JsonObject) =
        item["listing"].asJsonObject.getAsJsonArray("pricingInfos")?.map { it.asJsonObject["businessType"].asString }.orEmpty()

    private fun response(items: List<JsonObject>) = JsonObject().apply {
        add("search", JsonObject().apply {
            addProperty("totalCount", items.size)
            add("result", JsonObject().apply { add("listings", JsonArray().apply { items.forEach(::add) }) })
        })
        add("seasonalCampaigns", data["seasonalCampaigns"] ?: JsonArray())
    }

    private fun HttpExchange.body(): JsonObject = JsonParser.parseString(requestBody.readBytes().decodeToString()).asJsonObject

    private fun HttpExchange.reply(status: Int, body: JsonElement) {
        val bytes = Gson().toJson(body).toByteArray()
        responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        sendResponseHeaders(status, bytes.size.toLong())
        responseBody.use { it.write(bytes) }
    }
}
