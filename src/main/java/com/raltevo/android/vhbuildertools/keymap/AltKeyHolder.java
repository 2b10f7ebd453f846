/*
 * Holds one shared AltKeyHandler, created when this class is initialized.
 */
package com.raltevo.android.vhbuildertools.keymap;

public abstract class AltKeyHolder {
    public static final AltKeyHandler altHandler = new AltKeyHandler();
}
