/*
 * Fold step that rebuilds a modifier chain, swapping each composed element for the modifier its
 * content builds with the held Composer.
 */
package com.raltevo.android.vhbuildertools.ui3

import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function2

/**
 * Folding operation that will materialize composed modifiers against a [Composer].
 */
class MaterializingFolder(
    private val materializeImpl: Composer
) : Function2<Modifier, ModifierElement, Modifier> {
    override fun invoke(modifier: Modifier, mod: ModifierElement): Modifier {
        val newModifier = mod.let { element ->
            if (element is ComposedElement) {
                // Calls the element's content with Modifier as receiver, the composer and 0, then
                // materializes that result with the same composer.
                val composed = (element.content as Modifier.(Composer, Int) -> Modifier)(Modifier, materializeImpl, 0)
                composed.materialize(materializeImpl)
            } else {
                element
            }
        }

        // Appends to the accumulated chain, keeping the original element order.
        return modifier.then(newModifier)
    }
}
