package com.raltevo.android.vhbuildertools.viewmodel

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.ViewModel

/**
 * A [ViewModelProvider.Factory] implementation that creates ViewModel instances
 * ([VM][ViewModel]) from a set of initializers.
 *
 * @param initializers A vararg calls to build a multiple [initializers] providers for different models.
 */
public class InitializerViewModelFactory(
    vararg initializers: ViewModelInitializer<*>,
) : ViewModelProvider.Factory {
    /**
     * Order is kept as passed, and create scans from the start, so the first entry for a class
     * wins.
     */
    @JvmField
    public val initializers: Array<out ViewModelInitializer<*>>

    init {
        this@InitializerViewModelFactory.initializers = initializers
    }

    /**
     * Creates a new instance of the given [ViewModel] [VM] using the given [initializers] to create an
     * instance of [clazz] initialized using its [initializer].
     * Note: if there is more factories defined with the same [VM] `clazz`, only the first one provided in [initializers]
     * will be used.
     *
     * @param T The type parameter for the ViewModel.
     * @param modelClass The class of the ViewModel to create an instance of it if needed.
     * @param extras An instance of CreationExtras to be used to create to ViewModel instance ([VM]).
     * @return The ViewModel instance returned by the matching initializer ([VM]).
     */
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // The cast holds because the matched entry's clazz equals modelClass. Matching is exact
        // class equality, so a subclass or an unregistered class throws IllegalArgumentException.
        @Suppress("UNCHECKED_CAST")
        return initializers.firstOrNull { it.clazz == modelClass.kotlin }
            ?.let { it.initializer.invoke(extras) as T }
            ?: throw IllegalArgumentException("No initializer set for given class ${modelClass.kotlin.qualifiedName}")
    }
}
