package com.raltevo.android.vhbuildertools.viewmodel

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.ViewModel
import kotlin.reflect.KClass

/**
 * Initializer entry defining a specific [ViewModel] [Class] Vs. its initializer.
 * [InitializerViewModelFactory] can then be built using it with [InitializerViewModelFactory] factory method.
 *
 * @param T The type parameter for the ViewModel.
 * @property clazz The class of the ViewModel to create an instance of it if needed.
 * @property initializer The lambda to be called to create an instance of the ViewModel.
 */
public class ViewModelInitializer<T : ViewModel>(
    @JvmField public val clazz: KClass<T>,
    @JvmField public val initializer: (CreationExtras) -> T,
) {
    /**
     * Creates an entry from a Java [Class] of the ViewModel and its [initializer].
     */
    public constructor(
        clazz: Class<T>,
        initializer: (CreationExtras) -> T,
    ) : this(clazz.kotlin, initializer)
}
