/*
 * Factory whose get fetches a string-to-string map from the injected provider and wraps it in a
 * new FontLoader, building one on every call.
 */
package com.raltevo.android.vhbuildertools.di

import com.raltevo.android.vhbuildertools.factory.Factory
import com.raltevo.android.vhbuildertools.inject.Provider
import com.raltevo.android.vhbuildertools.rokt.FontLoader

@Suppress("UNCHECKED_CAST")
class FontFilePathProvider(
    private val fontFilePathMapProvider: Provider<Map<String, String>>,
) : Factory {

    override fun get(): FontLoader {
        val fontFilePathMap = fontFilePathMapProvider.get()
        return FontLoader(
            fontFilePathMap,
        )
    }
}
