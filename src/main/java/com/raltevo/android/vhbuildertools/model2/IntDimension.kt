package com.raltevo.android.vhbuildertools.model2

/**
 * Sealed class representing different types of dimensions.
 */
sealed class IntDimension {
    /**
     * Represents a dimension in pixels.
     *
     * @property value The number of pixels.
     */
    class Pixels(val value: Int) : IntDimension()
}
