/*
 * Builds the shared Ctrl handler once, at class initialization, chained to a CommonKeyHandler
 * created with ShortcutModifier.INSTANCE.
 */
package com.raltevo.android.vhbuildertools.keymap;

public abstract class KeyHandlers {

    public static final CtrlKeyHandler ctrlHandler;

    static {
        ShortcutModifier modifier = ShortcutModifier.INSTANCE;
        CommonKeyHandler common = new CommonKeyHandler(modifier);
        ctrlHandler = new CtrlKeyHandler(common);
    }
}
