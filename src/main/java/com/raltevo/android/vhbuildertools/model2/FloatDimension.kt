package com.raltevo.android.vhbuildertools.model2

/**
 * Sealed class representing different types of dimensions.
 */
sealed class FloatDimension(val value: Float) {
    /**
     * Represents a dimension as a percentage.
     *
     * @param value The percentage value of the dimension.
     */
    class Percent(value: Float) : FloatDimension(value)

    /**
     * Represents a dimension as a layout weight.
     *
     * @param value The weight value of the dimension.
     */
    class Weight(value: Float) : FloatDimension(value)
}
