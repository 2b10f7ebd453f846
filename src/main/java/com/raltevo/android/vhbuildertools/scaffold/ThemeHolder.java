/*
 * Holder whose two final references are set once in the constructor: a field named colors and a
 * SnackbarHostState named shapes.
 */
package com.raltevo.android.vhbuildertools.scaffold;

import org.jetbrains.annotations.NotNull;

public final class ThemeHolder {

    public final androidx.compose.material.c colors;

    public final com.raltevo.android.vhbuildertools.scaffold.SnackbarHostState shapes;

    public ThemeHolder(@NotNull androidx.compose.material.c colors, @NotNull com.raltevo.android.vhbuildertools.scaffold.SnackbarHostState shapes) {
        this.colors = colors;
        this.shapes = shapes;
    }
}
