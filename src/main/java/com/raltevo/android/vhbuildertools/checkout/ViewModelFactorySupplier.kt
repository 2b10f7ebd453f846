package com.raltevo.android.vhbuildertools.checkout

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

/**
 * Function0 producing the [ViewModelProvider.Factory]: the owner's default factory if it has
 * one, otherwise the fragment's.
 */
class ViewModelFactorySupplier(
    val fragment: Fragment,
    val owner: Lazy<androidx.lifecycle.ViewModelStoreOwner>,
) : Function0<ViewModelProvider.Factory> {
    /**
     * Falls back to the fragment's factory when the owner does not provide a default factory, so a
     * factory is always returned.
     */
    override fun invoke(): ViewModelProvider.Factory = (owner.value as? HasDefaultViewModelProviderFactory)
        ?.defaultViewModelProviderFactory
        ?: fragment.defaultViewModelProviderFactory
}
