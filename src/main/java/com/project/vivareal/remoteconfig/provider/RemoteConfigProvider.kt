package com.project.vivareal.remoteconfig.provider

import com.jalderex.core.data.datasource.cloud.PortalApi
import com.project.vivareal.core.common.ErrorHandler
import com.project.vivareal.remoteconfig.common.RemoteConfigKeys
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Remote config values: the app's defaults (every flag false, no mortgage rules), overlaid with
 * the backend's values once [fetch] has succeeded. [cachedValues] never goes to the network.
 */
class RemoteConfigProvider {

    @Volatile
    private var values = RemoteConfigValues(DEFAULTS)

    @Volatile
    private var fetched = false

    fun cachedValues(): RemoteConfigValues = values

    /**
     * Loads the backend's values the first time it succeeds; later calls return the cache. A
     * failure is recorded, the defaults stay, and the next call tries again.
     */
    suspend fun fetch(): RemoteConfigValues {
        if (fetched) return values
        return withContext(Dispatchers.IO) {
            try {
                val remote = PortalApi.getRemoteConfig().entrySet().associate { (key, value) ->
                    key to if (value.isJsonPrimitive) value.asString else value.toString()
                }
                values = RemoteConfigValues(DEFAULTS + remote)
                fetched = true
            } catch (e: Exception) {
                ErrorHandler.recordException(e)
            }
            values
        }
    }

    private companion object {
        val DEFAULTS = mapOf(
            RemoteConfigKeys.RP_CARD_TIER_LAYOUT_ENABLED to "false",
            RemoteConfigKeys.LDP_GALLERY_STREET_VIEW_ENABLED to "false",
            RemoteConfigKeys.MORTGAGE_BANNER_ENABLED to "false",
            RemoteConfigKeys.MORTGAGE_RULES to "[]",
        )
    }
}
