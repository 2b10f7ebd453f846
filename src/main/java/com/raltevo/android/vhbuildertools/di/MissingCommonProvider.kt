/*
 * Fallback lambda: invoking it throws IllegalStateException instead of returning a value.
 */
package com.raltevo.android.vhbuildertools.di

val missingCommonProvider: () -> Any = {
    error("No common provider found!")
}
