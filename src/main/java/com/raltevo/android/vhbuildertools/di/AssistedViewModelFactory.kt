/*
 * Creates a ViewModel of the requested class by looking up a provider of ViewModelFactory and
 * passing the SavedStateHandle to that factory's create. An exact key match is tried first, then a
 * registered subtype.
 */
package com.raltevo.android.vhbuildertools.di

import androidx.lifecycle.SavedStateHandle
import javax.inject.Provider
import androidx.lifecycle.ViewModel

class AssistedViewModelFactory(
    val assistedFactoryMap: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModelFactory>>,
) : Tag {

    @Suppress("UNCHECKED_CAST")
    fun <T : ViewModel> create(modelClass: Class<T>, handle: SavedStateHandle): T {
        var creator: Provider<ViewModelFactory>? = assistedFactoryMap.get(modelClass)
        if (creator == null) {
            // Fall back to the first registered class that the requested class can be assigned from
            for ((key, value) in assistedFactoryMap) {
                // When several registered classes are subtypes of modelClass, the map's iteration
                // order decides which one is used.
                if (modelClass.isAssignableFrom(key)) {
                    creator = value
                    break
                }
            }
            if (creator == null) {
                throw IllegalArgumentException("unknown model class $modelClass")
            }
        }
        try {
            return creator.get().create(handle) as T
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }
}
