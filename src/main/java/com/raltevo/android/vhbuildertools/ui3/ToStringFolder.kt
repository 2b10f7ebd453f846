package com.raltevo.android.vhbuildertools.ui3

/**
 * A stateless utility function to be used as a fold operation in [CombinedModifier.toString].
 */
internal object ToStringFolder : (String, ModifierElement) -> String {
    override fun invoke(acc: String, element: ModifierElement): String {
        // The first element gets no leading separator, so elements join as "a, b, c".
        return if (acc.isEmpty()) element.toString() else "$acc, $element"
    }
}
