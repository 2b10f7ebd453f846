package com.raltevo.android.vhbuildertools.remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

/**
 * Reads values from Firebase Remote Config; JSON values are parsed with the given Moshi.
 */
class RemoteConfigServiceImpl(
    private val remoteConfig: FirebaseRemoteConfig,
    private val moshi: Moshi
) : RemoteConfig {

    override fun <T> get(type: Class<T>, key: String): T? = getByType(key, type)

    override fun <T> getByType(key: String, type: Type): T? {
        val json = remoteConfig.getString(key)
        if (json.isBlank()) return null
        // A value that does not parse reads as missing.
        return try {
            moshi.adapter<T>(type).fromJson(json)
        } catch (e: Exception) {
            null
        }
    }

    override fun getConfig(type: Type, key: String): Any? = getByType<Any>(key, type)

    override fun getConfig(key: String, type: Type): Any? = getByType<Any>(key, type)

    override fun <T> getRemoteConfigValue(type: Class<T>, key: String): T? = getByType(key, type)

    override fun getValue(key: String): String = remoteConfig.getString(key)

    override fun getString(key: String): String = remoteConfig.getString(key)

    override fun getBoolean(key: String): Boolean = remoteConfig.getBoolean(key)

    override fun isEnabled(key: String): Boolean = remoteConfig.getBoolean(key)

    override fun isFeatureEnabled(key: String): Boolean = remoteConfig.getBoolean(key)

    override fun fetchBooleanApi(key: String): Boolean = remoteConfig.getBoolean(key)
}
