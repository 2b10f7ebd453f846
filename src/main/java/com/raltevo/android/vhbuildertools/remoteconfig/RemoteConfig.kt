package com.raltevo.android.vhbuildertools.remoteconfig

import java.lang.reflect.Type

/**
 * The remote configuration with its untyped reads; callers reach it by casting the injected
 * RemoteConfigService.
 */
interface RemoteConfig : RemoteConfigService {

    fun getConfig(type: Type, key: String): Any?

    fun getConfig(key: String, type: Type): Any?

    fun <T> getRemoteConfigValue(type: Class<T>, key: String): T?

    fun getValue(key: String): String
}
