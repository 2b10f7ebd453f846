/*
 * Fallback lambda: invoking it throws IllegalStateException instead of returning a value.
 */
package com.raltevo.android.vhbuildertools.di

val missingFontFamilyStore: () -> Any = {
    error("No FontFamilyStore found!")
}
