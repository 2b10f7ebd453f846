/*
 * Resolves view-model creation extras in priority order: the explicit producer's result, then the
 * owner's default extras when the owner offers a default factory, and otherwise the empty extras.
 */
package com.raltevo.android.vhbuildertools.checkout

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Function0 producing the [CreationExtras] for the resolved owner.
 */
class CreationExtrasSupplier(
    val extrasProducer: Function0<CreationExtras>?,
    val owner: Lazy<androidx.lifecycle.ViewModelStoreOwner>,
) : Function0<CreationExtras> {
    /**
     * The lazy owner is resolved only when no producer was given.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: (owner.value as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelCreationExtras
        ?: CreationExtras.Empty
}
