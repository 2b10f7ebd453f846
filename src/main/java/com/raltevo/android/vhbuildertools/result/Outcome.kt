/*
 * Sealed root for results; subclasses must share its package and module.
 */
package com.raltevo.android.vhbuildertools.result

sealed class Outcome()
