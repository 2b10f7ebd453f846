/*
 * Joins two modifiers into a single chain node, sending folding, predicate checks and equality to
 * both halves, outer first.
 */
package com.raltevo.android.vhbuildertools.ui3

/**
 * A pair of chained [Modifier] elements that behave as a single [Modifier] element.
 */
internal class CombinedModifier(
    val outer: Modifier,
    val inner: Modifier
) : Modifier {
    /**
     * Outer's fold result seeds inner's fold, so elements are visited left to right.
     */
    override fun <R> foldIn(initial: R, operation: (R, ModifierElement) -> R): R =
        inner.foldIn(outer.foldIn(initial, operation), operation)

    override fun all(predicate: (ModifierElement) -> Boolean): Boolean =
        outer.all(predicate) && inner.all(predicate)

    override fun any(predicate: (ModifierElement) -> Boolean): Boolean =
        outer.any(predicate) || inner.any(predicate)

    override fun equals(other: Any?): Boolean =
        other is CombinedModifier && outer == other.outer && inner == other.inner

    /**
     * Order-sensitive like equals, so swapping outer and inner usually changes the hash.
     */
    override fun hashCode(): Int = outer.hashCode() + 31 * inner.hashCode()

    override fun toString() = "[" + foldIn("", ToStringFolder) + "]"
}
