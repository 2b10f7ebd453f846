/*
 * Defines three Bias singletons whose value is 0, 1 or -1.
 */
package com.raltevo.android.vhbuildertools.uimodel

public sealed class Bias(public val value: Float) {
    public object Neutral : Bias(0f)
    public object Positive : Bias(1f)
    public object Negative : Bias(-1f)
}
