package com.project.vivareal.remoteconfig.provider

/**
 * A snapshot of remote config values, each kept as a string. A key with no value reads as false
 * or "".
 */
class RemoteConfigValues(private val values: Map<String, String>) {

    /**
     * True only for the value "true", in any case.
     */
    fun getBoolean(key: String): Boolean = values[key].toBoolean()

    operator fun get(key: String): Boolean = getBoolean(key)

    fun getString(key: String): String = values[key].orEmpty()
}
