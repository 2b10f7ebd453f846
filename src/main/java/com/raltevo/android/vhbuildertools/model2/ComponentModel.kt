/*
 * Base of every component model: optional breakpoint-to-number mappings plus an integer order.
 */
package com.raltevo.android.vhbuildertools.model2

sealed class ComponentModel {
    abstract val breakpoints: Map<Breakpoint, Int>?
    abstract val order: Int
}
