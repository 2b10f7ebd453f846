package com.raltevo.android.vhbuildertools.scaffold;

/**
 * A slot of a scaffold.
 */
public enum ScaffoldSlot {
    TopBar,
    MainContent,
    Snackbar,
    Fab,
    BottomBar,
}
