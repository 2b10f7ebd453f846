/*
 * Holds a single mutable integer count that starts at zero.
 */
package com.raltevo.android.vhbuildertools.counter

data class DeltaCounter(var count: Int = 0)
