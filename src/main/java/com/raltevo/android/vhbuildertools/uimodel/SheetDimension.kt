/*
 * Expresses a sheet size either in pixels or as a fraction, both storing one Float.
 */
package com.raltevo.android.vhbuildertools.uimodel

sealed class SheetDimension(val size: Float) {
    class Pixels(size: Float) : SheetDimension(size)

    class Fraction(size: Float) : SheetDimension(size)
}
