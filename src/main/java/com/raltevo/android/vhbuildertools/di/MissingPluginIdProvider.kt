/*
 * Fallback lambda: invoking it throws IllegalStateException, never returning a String.
 */
package com.raltevo.android.vhbuildertools.di

val missingPluginIdProvider: () -> String = {
    error("No PluginId found!")
}
