package com.raltevo.android.vhbuildertools.preferences

import com.raltevo.android.vhbuildertools.x20.SharedPrefService
import java.util.UUID

/**
 * The device id (DI id 5): made once, kept in the "General" preferences and sent as the
 * X-NBA-DeviceId header.
 */
object MetadataModule {
    @JvmStatic
    fun provideApiKey(preferences: SharedPrefService): String {
        val store = preferences as PreferencesStore
        return store.getString("deviceId") ?: UUID.randomUUID().toString().also { store.putString("deviceId", it) }
    }
}
