package com.jalderex.core.data.datasource.cloud

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.jalderex.core.data.datasource.cloud.entity.ListingsResponse
import com.jalderex.core.data.datasource.cloud.entity.RecommendationsResponse
import com.jalderex.core.domain.entity.favorite.FavoritesResponse
import com.jalderex.core.domain.entity.recommendations.RecommendationOptions
import java.io.IOException
import java.lang.reflect.Type
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * The HTTP + JSON client of the portal backend. Bodies are written and read with Gson.
 *
 * Every call blocks until the backend answers, so callers run it off the main thread. An answer
 * outside 2xx, or no answer at all, throws an IOException ([PortalApiException] for a status).
 */
object PortalApi {

    private const val DEFAULT_BASE_URL = "http://127.0.0.1:8080"
    private const val CONNECT_TIMEOUT_MS = 10_000
    private const val READ_TIMEOUT_MS = 15_000

    /**
     * The backend origin, without a trailing slash. It starts as the System property `portal.url`,
     * or the local default when that is unset; a run or a test may set it at any time.
     */
    @Volatile
    var baseUrl: String = System.getProperty("portal.url") ?: DEFAULT_BASE_URL

    val gson: Gson = Gson()

    /**
     * The listing with this id, wrapped in a listings response like a search result. An unknown id
     * throws a [PortalApiException] with code 404.
     */
    fun getListing(id: String): ListingsResponse =
        request("GET", "/listings/${encode(id)}", null, ListingsResponse::class.java)!!

    /**
     * Posts the lead as Gson writes it and returns the id the backend gave it.
     */
    fun submitLead(lead: Any): String =
        request<JsonObject>("POST", "/leads", lead, JsonObject::class.java)!!.get("id").asString

    fun getFavorites(userId: String): FavoritesResponse =
        request("GET", "/users/${encode(userId)}/favorites", null, FavoritesResponse::class.java)!!

    fun addFavorite(userId: String, listingId: String) {
        request<Unit>("PUT", "/users/${encode(userId)}/favorites/${encode(listingId)}", null, null)
    }

    fun deleteFavorite(userId: String, listingId: String) {
        request<Unit>("DELETE", "/users/${encode(userId)}/favorites/${encode(listingId)}", null, null)
    }

    /**
     * Options left unset are not sent.
     */
    fun getRecommendations(options: RecommendationOptions): RecommendationsResponse {
        val query = listOf(
            "identifier" to options.identifier,
            "slots" to options.slots,
            "quantity" to options.quantity,
            "source" to options.source,
            "listing" to options.listingId,
        ).filter { it.second != null }
            .joinToString("&") { (name, value) -> "$name=${encode(value.toString())}" }
        return request("GET", "/recommendations?$query", null, RecommendationsResponse::class.java)!!
    }

    /**
     * Posts a visit request as Gson writes it.
     */
    fun postSchedule(scheduleInfo: Any) {
        request<Unit>("POST", "/schedules", scheduleInfo, null)
    }

    /**
     * The remote config values as one JSON object: key -> value.
     */
    fun getRemoteConfig(): JsonObject =
        request("GET", "/remote-config", null, JsonObject::class.java)!!

    /**
     * Posts `{"name": name, "event": <event as Gson writes it>}`.
     */
    fun postEvent(name: String, event: Any) {
        val body = JsonObject().apply {
            addProperty("name", name)
            add("event", gson.toJsonTree(event))
        }
        request<Unit>("POST", "/events", body, null)
    }

    /**
     * Sends [body] (if any) as JSON and parses the answer as [responseType]. With no response type,
     * or an empty answer, the result is null.
     */
    fun <T> request(method: String, path: String, body: Any?, responseType: Type?): T? {
        val connection = URL(baseUrl.trimEnd('/') + path).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = method
            connection.connectTimeout = CONNECT_TIMEOUT_MS
            connection.readTimeout = READ_TIMEOUT_MS
            connection.setRequestProperty("Accept", "application/json")
            if (body != null) {
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8")
                connection.outputStream.use { it.write(gson.toJson(body).toByteArray(Charsets.UTF_8)) }
            }
            val code = connection.responseCode
            if (code !in 200..299) {
                val error = connection.errorStream?.use { it.readBytes().toString(Charsets.UTF_8) }
                throw PortalApiException(code, "$method $path: HTTP $code ${error.orEmpty()}".trim())
            }
            val text = connection.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }
            if (responseType == null || text.isBlank()) return null
            return gson.fromJson(text, responseType)
        } finally {
            connection.disconnect()
        }
    }

    private fun encode(value: String): String = URLEncoder.encode(value, "UTF-8")
}

/**
 * The backend answered with a status outside 2xx.
 */
class PortalApiException(val code: Int, message: String) : IOException(message)
