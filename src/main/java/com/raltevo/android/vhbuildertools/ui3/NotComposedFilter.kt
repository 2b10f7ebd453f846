/*
 * Predicate that is true for every element that is not a ComposedElement.
 */
package com.raltevo.android.vhbuildertools.ui3

import kotlin.jvm.functions.Function1

internal object NotComposedFilter : Function1<ModifierElement, Boolean> {
    override fun invoke(mod: ModifierElement): Boolean =
        mod !is ComposedElement
}
