/*
 * Supplies the body of a Compose DisposableEffect that links Taggstar resume tracking to a
 * lifecycle. Each call builds a new TaggstarResumeObserver from the constructor values, registers
 * it, and returns a result whose dispose removes that same observer, so callbacks stop when the
 * effect leaves composition.
 */
package com.raltevo.android.vhbuildertools.wishlist3

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleOwner
import uk.co.ralvavio.nbrownapp.utils.Sku5

/**
 * Factory for creating DisposableEffect for Taggstar ON_RESUME tracking
 */
@Suppress("LongParameterList")
internal class TaggstarEffectFactory(
    private val lifecycleOwner: LifecycleOwner,
    private val trackingEnabled: Boolean,
    private val productState: PreviewProduct,
    private val onTagSelected: (
        title: String,
        requestType: String,
        sku: Sku5,
        position: Int
    ) -> Unit,
    private val itemIndex: Int
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val observer = TaggstarResumeObserver(
            trackingEnabled,
            productState,
            onTagSelected,
            itemIndex
        )
        // A lifecycle that is already resumed replays ON_RESUME to the new observer at once.
        lifecycleOwner.lifecycle.addObserver(observer)
        return object : DisposableEffectResult {
            override fun dispose() {
                lifecycleOwner.lifecycle.removeObserver(observer)
            }
        }
    }
}
