package com.raltevo.android.vhbuildertools.transition3

/**
 * Defines the type of transition where values [enter] and [exit] indicate an appearance transition
 * and a disappearance transition respectively.
 */
@JvmInline
value class TransitionType private constructor(
    val value: String
) {
    override fun toString(): String {
        return value
    }

    /**
     * The private constructor limits values to these two, and equality compares the wrapped
     * string.
     */
    companion object {
        /**
         * A transition of enter type.
         */
        val enter = TransitionType("Enter")

        /**
         * A transition of exit type.
         */
        val exit = TransitionType("Exit")
    }
}
