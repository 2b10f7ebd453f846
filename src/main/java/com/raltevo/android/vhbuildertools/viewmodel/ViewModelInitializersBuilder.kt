package com.raltevo.android.vhbuildertools.viewmodel

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.ViewModel
import kotlin.reflect.KClass

/**
 * A simple DSL builder for user to declare a set of types and its initializer that could be used by [InitializerViewModelFactory].
 *
 */
public class ViewModelInitializersBuilder {
    /**
     * LinkedHashMap keeps insertion order, so build hands initializers to the factory in the order
     * they were added. Keys are unique, so the factory's first-match rule never meets a duplicate.
     */
    @JvmField
    public val initializers: LinkedHashMap<KClass<*>, ViewModelInitializer<*>> = linkedMapOf()

    /**
     * Adds a new entry in the map of initializers for the given [clazz] and its [initializer].
     * If [clazz] is already added, throw an [IllegalArgumentException].
     *
     * @param clazz The class of the ViewModel to create an instance of it if needed.
     * @param initializer The lambda to be called to create an instance of the ViewModel.
     */
    public fun <T : ViewModel> addInitializer(
        clazz: KClass<T>,
        initializer: (CreationExtras) -> T,
    ) {
        // ensure clazz is not added before and throw user misuse
        require(!initializers.containsKey(clazz)) {
            "A `initializer` with the same `clazz` has already been " +
                    "added: ${clazz.qualifiedName}."
        }
        // Stored under the same KClass held by the entry, so the factory's class-equality lookup
        // finds it.
        initializers[clazz] = ViewModelInitializer(clazz, initializer)
    }

    /**
     * Builds an [InitializerViewModelFactory] using [initializers] providers for different model types and
     * used alongside [ViewModelProvider] to get initialized model-view instances.
     * Note: user should call [addInitializer] to build different keys for different model-view classes.
     *
     * @return An [InitializerViewModelFactory] instance required to build and create ViewModel instances ([VM]).
     */
    public fun build(): InitializerViewModelFactory =
        InitializerViewModelFactory(*initializers.values.toTypedArray())
}
