package com.raltevo.android.vhbuildertools.remoteconfig

import java.lang.reflect.Type

/**
 * Typed reads of the remote configuration. A value that is missing or does not parse reads as
 * null (typed reads), "" (strings) or false (flags).
 */
interface RemoteConfigService {

    operator fun <T> get(type: Class<T>, key: String): T?

    fun <T> getByType(key: String, type: Type): T?

    fun getString(key: String): String

    fun getBoolean(key: String): Boolean

    fun isEnabled(key: String): Boolean

    fun isFeatureEnabled(key: String): Boolean

    fun fetchBooleanApi(key: String): Boolean
}
