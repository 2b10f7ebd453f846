/*
 * Four fixed float values, 0, 1, -1 and 2, as singleton sealed subtypes.
 */
package com.raltevo.android.vhbuildertools.uimodel

sealed class FractionValue(val value: Float) {
    object Zero : FractionValue(0f)
    object One : FractionValue(1f)
    object MinusOne : FractionValue(-1f)
    object Two : FractionValue(2f)
}
