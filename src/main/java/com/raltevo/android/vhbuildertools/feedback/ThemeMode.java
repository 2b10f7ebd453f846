/*
 * Enumerates a theme mode, with unknown as a third value beside light and dark.
 */
package com.raltevo.android.vhbuildertools.feedback;

public enum ThemeMode {
    light, dark, unknown
}
